/*
 * Rewrites the interface terminal GUI class as it is loaded. When the class name matches, it adds
 * a private counts map and a set of methods built with a scratch ClassWriter, and it hooks
 * refreshListMixin before the RETURN instructions of refreshList. Inventories arrive through
 * postUpdate, which creates them via getByIdExtended; that method records in counts how many
 * inventories have each row count (slot count divided by nine). refreshList then ends in
 * refreshListMixin, which turns counts into the scroll bar range. drawBG and drawFG walk the
 * visible lines with the same row bookkeeping, so the background strips and the rebuilt slots line
 * up. counts is assigned by code inserted into the constructor, so construction must finish before
 * any of the new methods run.
 */
package ru.bravazo.extraae.asmnew;

import static org.objectweb.asm.Opcodes.*;

import java.util.List;

import ml.luxinfine.helper.utils.objects.ClassAccessor;
import ml.luxinfine.hooks.api.IASMTransformer;

import net.minecraft.launchwrapper.Launch;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

import ru.bravazo.extraae.asm.asm.ASMUtils;

@IASMTransformer.RawTransformer
public class AsmGuiInterfaceTerminal implements IASMTransformer {
    /**
     * Read once when the class loads. When the launch blackboard flag is true, the generated calls
     * use Minecraft's readable member names, and otherwise the func_/field_ names. The value must
     * match the running game for the generated calls and field accesses to link.
     */
    public static final boolean IS_DEV = (boolean) Launch.blackboard.get("fml.deobfuscatedEnvironment");

