/*
 * Default methods keep a block position and a dimension in an item stack's compound tag under the
 * keys "x", "y", "z" and "dim". hasLocation checks that the stack's item is the implementing
 * object and that "dim" is present. The getters read the tag directly, so callers check
 * hasLocation first.
 */
package ru.bravazo.extraae.utils;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChunkCoordinates;

import org.jetbrains.annotations.NotNull;

public interface IItemLocationStore {
    default boolean hasLocation(final @NotNull ItemStack stack){
        return stack.func_77973_b() == this && stack.func_77942_o() && stack.func_77978_p().func_74764_b( "dim" );
    }

    default ChunkCoordinates getLocation(final @NotNull ItemStack stack){
        final NBTTagCompound compound = stack.func_77978_p();
        // Any absent coordinate key reads as 0.
        return new ChunkCoordinates(compound.func_74762_e( "x" ), compound.func_74762_e( "y" ), compound.func_74762_e( "z"));
    }

    default int getDimension(final @NotNull ItemStack stack){
        return stack.func_77978_p().func_74762_e( "dim" );
    }

    default void setLocation(final @NotNull ItemStack stack, final ChunkCoordinates coordinates, final int dimension){
        // A stack without a tag gets a new empty one before the keys are written.
        if(!stack.func_77942_o()) stack.func_77982_d( new NBTTagCompound() );
        final NBTTagCompound tag = stack.func_77978_p();
        tag.func_74768_a( "x", coordinates.field_71574_a );
        tag.func_74768_a( "y", coordinates.field_71572_b );
        tag.func_74768_a( "z", coordinates.field_71573_c );
        tag.func_74768_a( "dim", dimension );
    }

    default void clearLocation(final @NotNull ItemStack stack) {
        // Removes only these four keys and leaves any other tag contents in place.
        if (stack.func_77942_o()) {
            stack.func_77978_p().func_82580_o( "x" );
            stack.func_77978_p().func_82580_o( "y" );
            stack.func_77978_p().func_82580_o( "z" );
            stack.func_77978_p().func_82580_o( "dim" );
        }
    }
}
