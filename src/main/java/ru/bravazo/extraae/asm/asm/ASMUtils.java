/*
 * Static helpers for tree-based bytecode edits. readClass parses bytes into a ClassNode,
 * findMethod and findAllOpcodes locate the code to change, copy gives an instruction list that can
 * be spliced in, and writeClass turns the node back into bytes with frames rebuilt by
 * ComputeFramesClassWriter.
 */
package ru.bravazo.extraae.asm.asm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodNode;

import ru.bravazo.extraae.asm.api.ComputeFramesClassWriter;

public class ASMUtils {

    public static ClassNode readClass(byte[] bytes) {
        ClassNode node = new ClassNode();
        // Flags 0 keep debug info and existing frames in the tree; the writer's COMPUTE_FRAMES
        // rebuilds frames on output anyway.
        new ClassReader(bytes).accept(node, 0);
        return node;
    }

    public static byte[] writeClass(ClassNode node) {
        ClassWriter writer = new ComputeFramesClassWriter();
        node.accept(writer);
        return writer.toByteArray();
    }

    /**
     * The first method with this name, whatever its descriptor, or null.
     */
    public static MethodNode findMethod(ClassNode node, String name) {
        for (MethodNode method : node.methods) if (method.name.equals(name)) return method;
        return null;
    }

    public static List<AbstractInsnNode> findAllOpcodes(InsnList list, int opcode) {
        List<AbstractInsnNode> found = new ArrayList<>();
        // Labels, line numbers and frames report opcode -1, so they never match a real opcode;
        // matches come back in instruction order.
        for (AbstractInsnNode node : list) if (node.getOpcode() == opcode) found.add(node);
        return found;
    }

    /**
     * A deep copy; labels are replaced by fresh ones, consistently within the copy.
     */
    public static InsnList copy(InsnList list) {
        Map<LabelNode, LabelNode> labels = new HashMap<>();
        // Every label is mapped before any cloning, so a jump to a label further down the list
        // still finds its replacement.
        for (AbstractInsnNode node : list) if (node instanceof LabelNode) labels.put((LabelNode) node, new LabelNode());
        InsnList out = new InsnList();
        for (AbstractInsnNode node : list) out.add(node.clone(labels));
        return out;
    }
}