    /**
     * The first three checks run before anything is changed and return PASS, leaving the class as
     * it was. After them, classData is modified in place. FINAL is returned only once the
     * constructor hook has also been inserted.
     */
    @Override
    public TransformResult transform(String className, ClassNode classData, ClassAccessor classAccessor) {
        // Any other class passes through untouched. The name is compared in dotted form, not with
        // slashes.
        if (!className.equals("appeng.client.gui.implementations.GuiInterfaceTerminal")) {
            return TransformResult.PASS;
        }

        // Without refreshList there is nowhere to hook refreshListMixin, so the class is left
        // alone.
        MethodNode refreshListMethod = ASMUtils.findMethod(classData, "refreshList");
        if (refreshListMethod == null) {
            return TransformResult.PASS;
        }

        // Each RETURN that findAllOpcodes reports gets the hook, not only the last one. That way
        // every such exit path of refreshList ends with the scroll-range update.
        List<AbstractInsnNode> returns = ASMUtils.findAllOpcodes(refreshListMethod.instructions, Opcodes.RETURN);
        if (returns.isEmpty()) {
            return TransformResult.PASS;
        }

        // Template of two instructions: load this, then call refreshListMixin on it.
        InsnList list = new InsnList();
        list.add(new VarInsnNode(ALOAD, 0)); // this
        // INVOKESPECIAL is used because refreshListMixin is generated as a private method. A
        // private instance method of the same class is called this way rather than by virtual
        // dispatch.
        list.add(new MethodInsnNode(INVOKESPECIAL,
                "appeng/client/gui/implementations/GuiInterfaceTerminal",
                "refreshListMixin",
                "()V",
                false));
        // An ASM instruction node can belong to only one InsnList, so each return gets its own
        // copy of the template. Inserting before the RETURN makes the hook run after everything
        // refreshList did on that path.
        returns.forEach(node -> refreshListMethod.instructions.insertBefore(node, ASMUtils.copy(list)));
        // The generic signature declares HashMap<Integer,Integer>. Keys are rows per inventory
        // (slot count / 9) and values are how many inventories have that many rows. The field has
        // no initial value here; the code inserted into the constructor further down is what
        // assigns it.
        classData.fields.add(
                new FieldNode(
                        ACC_PRIVATE | ACC_FINAL,
                        "counts",
                        "Ljava/util/HashMap;",
                        "Ljava/util/HashMap<Ljava/lang/Integer;Ljava/lang/Integer;>;",
                        null));

        // Only the generated methods (not this stub constructor) are copied into the target class
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
        MethodVisitor methodVisitor = writer.visitMethod(ACC_PUBLIC, "<init>", "(Lnet/minecraft/inventory/Container;)V", null, null);
        // The writer serves only as a scratch class for building method bodies. Each visitMethod …
        // visitEnd block produces one method, and the methodVisitor variable is reused for the
        // next.
        methodVisitor.visitCode();
        methodVisitor.visitInsn(RETURN);
        methodVisitor.visitEnd();

        // postUpdate(in) merges one update tag into byId. A true "clear" entry empties byId and
        // counts first and marks a refresh. Every key starting with "=" names one inventory, whose slots are
        // read from that key's sub-tag. Other keys are ignored. If anything set the refreshList
        // field, it is reset at the end, cachedSearches is emptied and refreshList() is called
        // once.
        methodVisitor = writer.visitMethod(ACC_PUBLIC, "postUpdate", "(Lnet/minecraft/nbt/NBTTagCompound;)V", null, null);
        methodVisitor.visitCode();
        Label l0 = new Label();
        Label l21 = new Label();
        Label l24 = new Label();
        // The try range runs from label l0, just before the base-36 parse, to l21 at the end of
        // the slot loop, and its handler is l24. A NumberFormatException anywhere in that span
        // abandons the current key and moves on to the next one.
        methodVisitor.visitTryCatchBlock(l0, l21, l24, "java/lang/NumberFormatException");
        Label l1 = new Label();
        methodVisitor.visitLabel(l1);
        methodVisitor.visitLineNumber(61, l1);
        // getBoolean yields false for a missing key, so an update without "clear" jumps straight
        // to the key loop at l2.
        methodVisitor.visitVarInsn(ALOAD, 1);
        methodVisitor.visitLdcInsn("clear");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/nbt/NBTTagCompound", IS_DEV ? "getBoolean" : "func_74767_n", "(Ljava/lang/String;)Z", false);
        Label l2 = new Label();
        methodVisitor.visitJumpInsn(IFEQ, l2);
        Label l3 = new Label();
        methodVisitor.visitLabel(l3);
        methodVisitor.visitLineNumber(62, l3);
        // byId and counts are emptied together. In this transformer, counts is raised only by
        // getByIdExtended when it creates a byId entry. Clearing just one of the two would leave
        // refreshListMixin counting rows for inventories no longer held.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "byId", "Ljava/util/HashMap;");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/HashMap", "clear", "()V", false);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "counts", "Ljava/util/HashMap;");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/HashMap", "clear", "()V", false);
        Label l4 = new Label();
        methodVisitor.visitLabel(l4);
        methodVisitor.visitLineNumber(63, l4);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitInsn(ICONST_1);
        // Setting the flag here makes the block after the key loop refresh even when the update
        // carries no inventory keys at all.
        methodVisitor.visitFieldInsn(PUTFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "refreshList", "Z");
        methodVisitor.visitLabel(l2);
        methodVisitor.visitLineNumber(66, l2);
        methodVisitor.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
        methodVisitor.visitVarInsn(ALOAD, 1);
        // Walks the tag's key set. Local 2 holds the iterator for the whole loop, local 3 the raw
        // key and local 4 the same key cast to String.
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/nbt/NBTTagCompound", "func_150296_c", "()Ljava/util/Set;", false);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Set", "iterator", "()Ljava/util/Iterator;", true);
        methodVisitor.visitVarInsn(ASTORE, 2);
        Label l5 = new Label();
        methodVisitor.visitLabel(l5);
        methodVisitor.visitFrame(Opcodes.F_APPEND, 1, new Object[]{"java/util/Iterator"}, 0, null);
        methodVisitor.visitVarInsn(ALOAD, 2);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Iterator", "hasNext", "()Z", true);
        Label l6 = new Label();
        methodVisitor.visitJumpInsn(IFEQ, l6);
        methodVisitor.visitVarInsn(ALOAD, 2);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Iterator", "next", "()Ljava/lang/Object;", true);
        methodVisitor.visitVarInsn(ASTORE, 3);
        Label l7 = new Label();
        methodVisitor.visitLabel(l7);
        methodVisitor.visitLineNumber(67, l7);
        methodVisitor.visitVarInsn(ALOAD, 3);
        methodVisitor.visitTypeInsn(CHECKCAST, "java/lang/String");
        methodVisitor.visitVarInsn(ASTORE, 4);
        Label l8 = new Label();
        methodVisitor.visitLabel(l8);
        methodVisitor.visitLineNumber(68, l8);
        methodVisitor.visitVarInsn(ALOAD, 4);
        // Keys without a leading "=" (including "clear" itself) jump to the loop continuation l9
        // without any lookup.
        methodVisitor.visitLdcInsn("=");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/String", "startsWith", "(Ljava/lang/String;)Z", false);
        Label l9 = new Label();
        methodVisitor.visitJumpInsn(IFEQ, l9);
        methodVisitor.visitLabel(l0);
        methodVisitor.visitLineNumber(70, l0);
        // The text after "=" is parsed as a base-36 long. For example, "=a" gives 10 and "=zz"
        // gives 35*36+35 = 1295. A bare "=" leaves an empty string, which parseLong rejects with
        // NumberFormatException, so that key is skipped by the handler.
        methodVisitor.visitVarInsn(ALOAD, 4);
        methodVisitor.visitInsn(ICONST_1);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/String", "substring", "(I)Ljava/lang/String;", false);
        methodVisitor.visitIntInsn(BIPUSH, 36);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "java/lang/Long", "parseLong", "(Ljava/lang/String;I)J", false);
        methodVisitor.visitVarInsn(LSTORE, 5);
        Label l10 = new Label();
        methodVisitor.visitLabel(l10);
        methodVisitor.visitLineNumber(71, l10);
        // invData is the compound stored under the full key, "=" included. It carries both the
        // header values that getByIdExtended reads and the per-slot item tags read in the loop
        // below.
        methodVisitor.visitVarInsn(ALOAD, 1);
        methodVisitor.visitVarInsn(ALOAD, 4);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/nbt/NBTTagCompound", IS_DEV ? "getCompoundTag" : "func_74775_l", "(Ljava/lang/String;)Lnet/minecraft/nbt/NBTTagCompound;", false);
        methodVisitor.visitVarInsn(ASTORE, 7);
        Label l11 = new Label();
        methodVisitor.visitLabel(l11);
        methodVisitor.visitLineNumber(72, l11);
        // Returns the existing ClientDCInternalInv for this id, or builds one from invData. An
        // existing entry is reused as it is, so later updates can refill its slots but cannot
        // change its size.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitVarInsn(LLOAD, 5);
        methodVisitor.visitVarInsn(ALOAD, 7);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/gui/implementations/GuiInterfaceTerminal", "getByIdExtended", "(JLnet/minecraft/nbt/NBTTagCompound;)Lappeng/client/me/ClientDCInternalInv;", false);
        methodVisitor.visitVarInsn(ASTORE, 8);
        Label l12 = new Label();
        methodVisitor.visitLabel(l12);
        methodVisitor.visitLineNumber(74, l12);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ISTORE, 9);
        Label l13 = new Label();
        methodVisitor.visitLabel(l13);
        // Locals inside the slot loop: 0 this, 1 in, 2 key iterator, 3 raw key, 4 key string, 5–6
        // id (a long takes two slots), 7 invData, 8 current inventory, 9 x. Slot 10 holds the
        // slot-key string in the loop body.
        methodVisitor.visitFrame(Opcodes.F_FULL, 9, new Object[]{"appeng/client/gui/implementations/GuiInterfaceTerminal", "net/minecraft/nbt/NBTTagCompound", "java/util/Iterator", "java/lang/Object", "java/lang/String", Opcodes.LONG, "net/minecraft/nbt/NBTTagCompound", "appeng/client/me/ClientDCInternalInv", Opcodes.INTEGER}, 0, new Object[]{});
        // The bound is read from the inventory again on every pass. x runs from 0 to size-1, so a
        // 9-slot inventory consults slot tags "0" to "8".
        methodVisitor.visitVarInsn(ILOAD, 9);
        methodVisitor.visitVarInsn(ALOAD, 8);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/me/ClientDCInternalInv", "getInventory", "()Lappeng/tile/inventory/AppEngInternalInventory;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/tile/inventory/AppEngInternalInventory", IS_DEV ? "getSizeInventory" : "func_70302_i_", "()I", false);
        methodVisitor.visitJumpInsn(IF_ICMPGE, l21);
        Label l14 = new Label();
        methodVisitor.visitLabel(l14);
        methodVisitor.visitLineNumber(75, l14);
        // Slot tags are keyed by the decimal slot index, so slot 12 is looked up under "12".
        methodVisitor.visitVarInsn(ILOAD, 9);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "java/lang/Integer", "toString", "(I)Ljava/lang/String;", false);
        methodVisitor.visitVarInsn(ASTORE, 10);
        Label l15 = new Label();
        methodVisitor.visitLabel(l15);
        methodVisitor.visitLineNumber(76, l15);
        methodVisitor.visitVarInsn(ALOAD, 7);
        methodVisitor.visitVarInsn(ALOAD, 10);
        // Slots with no tag in this update keep their current contents, so a partial update
        // rewrites only the slots it names.
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/nbt/NBTTagCompound", IS_DEV ? "hasKey" : "func_74764_b", "(Ljava/lang/String;)Z", false);
        Label l16 = new Label();
        methodVisitor.visitJumpInsn(IFEQ, l16);
        Label l17 = new Label();
        methodVisitor.visitLabel(l17);
        methodVisitor.visitLineNumber(77, l17);
        // The slot's sub-compound is loaded as an ItemStack and written into slot x of the
        // inventory's backing AppEngInternalInventory.
        methodVisitor.visitVarInsn(ALOAD, 8);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/me/ClientDCInternalInv", "getInventory", "()Lappeng/tile/inventory/AppEngInternalInventory;", false);
        methodVisitor.visitVarInsn(ILOAD, 9);
        methodVisitor.visitVarInsn(ALOAD, 7);
        methodVisitor.visitVarInsn(ALOAD, 10);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/nbt/NBTTagCompound", IS_DEV ? "getCompoundTag" : "func_74775_l", "(Ljava/lang/String;)Lnet/minecraft/nbt/NBTTagCompound;", false);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "net/minecraft/item/ItemStack", IS_DEV ? "loadItemStackFromNBT" : "func_77949_a", "(Lnet/minecraft/nbt/NBTTagCompound;)Lnet/minecraft/item/ItemStack;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/tile/inventory/AppEngInternalInventory", IS_DEV ? "setInventorySlotContents" : "func_70299_a", "(ILnet/minecraft/item/ItemStack;)V", false);
        methodVisitor.visitLabel(l16);
        methodVisitor.visitLineNumber(74, l16);
        methodVisitor.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
        methodVisitor.visitIincInsn(9, 1);
        methodVisitor.visitJumpInsn(GOTO, l13);
        methodVisitor.visitLabel(l21);
        methodVisitor.visitLineNumber(81, l21);
        methodVisitor.visitFrame(Opcodes.F_FULL, 5, new Object[]{"appeng/client/gui/implementations/GuiInterfaceTerminal", "net/minecraft/nbt/NBTTagCompound", "java/util/Iterator", "java/lang/Object", "java/lang/String"}, 0, new Object[]{});
        // The normal exit of the slot loop jumps past the handler to l9, the shared continuation
        // of the key loop.
        methodVisitor.visitJumpInsn(GOTO, l9);
        methodVisitor.visitLabel(l24);
        methodVisitor.visitLineNumber(80, l24);
        methodVisitor.visitFrame(Opcodes.F_SAME1, 0, null, 1, new Object[]{"java/lang/NumberFormatException"});
        // Handler entry: the caught exception is stored in local 5 (id's slot, no longer needed)
        // and control falls into l9. The key is skipped and the loop goes on, and slots already
        // written before the exception keep their new contents.
        methodVisitor.visitVarInsn(ASTORE, 5);
        methodVisitor.visitLabel(l9);
        methodVisitor.visitLineNumber(83, l9);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 2, null, 0, null);
        // l9 loops back to the hasNext test. When the keys run out, control reaches l6.
        methodVisitor.visitJumpInsn(GOTO, l5);
        methodVisitor.visitLabel(l6);
        methodVisitor.visitLineNumber(85, l6);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 1, null, 0, null);
        methodVisitor.visitVarInsn(ALOAD, 0);
        // Reached once per call, after all keys. The refresh block runs only if "clear" or a newly
        // created inventory set the flag during this update.
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "refreshList", "Z");
        Label l18 = new Label();
        methodVisitor.visitJumpInsn(IFEQ, l18);
        Label l19 = new Label();
        methodVisitor.visitLabel(l19);
        methodVisitor.visitLineNumber(86, l19);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitFieldInsn(PUTFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "refreshList", "Z");
        Label l20 = new Label();
        methodVisitor.visitLabel(l20);
        methodVisitor.visitLineNumber(87, l20);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "cachedSearches", "Ljava/util/Map;");
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Map", "clear", "()V", true);
        Label l23 = new Label();
        methodVisitor.visitLabel(l23);
        methodVisitor.visitLineNumber(88, l23);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/gui/implementations/GuiInterfaceTerminal", "refreshList", "()V", false);
        methodVisitor.visitLabel(l18);
        methodVisitor.visitLineNumber(90, l18);
        methodVisitor.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
        methodVisitor.visitInsn(RETURN);
        Label l25 = new Label();
        methodVisitor.visitLabel(l25);
        // These entries only give debuggers the names and scopes of the locals. The method's
        // behaviour is fixed by the instructions above.
        methodVisitor.visitLocalVariable("which", "Ljava/lang/String;", null, l15, l16, 10);
        methodVisitor.visitLocalVariable("x", "I", null, l13, l21, 9);
        methodVisitor.visitLocalVariable("id", "J", null, l10, l21, 5);
        methodVisitor.visitLocalVariable("invData", "Lnet/minecraft/nbt/NBTTagCompound;", null, l11, l21, 7);
        methodVisitor.visitLocalVariable("current", "Lappeng/client/me/ClientDCInternalInv;", null, l12, l21, 8);
        methodVisitor.visitLocalVariable("key", "Ljava/lang/String;", null, l8, l9, 4);
        methodVisitor.visitLocalVariable("oKey", "Ljava/lang/Object;", null, l7, l9, 3);
        methodVisitor.visitLocalVariable("this", "Lappeng/client/gui/implementations/GuiInterfaceTerminal;", null, l1, l25, 0);
        methodVisitor.visitLocalVariable("in", "Lnet/minecraft/nbt/NBTTagCompound;", null, l1, l25, 1);
        methodVisitor.visitEnd();
        // getByIdExtended(id, data) looks up byId and returns a hit untouched. On a miss it builds
        // a ClientDCInternalInv from data's invSize, sortBy and "un" values and stores it under
        // the id. It counts the new inventory in counts when its size is a multiple of nine, and
        // sets the refreshList flag.
        methodVisitor = writer.visitMethod(ACC_PUBLIC, "getByIdExtended", "(JLnet/minecraft/nbt/NBTTagCompound;)Lappeng/client/me/ClientDCInternalInv;", null, null);
        methodVisitor.visitCode();
        Label l26 = new Label();
        methodVisitor.visitLabel(l26);
        methodVisitor.visitLineNumber(93, l26);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "byId", "Ljava/util/HashMap;");
        // Long.valueOf boxes the id so the HashMap is searched with a Long key. The put further
        // down boxes it the same way, so the lookup and the insert agree.
        methodVisitor.visitVarInsn(LLOAD, 1);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "java/lang/Long", "valueOf", "(J)Ljava/lang/Long;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/HashMap", "get", "(Ljava/lang/Object;)Ljava/lang/Object;", false);
        methodVisitor.visitTypeInsn(CHECKCAST, "appeng/client/me/ClientDCInternalInv");
        methodVisitor.visitVarInsn(ASTORE, 4);
        Label l27 = new Label();
        methodVisitor.visitLabel(l27);
        methodVisitor.visitLineNumber(95, l27);
        methodVisitor.visitVarInsn(ALOAD, 4);
        Label l28 = new Label();
        // A non-null hit jumps straight to the return, so data is not read at all in that case.
        methodVisitor.visitJumpInsn(IFNONNULL, l28);
        Label l29 = new Label();
        methodVisitor.visitLabel(l29);
        methodVisitor.visitLineNumber(96, l29);
        // size falls back to 9 when data has no invSize, giving an inventory sent without a size
        // one row of nine slots.
        methodVisitor.visitVarInsn(ALOAD, 3);
        methodVisitor.visitLdcInsn("invSize");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/nbt/NBTTagCompound", IS_DEV ? "hasKey" : "func_74764_b", "(Ljava/lang/String;)Z", false);
        Label l30 = new Label();
        methodVisitor.visitJumpInsn(IFEQ, l30);
        methodVisitor.visitVarInsn(ALOAD, 3);
        methodVisitor.visitLdcInsn("invSize");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/nbt/NBTTagCompound", IS_DEV ? "getInteger" : "func_74762_e", "(Ljava/lang/String;)I", false);
        Label l31 = new Label();
        methodVisitor.visitJumpInsn(GOTO, l31);
        methodVisitor.visitLabel(l30);
        methodVisitor.visitFrame(Opcodes.F_APPEND, 1, new Object[]{"appeng/client/me/ClientDCInternalInv"}, 0, null);
        methodVisitor.visitIntInsn(BIPUSH, 9);
        methodVisitor.visitLabel(l31);
        methodVisitor.visitFrame(Opcodes.F_SAME1, 0, null, 1, new Object[]{Opcodes.INTEGER});
        methodVisitor.visitVarInsn(ISTORE, 5);
        Label l32 = new Label();
        methodVisitor.visitLabel(l32);
        methodVisitor.visitLineNumber(97, l32);
        // Only sizes divisible by nine are counted. A size of 27 leaves remainder 0 and is counted
        // under key 3. A size of 10 leaves remainder 1 and jumps to l33, so that inventory never
        // appears in counts.
        methodVisitor.visitVarInsn(ILOAD, 5);
        methodVisitor.visitIntInsn(BIPUSH, 9);
        methodVisitor.visitInsn(IREM);
        Label l33 = new Label();
        methodVisitor.visitJumpInsn(IFNE, l33);
        Label l34 = new Label();
        methodVisitor.visitLabel(l34);
        methodVisitor.visitLineNumber(98, l34);
        // Read, increment, write on counts. getOrDefault gives 0 for a row count seen for the
        // first time, so the first 36-slot inventory stores 4 → 1 and a second one 4 → 2.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "counts", "Ljava/util/HashMap;");
        methodVisitor.visitVarInsn(ILOAD, 5);
        methodVisitor.visitIntInsn(BIPUSH, 9);
        methodVisitor.visitInsn(IDIV);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/HashMap", "getOrDefault", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", false);
        methodVisitor.visitTypeInsn(CHECKCAST, "java/lang/Integer");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/Integer", "intValue", "()I", false);
        methodVisitor.visitVarInsn(ISTORE, 6);
        Label l35 = new Label();
        methodVisitor.visitLabel(l35);
        methodVisitor.visitLineNumber(99, l35);
        methodVisitor.visitIincInsn(6, 1);
        Label l36 = new Label();
        methodVisitor.visitLabel(l36);
        methodVisitor.visitLineNumber(100, l36);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "counts", "Ljava/util/HashMap;");
        methodVisitor.visitVarInsn(ILOAD, 5);
        methodVisitor.visitIntInsn(BIPUSH, 9);
        methodVisitor.visitInsn(IDIV);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false);
        methodVisitor.visitVarInsn(ILOAD, 6);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/HashMap", "put", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", false);
        methodVisitor.visitInsn(POP);
        methodVisitor.visitLabel(l33);
        methodVisitor.visitLineNumber(103, l33);
        methodVisitor.visitFrame(Opcodes.F_APPEND, 1, new Object[]{Opcodes.INTEGER}, 0, null);
        // sortBy and the "un" string go straight into the new inventory's constructor. getLong
        // yields 0 when sortBy is absent.
        methodVisitor.visitVarInsn(ALOAD, 3);
        methodVisitor.visitLdcInsn("sortBy");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/nbt/NBTTagCompound", IS_DEV ? "getLong" : "func_74763_f", "(Ljava/lang/String;)J", false);
        methodVisitor.visitVarInsn(LSTORE, 6);
        Label l37 = new Label();
        methodVisitor.visitLabel(l37);
        methodVisitor.visitLineNumber(104, l37);
        methodVisitor.visitVarInsn(ALOAD, 3);
        methodVisitor.visitLdcInsn("un");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/nbt/NBTTagCompound", IS_DEV ? "getString" : "func_74779_i", "(Ljava/lang/String;)Ljava/lang/String;", false);
        methodVisitor.visitVarInsn(ASTORE, 8);
        Label l38 = new Label();
        methodVisitor.visitLabel(l38);
        methodVisitor.visitLineNumber(105, l38);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "byId", "Ljava/util/HashMap;");
        methodVisitor.visitVarInsn(LLOAD, 1);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "java/lang/Long", "valueOf", "(J)Ljava/lang/Long;", false);
        // Constructor arguments, in order: size, id, sortBy, un string. DUP keeps one reference
        // for byId.put and stores the other in local 4, so the method returns the same object it
        // just inserted.
        methodVisitor.visitTypeInsn(NEW, "appeng/client/me/ClientDCInternalInv");
        methodVisitor.visitInsn(DUP);
        methodVisitor.visitVarInsn(ILOAD, 5);
        methodVisitor.visitVarInsn(LLOAD, 1);
        methodVisitor.visitVarInsn(LLOAD, 6);
        methodVisitor.visitVarInsn(ALOAD, 8);
        methodVisitor.visitMethodInsn(INVOKESPECIAL, "appeng/client/me/ClientDCInternalInv", "<init>", "(IJJLjava/lang/String;)V", false);
        methodVisitor.visitInsn(DUP);
        methodVisitor.visitVarInsn(ASTORE, 4);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/HashMap", "put", "(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", false);
        methodVisitor.visitInsn(POP);
        Label l39 = new Label();
        methodVisitor.visitLabel(l39);
        methodVisitor.visitLineNumber(106, l39);
        methodVisitor.visitVarInsn(ALOAD, 0);
        // Creating an entry sets the refreshList field, which makes postUpdate clear
        // cachedSearches and call refreshList() once after its key loop.
        methodVisitor.visitInsn(ICONST_1);
        methodVisitor.visitFieldInsn(PUTFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "refreshList", "Z");
        methodVisitor.visitLabel(l28);
        methodVisitor.visitLineNumber(109, l28);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 1, null, 0, null);
        // Local 4 is non-null on both paths: either the hit from byId or the object just built.
        methodVisitor.visitVarInsn(ALOAD, 4);
        methodVisitor.visitInsn(ARETURN);
        Label l40 = new Label();
        methodVisitor.visitLabel(l40);
        methodVisitor.visitLocalVariable("count", "I", null, l35, l33, 6);
        methodVisitor.visitLocalVariable("size", "I", null, l32, l28, 5);
        methodVisitor.visitLocalVariable("sortBy", "J", null, l37, l28, 6);
        methodVisitor.visitLocalVariable("string", "Ljava/lang/String;", null, l38, l28, 8);
        methodVisitor.visitLocalVariable("this", "Lappeng/client/gui/implementations/GuiInterfaceTerminal;", null, l26, l40, 0);
        methodVisitor.visitLocalVariable("id", "J", null, l26, l40, 1);
        methodVisitor.visitLocalVariable("data", "Lnet/minecraft/nbt/NBTTagCompound;", null, l26, l40, 3);
        methodVisitor.visitLocalVariable("o", "Lappeng/client/me/ClientDCInternalInv;", null, l27, l40, 4);
        methodVisitor.visitEnd();

        // drawFG(offsetX, offsetY, mouseX, mouseY) first draws the title and inventory labels. It
        // then walks the visible part of lines from the scroll position. Inventory lines get one
        // row of freshly created SlotDisconnected slots per nine slots, and String lines draw a
        // label that may be trimmed.
        methodVisitor = writer.visitMethod(ACC_PUBLIC, "drawFG", "(IIII)V", null, null);
        methodVisitor.visitCode();
        Label l41 = new Label();
        methodVisitor.visitLabel(l41);
        methodVisitor.visitLineNumber(115, l41);
        // The title is getGuiDisplayName applied to the localised interface-terminal text, drawn
        // at (8, 6). The same 4210752 value is passed as the colour argument to every drawString
        // in this method.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "net/minecraft/client/gui/GuiScreen", IS_DEV ? "fontRendererObj" : "field_146289_q", "Lnet/minecraft/client/gui/FontRenderer;");
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETSTATIC, "appeng/core/localization/GuiText", "InterfaceTerminal", "Lappeng/core/localization/GuiText;");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/core/localization/GuiText", "getLocal", "()Ljava/lang/String;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/gui/implementations/GuiInterfaceTerminal", "getGuiDisplayName", "(Ljava/lang/String;)Ljava/lang/String;", false);
        methodVisitor.visitIntInsn(BIPUSH, 8);
        methodVisitor.visitIntInsn(BIPUSH, 6);
        methodVisitor.visitLdcInsn(4210752);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/client/gui/FontRenderer", IS_DEV ? "drawString" : "func_78276_b", "(Ljava/lang/String;III)I", false);
        methodVisitor.visitInsn(POP);
        Label l42 = new Label();
        methodVisitor.visitLabel(l42);
        methodVisitor.visitLineNumber(116, l42);
        // The inventory label's y is ySize - 96 + 3, that is 93 above the bottom edge; with ySize
        // 222 it is drawn at y 129.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "net/minecraft/client/gui/GuiScreen", IS_DEV ? "fontRendererObj" : "field_146289_q", "Lnet/minecraft/client/gui/FontRenderer;");
        methodVisitor.visitFieldInsn(GETSTATIC, "appeng/core/localization/GuiText", "inventory", "Lappeng/core/localization/GuiText;");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/core/localization/GuiText", "getLocal", "()Ljava/lang/String;", false);
        methodVisitor.visitIntInsn(BIPUSH, 8);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "net/minecraft/client/gui/inventory/GuiContainer", IS_DEV ? "ySize" : "field_147000_g", "I");
        methodVisitor.visitIntInsn(BIPUSH, 96);
        methodVisitor.visitInsn(ISUB);
        methodVisitor.visitInsn(ICONST_3);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitLdcInsn(4210752);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/client/gui/FontRenderer", IS_DEV ? "drawString" : "func_78276_b", "(Ljava/lang/String;III)I", false);
        methodVisitor.visitInsn(POP);
        Label l43 = new Label();
        methodVisitor.visitLabel(l43);
        methodVisitor.visitLineNumber(118, l43);
        // ex is the index of the first line shown, taken from the scroll bar whose range
        // refreshListMixin sets.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/gui/AEBaseGui", "getScrollBar", "()Lappeng/client/gui/widgets/GuiScrollbar;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/gui/widgets/GuiScrollbar", "getCurrentScroll", "()I", false);
        methodVisitor.visitVarInsn(ISTORE, 5);
        Label l44 = new Label();
        methodVisitor.visitLabel(l44);
        methodVisitor.visitLineNumber(120, l44);
        // Every SlotDisconnected is removed from the container before new ones are added below,
        // since the visible inventories change with scrolling. Iterator.remove lets the list
        // shrink during the walk. Other slot types stay.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "net/minecraft/client/gui/inventory/GuiContainer", IS_DEV ? "inventorySlots" : "field_147002_h", "Lnet/minecraft/inventory/Container;");
        methodVisitor.visitFieldInsn(GETFIELD, "net/minecraft/inventory/Container", IS_DEV ? "inventorySlots" : "field_75151_b", "Ljava/util/List;");
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/List", "iterator", "()Ljava/util/Iterator;", true);
        methodVisitor.visitVarInsn(ASTORE, 6);
        Label l45 = new Label();
        methodVisitor.visitLabel(l45);
        methodVisitor.visitLineNumber(121, l45);
        methodVisitor.visitFrame(Opcodes.F_APPEND, 2, new Object[]{Opcodes.INTEGER, "java/util/Iterator"}, 0, null);
        methodVisitor.visitVarInsn(ALOAD, 6);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Iterator", "hasNext", "()Z", true);
        Label l46 = new Label();
        methodVisitor.visitJumpInsn(IFEQ, l46);
        Label l47 = new Label();
        methodVisitor.visitLabel(l47);
        methodVisitor.visitLineNumber(122, l47);
        methodVisitor.visitVarInsn(ALOAD, 6);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Iterator", "next", "()Ljava/lang/Object;", true);
        methodVisitor.visitVarInsn(ASTORE, 7);
        Label l48 = new Label();
        methodVisitor.visitLabel(l48);
        methodVisitor.visitLineNumber(123, l48);
        methodVisitor.visitVarInsn(ALOAD, 7);
        methodVisitor.visitTypeInsn(INSTANCEOF, "appeng/client/me/SlotDisconnected");
        Label l49 = new Label();
        methodVisitor.visitJumpInsn(IFEQ, l49);
        Label l50 = new Label();
        methodVisitor.visitLabel(l50);
        methodVisitor.visitLineNumber(124, l50);
        methodVisitor.visitVarInsn(ALOAD, 6);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Iterator", "remove", "()V", true);
        methodVisitor.visitLabel(l49);
        methodVisitor.visitLineNumber(126, l49);
        methodVisitor.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
        methodVisitor.visitJumpInsn(GOTO, l45);
        methodVisitor.visitLabel(l46);
        methodVisitor.visitLineNumber(127, l46);
        methodVisitor.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
        // over counts the extra visual rows used by multi-row inventories beyond one per line.
        // offset is the y of the current row, starting at 17 and moving 18 per row.
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ISTORE, 7);
        Label l51 = new Label();
        methodVisitor.visitLabel(l51);
        methodVisitor.visitLineNumber(128, l51);
        methodVisitor.visitIntInsn(BIPUSH, 17);
        methodVisitor.visitVarInsn(ISTORE, 8);
        Label l52 = new Label();
        methodVisitor.visitLabel(l52);
        methodVisitor.visitLineNumber(129, l52);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ISTORE, 9);
        Label l53 = new Label();
        methodVisitor.visitLabel(l53);
        methodVisitor.visitFrame(Opcodes.F_APPEND, 3, new Object[]{Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER}, 0, null);
        // The loop runs while line index plus extra rows is below LINES_ON_PAGE and ex + x is
        // still inside lines. For instance, with LINES_ON_PAGE 6, ex 2 and five lines, only x 0 to
        // 2 are drawn.
        methodVisitor.visitVarInsn(ILOAD, 9);
        methodVisitor.visitVarInsn(ILOAD, 7);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitFieldInsn(GETSTATIC, "appeng/client/gui/implementations/GuiInterfaceTerminal", "LINES_ON_PAGE", "I");
        Label l54 = new Label();
        methodVisitor.visitJumpInsn(IF_ICMPGE, l54);
        methodVisitor.visitVarInsn(ILOAD, 5);
        methodVisitor.visitVarInsn(ILOAD, 9);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "lines", "Ljava/util/ArrayList;");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/ArrayList", "size", "()I", false);
        methodVisitor.visitJumpInsn(IF_ICMPGE, l54);
        Label l55 = new Label();
        methodVisitor.visitLabel(l55);
        methodVisitor.visitLineNumber(130, l55);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "lines", "Ljava/util/ArrayList;");
        methodVisitor.visitVarInsn(ILOAD, 5);
        methodVisitor.visitVarInsn(ILOAD, 9);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/ArrayList", "get", "(I)Ljava/lang/Object;", false);
        methodVisitor.visitVarInsn(ASTORE, 10);
        Label l56 = new Label();
        methodVisitor.visitLabel(l56);
        methodVisitor.visitLineNumber(131, l56);
        methodVisitor.visitVarInsn(ALOAD, 10);
        methodVisitor.visitTypeInsn(INSTANCEOF, "appeng/client/me/ClientDCInternalInv");
        Label l57 = new Label();
        methodVisitor.visitJumpInsn(IFEQ, l57);
        Label l58 = new Label();
        methodVisitor.visitLabel(l58);
        methodVisitor.visitLineNumber(132, l58);
        methodVisitor.visitVarInsn(ALOAD, 10);
        methodVisitor.visitTypeInsn(CHECKCAST, "appeng/client/me/ClientDCInternalInv");
        methodVisitor.visitVarInsn(ASTORE, 11);
        Label l59 = new Label();
        methodVisitor.visitLabel(l59);
        methodVisitor.visitLineNumber(133, l59);
        // Inventories whose size is not a multiple of nine get no slots and no extra rows. They
        // only take the single 18-pixel line step at the end of the loop.
        methodVisitor.visitVarInsn(ALOAD, 11);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/me/ClientDCInternalInv", "getInventory", "()Lappeng/tile/inventory/AppEngInternalInventory;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/tile/inventory/AppEngInternalInventory", IS_DEV ? "getSizeInventory" : "func_70302_i_", "()I", false);
        methodVisitor.visitVarInsn(ISTORE, 12);
        Label l60 = new Label();
        methodVisitor.visitLabel(l60);
        methodVisitor.visitLineNumber(134, l60);
        methodVisitor.visitVarInsn(ILOAD, 12);
        methodVisitor.visitIntInsn(BIPUSH, 9);
        methodVisitor.visitInsn(IREM);
        Label l61 = new Label();
        methodVisitor.visitJumpInsn(IFNE, l61);
        Label l62 = new Label();
        methodVisitor.visitLabel(l62);
        methodVisitor.visitLineNumber(135, l62);
        // y is the number of nine-slot rows, and a is the row being placed.
        methodVisitor.visitVarInsn(ILOAD, 12);
        methodVisitor.visitIntInsn(BIPUSH, 9);
        methodVisitor.visitInsn(IDIV);
        methodVisitor.visitVarInsn(ISTORE, 13);
        Label l63 = new Label();
        methodVisitor.visitLabel(l63);
        methodVisitor.visitLineNumber(136, l63);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ISTORE, 14);
        Label l64 = new Label();
        methodVisitor.visitLabel(l64);
        methodVisitor.visitFrame(Opcodes.F_FULL, 15, new Object[]{"appeng/client/gui/implementations/GuiInterfaceTerminal", Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, "java/util/Iterator", Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, "java/lang/Object", "appeng/client/me/ClientDCInternalInv", Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER}, 0, new Object[]{});
        methodVisitor.visitVarInsn(ILOAD, 14);
        methodVisitor.visitVarInsn(ILOAD, 13);
        Label l65 = new Label();
        methodVisitor.visitJumpInsn(IF_ICMPGE, l65);
        Label l66 = new Label();
        methodVisitor.visitLabel(l66);
        methodVisitor.visitLineNumber(137, l66);
        // The page check is repeated for each row. A tall inventory near the bottom of the page is
        // cut off once the rows fill the page instead of spilling past it.
        methodVisitor.visitVarInsn(ILOAD, 9);
        methodVisitor.visitVarInsn(ILOAD, 7);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitFieldInsn(GETSTATIC, "appeng/client/gui/implementations/GuiInterfaceTerminal", "LINES_ON_PAGE", "I");
        Label l67 = new Label();
        methodVisitor.visitJumpInsn(IF_ICMPLT, l67);
        Label l68 = new Label();
        methodVisitor.visitLabel(l68);
        methodVisitor.visitLineNumber(138, l68);
        methodVisitor.visitJumpInsn(GOTO, l65);
        methodVisitor.visitLabel(l67);
        methodVisitor.visitLineNumber(139, l67);
        methodVisitor.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
        // Each of the nine columns gets a SlotDisconnected for inventory slot a*9+z at x = z*18+8,
        // y = offset+1. For row a=1, column z=2 that is slot 11 at x 44.
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ISTORE, 15);
        Label l69 = new Label();
        methodVisitor.visitLabel(l69);
        methodVisitor.visitFrame(Opcodes.F_APPEND, 1, new Object[]{Opcodes.INTEGER}, 0, null);
        methodVisitor.visitVarInsn(ILOAD, 15);
        methodVisitor.visitIntInsn(BIPUSH, 9);
        Label l70 = new Label();
        methodVisitor.visitJumpInsn(IF_ICMPGE, l70);
        Label l71 = new Label();
        methodVisitor.visitLabel(l71);
        methodVisitor.visitLineNumber(140, l71);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "net/minecraft/client/gui/inventory/GuiContainer", IS_DEV ? "inventorySlots" : "field_147002_h", "Lnet/minecraft/inventory/Container;");
        methodVisitor.visitFieldInsn(GETFIELD, "net/minecraft/inventory/Container", IS_DEV ? "inventorySlots" : "field_75151_b", "Ljava/util/List;");
        methodVisitor.visitTypeInsn(NEW, "appeng/client/me/SlotDisconnected");
        methodVisitor.visitInsn(DUP);
        methodVisitor.visitVarInsn(ALOAD, 11);
        methodVisitor.visitVarInsn(ILOAD, 14);
        methodVisitor.visitIntInsn(BIPUSH, 9);
        methodVisitor.visitInsn(IMUL);
        methodVisitor.visitVarInsn(ILOAD, 15);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitVarInsn(ILOAD, 15);
        methodVisitor.visitIntInsn(BIPUSH, 18);
        methodVisitor.visitInsn(IMUL);
        methodVisitor.visitIntInsn(BIPUSH, 8);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitInsn(ICONST_1);
        methodVisitor.visitVarInsn(ILOAD, 8);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitMethodInsn(INVOKESPECIAL, "appeng/client/me/SlotDisconnected", "<init>", "(Lappeng/client/me/ClientDCInternalInv;III)V", false);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/List", "add", "(Ljava/lang/Object;)Z", true);
        methodVisitor.visitInsn(POP);
        Label l72 = new Label();
        methodVisitor.visitLabel(l72);
        methodVisitor.visitLineNumber(139, l72);
        methodVisitor.visitIincInsn(15, 1);
        methodVisitor.visitJumpInsn(GOTO, l69);
        methodVisitor.visitLabel(l70);
        methodVisitor.visitLineNumber(142, l70);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 1, null, 0, null);
        // Each placed row uses one visual row, so over and offset both step.
        methodVisitor.visitIincInsn(7, 1);
        Label l73 = new Label();
        methodVisitor.visitLabel(l73);
        methodVisitor.visitLineNumber(143, l73);
        methodVisitor.visitIincInsn(8, 18);
        Label l74 = new Label();
        methodVisitor.visitLabel(l74);
        methodVisitor.visitLineNumber(136, l74);
        methodVisitor.visitIincInsn(14, 1);
        methodVisitor.visitJumpInsn(GOTO, l64);
        methodVisitor.visitLabel(l65);
        methodVisitor.visitLineNumber(145, l65);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 1, null, 0, null);
        // One row is given back after the row loop, because the line's own row is added by the
        // shared step at the end of the outer loop. A 36-slot inventory places 4 rows (over +4,
        // offset +72) and gives one back (net +3 and +54). The outer step then adds 18, so the
        // line takes 72 pixels, four rows.
        methodVisitor.visitIincInsn(7, -1);
        Label l75 = new Label();
        methodVisitor.visitLabel(l75);
        methodVisitor.visitLineNumber(146, l75);
        methodVisitor.visitIincInsn(8, -18);
        methodVisitor.visitLabel(l61);
        methodVisitor.visitLineNumber(148, l61);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 3, null, 0, null);
        Label l76 = new Label();
        methodVisitor.visitJumpInsn(GOTO, l76);
        // Lines that are neither an inventory nor a String draw nothing but still take one row.
        methodVisitor.visitLabel(l57);
        methodVisitor.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
        methodVisitor.visitVarInsn(ALOAD, 10);
        methodVisitor.visitTypeInsn(INSTANCEOF, "java/lang/String");
        methodVisitor.visitJumpInsn(IFEQ, l76);
        Label l77 = new Label();
        methodVisitor.visitLabel(l77);
        methodVisitor.visitLineNumber(149, l77);
        methodVisitor.visitVarInsn(ALOAD, 10);
        methodVisitor.visitTypeInsn(CHECKCAST, "java/lang/String");
        methodVisitor.visitVarInsn(ASTORE, 11);
        Label l78 = new Label();
        methodVisitor.visitLabel(l78);
        methodVisitor.visitLineNumber(150, l78);
        // rows is the size of byName's set for this name. When it is above 1, the label becomes
        // the name plus " (", the number and one closing character.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "byName", "Lcom/google/common/collect/HashMultimap;");
        methodVisitor.visitVarInsn(ALOAD, 11);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "com/google/common/collect/HashMultimap", "get", "(Ljava/lang/Object;)Ljava/util/Set;", false);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Set", "size", "()I", true);
        methodVisitor.visitVarInsn(ISTORE, 12);
        Label l79 = new Label();
        methodVisitor.visitLabel(l79);
        methodVisitor.visitLineNumber(151, l79);
        methodVisitor.visitVarInsn(ILOAD, 12);
        methodVisitor.visitInsn(ICONST_1);
        Label l80 = new Label();
        methodVisitor.visitJumpInsn(IF_ICMPLE, l80);
        Label l81 = new Label();
        methodVisitor.visitLabel(l81);
        methodVisitor.visitLineNumber(152, l81);
        methodVisitor.visitTypeInsn(NEW, "java/lang/StringBuilder");
        methodVisitor.visitInsn(DUP);
        methodVisitor.visitMethodInsn(INVOKESPECIAL, "java/lang/StringBuilder", "<init>", "()V", false);
        methodVisitor.visitVarInsn(ALOAD, 11);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/StringBuilder", "append", "(Ljava/lang/String;)Ljava/lang/StringBuilder;", false);
        methodVisitor.visitLdcInsn(" (");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/StringBuilder", "append", "(Ljava/lang/String;)Ljava/lang/StringBuilder;", false);
        methodVisitor.visitVarInsn(ILOAD, 12);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/StringBuilder", "append", "(I)Ljava/lang/StringBuilder;", false);
        methodVisitor.visitIntInsn(BIPUSH, 41);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/StringBuilder", "append", "(C)Ljava/lang/StringBuilder;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/StringBuilder", "toString", "()Ljava/lang/String;", false);
        methodVisitor.visitVarInsn(ASTORE, 11);
        methodVisitor.visitLabel(l80);
        methodVisitor.visitLineNumber(155, l80);
        methodVisitor.visitFrame(Opcodes.F_APPEND, 2, new Object[]{"java/lang/String", Opcodes.INTEGER}, 0, null);
        // Trims one character at a time from the end while the label is longer than 2 characters
        // and wider than 155 pixels. The count suffix can be trimmed too. A 170-pixel label loses
        // characters until it is at most 155 pixels wide or only two characters remain.
        methodVisitor.visitVarInsn(ALOAD, 11);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/String", "length", "()I", false);
        methodVisitor.visitInsn(ICONST_2);
        Label l82 = new Label();
        methodVisitor.visitJumpInsn(IF_ICMPLE, l82);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "net/minecraft/client/gui/GuiScreen", IS_DEV ? "fontRendererObj" : "field_146289_q", "Lnet/minecraft/client/gui/FontRenderer;");
        methodVisitor.visitVarInsn(ALOAD, 11);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/client/gui/FontRenderer", IS_DEV ? "getStringWidth" : "func_78256_a", "(Ljava/lang/String;)I", false);
        methodVisitor.visitIntInsn(SIPUSH, 155);
        methodVisitor.visitJumpInsn(IF_ICMPLE, l82);
        Label l83 = new Label();
        methodVisitor.visitLabel(l83);
        methodVisitor.visitLineNumber(156, l83);
        methodVisitor.visitVarInsn(ALOAD, 11);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ALOAD, 11);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/String", "length", "()I", false);
        methodVisitor.visitInsn(ICONST_1);
        methodVisitor.visitInsn(ISUB);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/String", "substring", "(II)Ljava/lang/String;", false);
        methodVisitor.visitVarInsn(ASTORE, 11);
        methodVisitor.visitJumpInsn(GOTO, l80);
        methodVisitor.visitLabel(l82);
        methodVisitor.visitLineNumber(159, l82);
        methodVisitor.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
        // Names are drawn at x 10, y offset+6, so a name on the first row (offset 17) lands at y
        // 23.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "net/minecraft/client/gui/GuiScreen", IS_DEV ? "fontRendererObj" : "field_146289_q", "Lnet/minecraft/client/gui/FontRenderer;");
        methodVisitor.visitVarInsn(ALOAD, 11);
        methodVisitor.visitIntInsn(BIPUSH, 10);
        methodVisitor.visitIntInsn(BIPUSH, 6);
        methodVisitor.visitVarInsn(ILOAD, 8);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitLdcInsn(4210752);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/client/gui/FontRenderer", IS_DEV ? "drawString" : "func_78276_b", "(Ljava/lang/String;III)I", false);
        methodVisitor.visitInsn(POP);
        methodVisitor.visitLabel(l76);
        methodVisitor.visitLineNumber(161, l76);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 2, null, 0, null);
        // Per-line step shared by all line kinds: offset moves down one 18-pixel row and x moves
        // to the next line.
        methodVisitor.visitIincInsn(8, 18);
        Label l84 = new Label();
        methodVisitor.visitLabel(l84);
        methodVisitor.visitLineNumber(129, l84);
        methodVisitor.visitIincInsn(9, 1);
        methodVisitor.visitJumpInsn(GOTO, l53);
        methodVisitor.visitLabel(l54);
        methodVisitor.visitLineNumber(163, l54);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 2, null, 0, null);
        methodVisitor.visitInsn(RETURN);
        Label l85 = new Label();
        methodVisitor.visitLabel(l85);
        methodVisitor.visitLocalVariable("slot", "Ljava/lang/Object;", null, l48, l49, 7);
        methodVisitor.visitLocalVariable("z", "I", null, l69, l70, 15);
        methodVisitor.visitLocalVariable("a", "I", null, l64, l65, 14);
        methodVisitor.visitLocalVariable("y", "I", null, l63, l61, 13);
        methodVisitor.visitLocalVariable("inv", "Lappeng/client/me/ClientDCInternalInv;", null, l59, l61, 11);
        methodVisitor.visitLocalVariable("size", "I", null, l60, l61, 12);
        methodVisitor.visitLocalVariable("name", "Ljava/lang/String;", null, l78, l76, 11);
        methodVisitor.visitLocalVariable("rows", "I", null, l79, l76, 12);
        methodVisitor.visitLocalVariable("lineObj", "Ljava/lang/Object;", null, l56, l84, 10);
        methodVisitor.visitLocalVariable("x", "I", null, l53, l54, 9);
        methodVisitor.visitLocalVariable("this", "Lappeng/client/gui/implementations/GuiInterfaceTerminal;", null, l41, l85, 0);
        methodVisitor.visitLocalVariable("offsetX", "I", null, l41, l85, 1);
        methodVisitor.visitLocalVariable("offsetY", "I", null, l41, l85, 2);
        methodVisitor.visitLocalVariable("mouseX", "I", null, l41, l85, 3);
        methodVisitor.visitLocalVariable("mouseY", "I", null, l41, l85, 4);
        methodVisitor.visitLocalVariable("ex", "I", null, l44, l85, 5);
        methodVisitor.visitLocalVariable("iterator", "Ljava/util/Iterator;", null, l45, l85, 6);
        methodVisitor.visitLocalVariable("over", "I", null, l51, l85, 7);
        methodVisitor.visitLocalVariable("offset", "I", null, l52, l85, 8);
        methodVisitor.visitEnd();
        // drawBG draws the main background, then one 162x18 strip per nine slots for each visible
        // inventory line. It uses the same ex/over/offset bookkeeping as drawFG, so the strips sit
        // behind the slots drawFG creates. A change to the row counting in one method must be
        // mirrored in the other.
        methodVisitor = writer.visitMethod(ACC_PUBLIC, "drawBG", "(IIII)V", null, null);
        methodVisitor.visitCode();
        Label l86 = new Label();
        methodVisitor.visitLabel(l86);
        methodVisitor.visitLineNumber(166, l86);
        // The whole panel is copied from the texture's origin (0, 0), xSize by ySize, at
        // offsetX/offsetY.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitLdcInsn("guis/interfaceterminal.png");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/gui/AEBaseGui", "bindTexture", "(Ljava/lang/String;)V", false);
        Label l87 = new Label();
        methodVisitor.visitLabel(l87);
        methodVisitor.visitLineNumber(167, l87);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitVarInsn(ILOAD, 1);
        methodVisitor.visitVarInsn(ILOAD, 2);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "net/minecraft/client/gui/inventory/GuiContainer", IS_DEV ? "xSize" : "field_146999_f", "I");
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "net/minecraft/client/gui/inventory/GuiContainer", IS_DEV ? "ySize" : "field_147000_g", "I");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/client/gui/Gui", IS_DEV ? "drawTexturedModalRect" : "func_73729_b", "(IIIIII)V", false);
        Label l88 = new Label();
        methodVisitor.visitLabel(l88);
        methodVisitor.visitLineNumber(169, l88);
        // over 0, offset 17 and ex from the scroll bar start exactly as in drawFG, which keeps the
        // two walks in step.
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ISTORE, 5);
        Label l89 = new Label();
        methodVisitor.visitLabel(l89);
        methodVisitor.visitLineNumber(170, l89);
        methodVisitor.visitIntInsn(BIPUSH, 17);
        methodVisitor.visitVarInsn(ISTORE, 6);
        Label l90 = new Label();
        methodVisitor.visitLabel(l90);
        methodVisitor.visitLineNumber(171, l90);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/gui/AEBaseGui", "getScrollBar", "()Lappeng/client/gui/widgets/GuiScrollbar;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/gui/widgets/GuiScrollbar", "getCurrentScroll", "()I", false);
        methodVisitor.visitVarInsn(ISTORE, 7);
        Label l91 = new Label();
        methodVisitor.visitLabel(l91);
        methodVisitor.visitLineNumber(172, l91);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ISTORE, 8);
        Label l92 = new Label();
        methodVisitor.visitLabel(l92);
        methodVisitor.visitFrame(Opcodes.F_FULL, 9, new Object[]{"appeng/client/gui/implementations/GuiInterfaceTerminal", Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER}, 0, new Object[]{});
        methodVisitor.visitVarInsn(ILOAD, 8);
        methodVisitor.visitVarInsn(ILOAD, 5);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitFieldInsn(GETSTATIC, "appeng/client/gui/implementations/GuiInterfaceTerminal", "LINES_ON_PAGE", "I");
        Label l93 = new Label();
        methodVisitor.visitJumpInsn(IF_ICMPGE, l93);
        methodVisitor.visitVarInsn(ILOAD, 7);
        methodVisitor.visitVarInsn(ILOAD, 8);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "lines", "Ljava/util/ArrayList;");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/ArrayList", "size", "()I", false);
        methodVisitor.visitJumpInsn(IF_ICMPGE, l93);
        Label l94 = new Label();
        methodVisitor.visitLabel(l94);
        methodVisitor.visitLineNumber(174, l94);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "lines", "Ljava/util/ArrayList;");
        methodVisitor.visitVarInsn(ILOAD, 7);
        methodVisitor.visitVarInsn(ILOAD, 8);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/ArrayList", "get", "(I)Ljava/lang/Object;", false);
        methodVisitor.visitVarInsn(ASTORE, 9);
        Label l95 = new Label();
        methodVisitor.visitLabel(l95);
        methodVisitor.visitLineNumber(175, l95);
        methodVisitor.visitVarInsn(ALOAD, 9);
        methodVisitor.visitTypeInsn(INSTANCEOF, "appeng/client/me/ClientDCInternalInv");
        Label l96 = new Label();
        methodVisitor.visitJumpInsn(IFEQ, l96);
        Label l97 = new Label();
        methodVisitor.visitLabel(l97);
        methodVisitor.visitLineNumber(176, l97);
        methodVisitor.visitVarInsn(ALOAD, 9);
        methodVisitor.visitTypeInsn(CHECKCAST, "appeng/client/me/ClientDCInternalInv");
        methodVisitor.visitVarInsn(ASTORE, 10);
        Label l98 = new Label();
        methodVisitor.visitLabel(l98);
        methodVisitor.visitLineNumber(178, l98);
        // The colour is reset to 1,1,1,1 before an inventory's strips, so they are drawn without a
        // tint from any colour set earlier.
        methodVisitor.visitInsn(FCONST_1);
        methodVisitor.visitInsn(FCONST_1);
        methodVisitor.visitInsn(FCONST_1);
        methodVisitor.visitInsn(FCONST_1);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "org/lwjgl/opengl/GL11", "glColor4f", "(FFFF)V", false);
        Label l99 = new Label();
        methodVisitor.visitLabel(l99);
        methodVisitor.visitLineNumber(179, l99);
        // Same divisibility rule as getByIdExtended and drawFG: sizes that are not multiples of
        // nine draw no strips and jump to the one-row step at l96.
        methodVisitor.visitVarInsn(ALOAD, 10);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/me/ClientDCInternalInv", "getInventory", "()Lappeng/tile/inventory/AppEngInternalInventory;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/tile/inventory/AppEngInternalInventory", IS_DEV ? "getSizeInventory" : "func_70302_i_", "()I", false);
        methodVisitor.visitIntInsn(BIPUSH, 9);
        methodVisitor.visitInsn(IREM);
        methodVisitor.visitJumpInsn(IFNE, l96);
        Label l100 = new Label();
        methodVisitor.visitLabel(l100);
        methodVisitor.visitLineNumber(180, l100);
        methodVisitor.visitVarInsn(ALOAD, 10);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/me/ClientDCInternalInv", "getInventory", "()Lappeng/tile/inventory/AppEngInternalInventory;", false);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/tile/inventory/AppEngInternalInventory", IS_DEV ? "getSizeInventory" : "func_70302_i_", "()I", false);
        methodVisitor.visitIntInsn(BIPUSH, 9);
        methodVisitor.visitInsn(IDIV);
        methodVisitor.visitVarInsn(ISTORE, 11);
        Label l101 = new Label();
        methodVisitor.visitLabel(l101);
        methodVisitor.visitLineNumber(181, l101);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ISTORE, 12);
        Label l102 = new Label();
        methodVisitor.visitLabel(l102);
        methodVisitor.visitFrame(Opcodes.F_FULL, 13, new Object[]{"appeng/client/gui/implementations/GuiInterfaceTerminal", Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, Opcodes.INTEGER, "java/lang/Object", "appeng/client/me/ClientDCInternalInv", Opcodes.INTEGER, Opcodes.INTEGER}, 0, new Object[]{});
        methodVisitor.visitVarInsn(ILOAD, 12);
        methodVisitor.visitVarInsn(ILOAD, 11);
        Label l103 = new Label();
        methodVisitor.visitJumpInsn(IF_ICMPGE, l103);
        Label l104 = new Label();
        methodVisitor.visitLabel(l104);
        methodVisitor.visitLineNumber(182, l104);
        methodVisitor.visitVarInsn(ILOAD, 8);
        methodVisitor.visitVarInsn(ILOAD, 5);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitFieldInsn(GETSTATIC, "appeng/client/gui/implementations/GuiInterfaceTerminal", "LINES_ON_PAGE", "I");
        Label l105 = new Label();
        // As in drawFG, the page check comes before each strip, so strips stop where drawFG stops
        // placing slot rows.
        methodVisitor.visitJumpInsn(IF_ICMPLT, l105);
        Label l106 = new Label();
        methodVisitor.visitLabel(l106);
        methodVisitor.visitLineNumber(183, l106);
        methodVisitor.visitJumpInsn(GOTO, l103);
        methodVisitor.visitLabel(l105);
        methodVisitor.visitLineNumber(184, l105);
        methodVisitor.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
        methodVisitor.visitIntInsn(SIPUSH, 162);
        methodVisitor.visitVarInsn(ISTORE, 13);
        Label l107 = new Label();
        methodVisitor.visitLabel(l107);
        methodVisitor.visitLineNumber(185, l107);
        // The strip is taken from texture point (7, 139), 162 wide and 18 tall, and drawn at
        // offsetX+7, offsetY+offset. 162 is nine 18-pixel columns, matching the z*18 slot spacing
        // in drawFG.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitVarInsn(ILOAD, 1);
        methodVisitor.visitIntInsn(BIPUSH, 7);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitVarInsn(ILOAD, 2);
        methodVisitor.visitVarInsn(ILOAD, 6);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitIntInsn(BIPUSH, 7);
        methodVisitor.visitIntInsn(SIPUSH, 139);
        methodVisitor.visitIntInsn(SIPUSH, 162);
        methodVisitor.visitIntInsn(BIPUSH, 18);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/client/gui/Gui", IS_DEV ? "drawTexturedModalRect" : "func_73729_b", "(IIIIII)V", false);
        Label l108 = new Label();
        methodVisitor.visitLabel(l108);
        methodVisitor.visitLineNumber(186, l108);
        methodVisitor.visitIincInsn(6, 18);
        Label l109 = new Label();
        methodVisitor.visitLabel(l109);
        methodVisitor.visitLineNumber(187, l109);
        methodVisitor.visitIincInsn(5, 1);
        Label l110 = new Label();
        methodVisitor.visitLabel(l110);
        methodVisitor.visitLineNumber(181, l110);
        methodVisitor.visitIincInsn(12, 1);
        methodVisitor.visitJumpInsn(GOTO, l102);
        methodVisitor.visitLabel(l103);
        methodVisitor.visitLineNumber(189, l103);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 1, null, 0, null);
        // Same give-back as in drawFG: the line's own row is added by the shared step just below.
        methodVisitor.visitIincInsn(5, -1);
        Label l111 = new Label();
        methodVisitor.visitLabel(l111);
        methodVisitor.visitLineNumber(190, l111);
        methodVisitor.visitIincInsn(6, -18);
        methodVisitor.visitLabel(l96);
        methodVisitor.visitLineNumber(193, l96);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 2, null, 0, null);
        // Every line, whatever its type, advances 18 pixels and one line index.
        methodVisitor.visitIincInsn(6, 18);
        Label l112 = new Label();
        methodVisitor.visitLabel(l112);
        methodVisitor.visitLineNumber(172, l112);
        methodVisitor.visitIincInsn(8, 1);
        methodVisitor.visitJumpInsn(GOTO, l92);
        methodVisitor.visitLabel(l93);
        methodVisitor.visitLineNumber(196, l93);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 2, null, 0, null);
        // The search field is drawn last, over the strips, and only once it exists.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "searchField", "Lappeng/client/gui/widgets/MEGuiTextField;");
        Label l113 = new Label();
        methodVisitor.visitJumpInsn(IFNULL, l113);
        Label l114 = new Label();
        methodVisitor.visitLabel(l114);
        methodVisitor.visitLineNumber(197, l114);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "searchField", "Lappeng/client/gui/widgets/MEGuiTextField;");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "net/minecraft/client/gui/GuiTextField", IS_DEV ? "drawTextBox" : "func_146194_f", "()V", false);
        methodVisitor.visitLabel(l113);
        methodVisitor.visitLineNumber(199, l113);
        methodVisitor.visitFrame(Opcodes.F_SAME, 0, null, 0, null);
        methodVisitor.visitInsn(RETURN);
        Label l115 = new Label();
        methodVisitor.visitLabel(l115);
        methodVisitor.visitLocalVariable("width", "I", null, l107, l110, 13);
        methodVisitor.visitLocalVariable("i", "I", null, l102, l103, 12);
        methodVisitor.visitLocalVariable("y", "I", null, l101, l96, 11);
        methodVisitor.visitLocalVariable("inv", "Lappeng/client/me/ClientDCInternalInv;", null, l98, l96, 10);
        methodVisitor.visitLocalVariable("lineObj", "Ljava/lang/Object;", null, l95, l112, 9);
        methodVisitor.visitLocalVariable("x", "I", null, l92, l93, 8);
        methodVisitor.visitLocalVariable("this", "Lappeng/client/gui/implementations/GuiInterfaceTerminal;", null, l86, l115, 0);
        methodVisitor.visitLocalVariable("offsetX", "I", null, l86, l115, 1);
        methodVisitor.visitLocalVariable("offsetY", "I", null, l86, l115, 2);
        methodVisitor.visitLocalVariable("mouseX", "I", null, l86, l115, 3);
        methodVisitor.visitLocalVariable("mouseY", "I", null, l86, l115, 4);
        methodVisitor.visitLocalVariable("over", "I", null, l89, l115, 5);
        methodVisitor.visitLocalVariable("offset", "I", null, l90, l115, 6);
        methodVisitor.visitLocalVariable("ex", "I", null, l91, l115, 7);
        methodVisitor.visitEnd();

        // refreshListMixin runs at the end of refreshList through the inserted hooks and sets the
        // scroll range from counts and names. For each entry, rows per inventory times number of
        // inventories is divided by 3 and rounded up. The sum of these results plus names.size()
        // becomes the setRange maximum.
        methodVisitor = writer.visitMethod(ACC_PRIVATE, "refreshListMixin", "()V", null, null);
        methodVisitor.visitCode();
        Label l116 = new Label();
        methodVisitor.visitLabel(l116);
        methodVisitor.visitLineNumber(203, l116);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ISTORE, 2);
        Label l117 = new Label();
        methodVisitor.visitLabel(l117);
        methodVisitor.visitLineNumber(204, l117);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ISTORE, 3);
        Label l118 = new Label();
        methodVisitor.visitLabel(l118);
        methodVisitor.visitLineNumber(205, l118);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "counts", "Ljava/util/HashMap;");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/HashMap", "entrySet", "()Ljava/util/Set;", false);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Set", "iterator", "()Ljava/util/Iterator;", true);
        methodVisitor.visitVarInsn(ASTORE, 4);
        Label l119 = new Label();
        methodVisitor.visitLabel(l119);
        methodVisitor.visitFrame(Opcodes.F_APPEND, 3, new Object[]{Opcodes.INTEGER, Opcodes.INTEGER, "java/util/Iterator"}, 0, null);
        methodVisitor.visitVarInsn(ALOAD, 4);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Iterator", "hasNext", "()Z", true);
        Label l120 = new Label();
        methodVisitor.visitJumpInsn(IFEQ, l120);
        methodVisitor.visitVarInsn(ALOAD, 4);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Iterator", "next", "()Ljava/lang/Object;", true);
        methodVisitor.visitTypeInsn(CHECKCAST, "java/util/Map$Entry");
        methodVisitor.visitVarInsn(ASTORE, 5);
        Label l121 = new Label();
        methodVisitor.visitLabel(l121);
        methodVisitor.visitLineNumber(206, l121);
        // The product is taken in int, then divided as a double. For example, entry 4 → 2 (two
        // 36-slot inventories) gives 8, 8 / 3.0 = 2.67, and ceil gives c = 3.
        methodVisitor.visitVarInsn(ALOAD, 5);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Map$Entry", "getKey", "()Ljava/lang/Object;", true);
        methodVisitor.visitTypeInsn(CHECKCAST, "java/lang/Integer");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/Integer", "intValue", "()I", false);
        methodVisitor.visitVarInsn(ALOAD, 5);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Map$Entry", "getValue", "()Ljava/lang/Object;", true);
        methodVisitor.visitTypeInsn(CHECKCAST, "java/lang/Integer");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/Integer", "intValue", "()I", false);
        methodVisitor.visitInsn(IMUL);
        methodVisitor.visitInsn(I2D);
        methodVisitor.visitLdcInsn(3.0);
        methodVisitor.visitInsn(DDIV);
        methodVisitor.visitMethodInsn(INVOKESTATIC, "java/lang/Math", "ceil", "(D)D", false);
        methodVisitor.visitInsn(D2I);
        methodVisitor.visitVarInsn(ISTORE, 6);
        Label l122 = new Label();
        methodVisitor.visitLabel(l122);
        methodVisitor.visitLineNumber(207, l122);
        methodVisitor.visitVarInsn(ILOAD, 3);
        methodVisitor.visitVarInsn(ILOAD, 6);
        methodVisitor.visitInsn(ICONST_3);
        methodVisitor.visitInsn(IMUL);
        methodVisitor.visitVarInsn(ALOAD, 5);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Map$Entry", "getKey", "()Ljava/lang/Object;", true);
        methodVisitor.visitTypeInsn(CHECKCAST, "java/lang/Integer");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/Integer", "intValue", "()I", false);
        methodVisitor.visitVarInsn(ALOAD, 5);
        methodVisitor.visitMethodInsn(INVOKEINTERFACE, "java/util/Map$Entry", "getValue", "()Ljava/lang/Object;", true);
        methodVisitor.visitTypeInsn(CHECKCAST, "java/lang/Integer");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/lang/Integer", "intValue", "()I", false);
        methodVisitor.visitInsn(IMUL);
        methodVisitor.visitInsn(ISUB);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitVarInsn(ISTORE, 3);
        Label l123 = new Label();
        methodVisitor.visitLabel(l123);
        methodVisitor.visitLineNumber(208, l123);
        // size sums c over all entries; with counts {4: 2, 1: 1} that is 3 + 1 = 4.
        methodVisitor.visitVarInsn(ILOAD, 2);
        methodVisitor.visitVarInsn(ILOAD, 6);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitVarInsn(ISTORE, 2);
        Label l124 = new Label();
        methodVisitor.visitLabel(l124);
        methodVisitor.visitLineNumber(209, l124);
        methodVisitor.visitJumpInsn(GOTO, l119);
        methodVisitor.visitLabel(l120);
        methodVisitor.visitLineNumber(210, l120);
        methodVisitor.visitFrame(Opcodes.F_CHOP, 1, null, 0, null);
        Label l125 = new Label();
        methodVisitor.visitLabel(l125);
        methodVisitor.visitLineNumber(211, l125);
        // With size 4 and 5 names, the call is setRange(0, 9, 2). An empty counts map leaves size
        // 0, so only names.size() remains.
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/gui/AEBaseGui", "getScrollBar", "()Lappeng/client/gui/widgets/GuiScrollbar;", false);
        methodVisitor.visitInsn(ICONST_0);
        methodVisitor.visitVarInsn(ILOAD, 2);
        methodVisitor.visitVarInsn(ALOAD, 0);
        methodVisitor.visitFieldInsn(GETFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "names", "Ljava/util/ArrayList;");
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "java/util/ArrayList", "size", "()I", false);
        methodVisitor.visitInsn(IADD);
        methodVisitor.visitInsn(ICONST_2);
        methodVisitor.visitMethodInsn(INVOKEVIRTUAL, "appeng/client/gui/widgets/GuiScrollbar", "setRange", "(III)V", false);
        Label l126 = new Label();
        methodVisitor.visitLabel(l126);
        methodVisitor.visitLineNumber(212, l126);
        methodVisitor.visitInsn(RETURN);
        Label l127 = new Label();
        methodVisitor.visitLabel(l127);
        methodVisitor.visitLocalVariable("c", "I", null, l122, l124, 6);
        methodVisitor.visitLocalVariable("entry", "Ljava/util/Map$Entry;", "Ljava/util/Map$Entry<Ljava/lang/Integer;Ljava/lang/Integer;>;", l121, l124, 5);
        methodVisitor.visitLocalVariable("this", "Lappeng/client/gui/implementations/GuiInterfaceTerminal;", null, l116, l127, 0);
        methodVisitor.visitLocalVariable("size", "I", null, l117, l127, 2);
        methodVisitor.visitLocalVariable("unused", "I", null, l118, l127, 3);
        methodVisitor.visitEnd();

        // Parses the scratch writer's bytes back into a tree, so its MethodNodes can be moved into
        // the target class node.
        final ClassNode node = ASMUtils.readClass(writer.toByteArray());
        for (MethodNode methodNode : node.methods) {
            // The stub constructor is skipped so the target class keeps its own constructors.
            if (methodNode.name.equals("<init>")) {
                continue;
            }

            // Only the name is passed to the lookup. The method found under that name, if any, is
            // removed before the generated one is added, so the generated body replaces it.
            MethodNode original = ASMUtils.findMethod(classData, methodNode.name);
            if (original != null) {
                classData.methods.remove(original);
            }
            classData.methods.add(methodNode);
        }

        // counts has no initial value in its declaration, so it is assigned by code inserted into
        // the constructor. By this point the field, the hooks and the methods are already in
        // classData.
        MethodNode init = ASMUtils.findMethod(classData, "<init>");

        if (init == null) {
            return TransformResult.PASS;
        }

        List<AbstractInsnNode> initReturns = ASMUtils.findAllOpcodes(init.instructions, Opcodes.RETURN);
        if (initReturns.isEmpty()) {
            return TransformResult.PASS;
        }

        // Builds this.counts = new HashMap(). It goes before the constructor's RETURN
        // instructions, so the map exists once construction returns and before postUpdate or
        // refreshList can reach it.
        InsnList countsInit = new InsnList();
        countsInit.add(new VarInsnNode(ALOAD, 0)); // this
        countsInit.add(new TypeInsnNode(NEW, "java/util/HashMap"));
        countsInit.add(new InsnNode(DUP));
        countsInit.add(new MethodInsnNode(INVOKESPECIAL, "java/util/HashMap", "<init>", "()V", false));
        countsInit.add(new FieldInsnNode(PUTFIELD, "appeng/client/gui/implementations/GuiInterfaceTerminal", "counts", "Ljava/util/HashMap;"));
        // Each return gets its own copy, for the same single-list rule as the refreshList hook.
        initReturns.forEach(ret -> init.instructions.insertBefore(ret, ASMUtils.copy(countsInit)));

        // Reached only after the checks on refreshList and the constructor have all found what
        // they need.
        return TransformResult.FINAL;
    }
}
