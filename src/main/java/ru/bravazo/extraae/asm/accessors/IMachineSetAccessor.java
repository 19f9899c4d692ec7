package ru.bravazo.extraae.asm.accessors;

import appeng.me.MachineSet;

/**
 * Added to appeng.me.MachineSet by ClassTransformerImpl, together with create.
 */
public interface IMachineSetAccessor {
    /**
     * Called on a MachineSet instance, since this interface is added to that class.
     */
    MachineSet create(Class<?> c);
}
