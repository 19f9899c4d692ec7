package ru.bravazo.extraae.asm.api;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

/**
 * A transformer run by ClassTransformerImpl. The result's ordinal is OR-ed into the writer flags:
 * 0 leaves the class as read, 1 writes it as is, 2 (or 3) writes it with max stack and locals
 * recomputed.
 */
public interface ASMClassTransformer {
    Result transformClass(String name, String transformedName, ClassReader classReader, ClassNode classNode);

    enum Result {
        /**
         * The ordinals carry the meaning given above, so these constants must keep this order.
         */
        UNCHANGED,
        CHANGED,
        CHANGED_COMPUTE_MAXS
    }
}
