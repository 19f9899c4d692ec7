/*
 * A launchwrapper class transformer. AE2's Grid, MachineSet and GuiPriority are matched by their
 * untransformed names and rewritten with fixed code. Every other class is parsed into a
 * SpecialClassNode and passed first through the special transformers registered for its
 * transformed name, then through every global transformer. The flags they return, together with
 * the class file version, decide whether and how the class is written back. The Grid and
 * MachineSet rewrites depend on each other, because the Grid hook casts sets to
 * IMachineSetAccessor. A transformer registered after a class has been transformed has no effect
 * on that class.
 */
package ru.bravazo.extraae.asm;

import static org.objectweb.asm.Opcodes.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.Launch;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.asm.api.ASMClassTransformer;
import ru.bravazo.extraae.asm.api.ComputeFramesClassWriter;
import ru.bravazo.extraae.asm.api.SpecialClassNode;
import ru.bravazo.extraae.asm.asm.ASMUtils;

/**
 * Rewrites AE2's Grid, MachineSet and GuiPriority directly. Every other class goes through the registered
 * special and global transformers.
 */
public class ClassTransformerImpl implements IClassTransformer {

    private final List<ASMClassTransformer> globalTransformers = new ArrayList<>();
    /**
     * Maps a transformed class name to its transformers, kept in registration order.
     */
    private final Map<String, List<ASMClassTransformer>> specialTransformers = new HashMap<>();
    /**
     * Read once when the class initializes, from the launch blackboard.
     */
    public static final boolean IS_DEV = (Boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");


    public ClassTransformerImpl() {
        Invoke.server(() -> {
        });
    }

    public void registerGlobalTransformer(ASMClassTransformer transformer) {
        globalTransformers.add(transformer);
    }

    public void registerSpecialTransformer(ASMClassTransformer transformer, String className) {
        // Lists are created on demand. Registering the same transformer twice for one name makes
        // it run twice.
        specialTransformers.computeIfAbsent(className, (k) -> new ArrayList<>(1)).add(transformer);
    }

    public void registerSpecialTransformer(ASMClassTransformer transformer, String... classNames) {
        for (String name : classNames) registerSpecialTransformer(transformer, name);
    }

    private static byte[] transformGrid(byte[] basicClass) {
        ClassNode classNode = ASMUtils.readClass(basicClass);
        MethodNode methodNode = ASMUtils.findMethod(classNode, "getMachines");
        if (methodNode == null) return basicClass;

        // Every reference return in getMachines is hooked, so no exit path escapes the widening.
        List<AbstractInsnNode> points = ASMUtils.findAllOpcodes(methodNode.instructions, Opcodes.ARETURN);

        if (points.isEmpty()) return basicClass;

        InsnList list = new InsnList();

        // At each return, the returned set is already on the stack. Pushing this then gives the
        // hook its (MachineSet, Grid) arguments, and the hook's result becomes the returned value.
        list.add(new VarInsnNode(ALOAD, 0)); // this
        list.add(new MethodInsnNode(INVOKESTATIC, "ru/bravazo/extraae/asm/AEHooks", "getMachines", "(Lappeng/me/MachineSet;Lappeng/me/Grid;)Lappeng/api/networking/IMachineSet;", false));

        // Each insertion point gets its own copy, because an ASM instruction node can belong to
        // only one list at a time. Inserting the same list twice would move the nodes instead of
        // copying them.
        for (AbstractInsnNode node : points) methodNode.instructions.insertBefore(node, ASMUtils.copy(list));

        // Adds a public getMachinesSafe(Class) to Grid. It reads the machines map directly,
        // bypassing the hooked getMachines. When no set is stored for the class, it returns a new
        // empty MachineSet without putting it into the map.
        MethodNode generated = new MethodNode(ACC_PUBLIC, "getMachinesSafe", "(Ljava/lang/Class;)Lappeng/api/networking/IMachineSet;", null, null);

        LabelNode label = new LabelNode();
        InsnList body = generated.instructions;
        body.add(new VarInsnNode(ALOAD, 0)); // this
        body.add(new FieldInsnNode(GETFIELD, "appeng/me/Grid", "machines", "Ljava/util/Map;")); // this.machines
        body.add(new VarInsnNode(ALOAD, 1)); // c
        body.add(new MethodInsnNode(INVOKEINTERFACE, "java/util/Map", "get", "(Ljava/lang/Object;)Ljava/lang/Object;", true)); // this.machines.get(c)
        body.add(new TypeInsnNode(CHECKCAST, "appeng/me/MachineSet")); // (MachineSet)
        body.add(new VarInsnNode(ASTORE, 2)); // machineSet = ...
        body.add(new VarInsnNode(ALOAD, 2)); // machineSet
        // Local slot 2 holds the looked-up set. A non-null set jumps to the label and is returned
        // as is.
        body.add(new JumpInsnNode(IFNONNULL, label)); // if (machineSet != null) goto label
        body.add(new TypeInsnNode(NEW, "appeng/me/MachineSet"));
        body.add(new InsnNode(DUP));
        body.add(new VarInsnNode(ALOAD, 1)); // c
        body.add(new MethodInsnNode(INVOKESPECIAL, "appeng/me/MachineSet", "<init>", "(Ljava/lang/Class;)V", false));
        body.add(new InsnNode(ARETURN));
        body.add(label);
        body.add(new VarInsnNode(ALOAD, 2)); // machineSet
        body.add(new InsnNode(ARETURN));

        classNode.methods.add(generated);

        return ASMUtils.writeClass(classNode);
    }

    private static byte[] transformMachineSet(byte[] basicClass) {
        ClassNode classNode = ASMUtils.readClass(basicClass);
        // MachineSet is made to implement the accessor interface that AEHooks casts to. The create
        // method added below supplies that interface's implementation.
        classNode.interfaces.add("ru/bravazo/extraae/asm/accessors/IMachineSetAccessor");

        // create(Class) ignores the instance and returns a new, empty MachineSet for the given
        // class. AEHooks uses it to copy a set before widening it.
        MethodNode generated = new MethodNode(ACC_PUBLIC, "create", "(Ljava/lang/Class;)Lappeng/me/MachineSet;", null, null);

        InsnList list = generated.instructions;
        list.add(new TypeInsnNode(NEW, "appeng/me/MachineSet"));
        list.add(new InsnNode(DUP));
        list.add(new VarInsnNode(ALOAD, 1)); // c
        list.add(new MethodInsnNode(INVOKESPECIAL, "appeng/me/MachineSet", "<init>", "(Ljava/lang/Class;)V", false));
        list.add(new InsnNode(ARETURN));

        classNode.methods.add(generated);
        return ASMUtils.writeClass(classNode);
    }

    /**
     * The priority screen takes its icon and its back button's GUI from AEHooks, so the extra and
     * export interfaces show their own block and return to their own GUI.
     */
    private static byte[] transformGuiPriority(byte[] basicClass) {
        // A missing iconOf or guiOf method is skipped inside hookReturns, so the class is still
        // written back.
        ClassNode classNode = ASMUtils.readClass(basicClass);
        hookReturns(ASMUtils.findMethod(classNode, "iconOf"), "getItem", "Lnet/minecraft/item/ItemStack;");
        hookReturns(ASMUtils.findMethod(classNode, "guiOf"), "getGui", "Lappeng/core/sync/GuiBridge;");
        return ASMUtils.writeClass(classNode);
    }

    /**
     * Before each return of a static method whose first argument is the target, the returned value
     * goes through the hook as (target, value).
     */
    private static void hookReturns(MethodNode methodNode, String hook, String type) {
        if (methodNode == null) return;
        // Each return gets a fresh instruction list, so no node is shared between insertion
        // points.
        for (AbstractInsnNode node : ASMUtils.findAllOpcodes(methodNode.instructions, ARETURN)) {
            InsnList list = new InsnList();
            list.add(new VarInsnNode(ALOAD, 0)); // target
            // The stack goes from [value] to [value, target] and then, after SWAP, to [target,
            // value]. That is the argument order the hook descriptor expects, and the hook's
            // result replaces the value being returned.
            list.add(new InsnNode(SWAP));
            list.add(new MethodInsnNode(INVOKESTATIC, "ru/bravazo/extraae/asm/AEHooks", hook, "(Ljava/lang/Object;" + type + ")" + type, false));
            methodNode.instructions.insertBefore(node, list);
        }
    }

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        // A null class body is passed on as null without running any transformer.
        if (basicClass == null) return null;
        if (name.equals("appeng.me.Grid")) return transformGrid(basicClass);
        if (name.equals("appeng.me.MachineSet")) return transformMachineSet(basicClass);
        if (name.equals("appeng.client.gui.implementations.GuiPriority")) return transformGuiPriority(basicClass);
        // Reading with flags 0 keeps the debug info and frames in the tree that the transformers
        // see.
        SpecialClassNode classNode = new SpecialClassNode();
        ClassReader classReader = new ClassReader(basicClass);
        classReader.accept(classNode, 0);

        // Flags are the bitwise OR of the ordinals the transformers return. For example, ordinals
        // 1 and 2 give 3, which selects COMPUTE_MAXS below. If every transformer returns ordinal
        // 0, the result is 0.
        int flags = 0;
        for (ASMClassTransformer transformer : specialTransformers.getOrDefault(transformedName, Collections.emptyList()))
            flags |= transformer.transformClass(name, transformedName, classReader, classNode).ordinal();

        for (ASMClassTransformer transformer : globalTransformers)
            flags |= transformer.transformClass(name, transformedName, classReader, classNode).ordinal();


        // The mask keeps only the major version from ASM's packed version field. Class files newer
        // than Java 6 need stack map frames, so they are always rewritten with computed frames.
        boolean shouldComputeFrames = (classNode.version & 0xFFFF) > V1_6;
        // When no transformer reports a change and no frames are needed, the original bytes are
        // returned without re-encoding.
        if (flags == 0 && !shouldComputeFrames) return basicClass;
        // A flags value of exactly 1 writes the class with nothing recomputed. Any other non-zero
        // value recomputes max stack and locals.
        ClassWriter classWriter = shouldComputeFrames ? new ComputeFramesClassWriter() : new ClassWriter(flags == 1 ? 0 : ClassWriter.COMPUTE_MAXS);
        classNode.accept(classWriter);
        return classWriter.toByteArray();
    }
}
