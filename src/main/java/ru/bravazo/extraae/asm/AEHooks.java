/*
 * Holds the static methods that the rewritten AE2 classes call just before they return.
 * getMachines widens the interface machine sets so grid code that walks interfaces also reaches
 * the export, advanced and hybrid tiles. getItem and getGui swap in this mod's icon and GUI for
 * the priority screen. Each hook returns the value it received unchanged unless its target matches
 * one of its cases.
 */
package ru.bravazo.extraae.asm;

import appeng.api.networking.IMachineSet;
import appeng.core.sync.GuiBridge;
import appeng.me.Grid;
import appeng.me.MachineSet;
import appeng.parts.misc.PartInterface;
import appeng.tile.misc.TileInterface;

import net.minecraft.item.ItemStack;

import ru.bravazo.extraae.ExtraAERegistry;
import ru.bravazo.extraae.asm.accessors.IMachineSetAccessor;
import ru.bravazo.extraae.common.tile.TileAdvancedInterface;
import ru.bravazo.extraae.common.tile.TileExportInterface;
import ru.bravazo.extraae.common.tile.TileHybridInterface;

public class AEHooks {

    /**
     * Called before every return of Grid.getMachines. For the two interface classes it returns a
     * copy that also contains export, advanced and hybrid interfaces, so AE code walking interfaces
     * reaches them. The copy keeps the grid's own set from being modified.
     */
    public static IMachineSet getMachines(MachineSet old, Grid grid) {
        // The tile and part branches do the same work. A set asked for under any other machine
        // class passes through untouched.
        if (old.getMachineClass() == TileInterface.class) {
            MachineSet copy = ((IMachineSetAccessor) old).create(old.getMachineClass());
            copy.addAll(old);
            old = copy;
            // These nested grid.getMachines calls also pass through this hook. Their classes match
            // neither branch, so they come back unwidened and the hook does not recurse further.
            // The casts rely on getMachines returning a MachineSet.
            old.addAll((MachineSet) grid.getMachines(TileExportInterface.class));
            old.addAll((MachineSet) grid.getMachines(TileAdvancedInterface.class));
            old.addAll((MachineSet) grid.getMachines(TileHybridInterface.class));
        }
        else if (old.getMachineClass() == PartInterface.class) {
            MachineSet copy = ((IMachineSetAccessor) old).create(old.getMachineClass());
            copy.addAll(old);
            old = copy;
            old.addAll((MachineSet) grid.getMachines(TileExportInterface.class));
            old.addAll((MachineSet) grid.getMachines(TileAdvancedInterface.class));
            old.addAll((MachineSet) grid.getMachines(TileHybridInterface.class));
        }
        return old;
    }

    /**
     * For an advanced or export interface, the icon is a new ItemStack built from the tile's
     * func_145838_q result. The advanced check comes first. A hybrid interface or any other target
     * keeps the original icon.
     */
    public static ItemStack getItem(Object target, ItemStack old) {
        if (target instanceof TileAdvancedInterface) {
            return new ItemStack(((TileAdvancedInterface) target).func_145838_q());
        } else if (target instanceof TileExportInterface) {
            return new ItemStack(((TileExportInterface) target).func_145838_q());
        }
        return old;
    }


    /**
     * Advanced and export interfaces both get ExtraAERegistry.getGuiInterface(). Hybrid interfaces
     * and every other target keep the original GUI.
     */
    public static GuiBridge getGui(Object target, GuiBridge old) {
        if (target instanceof TileAdvancedInterface) {
            return ExtraAERegistry.getGuiInterface();
        } else if (target instanceof TileExportInterface) {
            return ExtraAERegistry.getGuiInterface();
        }
        return old;
    }
}
