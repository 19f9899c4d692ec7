/*
 * A tree ClassNode fixed to the ASM9 API level.
 */
package ru.bravazo.extraae.asm.api;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;

public class SpecialClassNode extends ClassNode {
    public SpecialClassNode() {
        super(Opcodes.ASM9);
    }
}
