/*
 * Abstract ticglib base for ExtraAE machine blocks with a custom model, tying a tile T to a
 * container C and a GUI G under the "extraae" namespace. The library's createTileEntityNew
 * supplies tiles, a click opens GUI id 0 on the server, and placement stores a four-way rotation
 * in metadata.
 */
package ru.bravazo.extraae.common.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.ticglib.api.client.gui.BaseGuiContainer;
import ru.bravazo.ticglib.api.common.block.BlockBaseContainerHasCustomModel;
import ru.bravazo.ticglib.api.common.block.IBlockTileEntityWithGui;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.common.tileentity.BaseTileEntity;

public abstract class BlockBaseMechanism<T extends BaseTileEntity,C extends BaseContainer<T>,G extends BaseGuiContainer> extends BlockBaseContainerHasCustomModel<T, C, G> implements IBlockTileEntityWithGui<T, C, G> {

    public final Class<T> tileEntityClass;

    public BlockBaseMechanism(String name,Class<T> tileEntityClass) {
        super(Material.field_151573_f,"extraae",name);
        this.tileEntityClass = tileEntityClass;
        this.func_149647_a(ExtraAE.getCreativeTab());
    }

    @Override
    public Class<T> tileEntityClass() {
        return tileEntityClass;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        // Delegates to the library's createTileEntityNew and passes world and meta through
        // unchanged.
        return this.createTileEntityNew(world,meta);
    }

    public abstract C constructContainer(EntityPlayer player,T blockEntity);
    @Override
    public abstract G constructGui(C container);


    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // A func_70093_af click returns false; every other click returns true, even when no tile
        // is present.
        if (player.func_70093_af()) return false;
        if (!world.field_72995_K) {
            BaseTileEntity tileEntity = getTileEntityAt(world, x, y, z);
            if (tileEntity != null) {
                    Invoke.server(() -> {
                        // Always GUI id 0, so every subclass opens through the mod instance with
                        // the same id.
                        player.openGui(ExtraAE.getInstance(), 0, world, x, y, z);
                    });
                }
            }
        return true;
    }

    @Override
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack) {
        // Scales field_70177_z by 4/360 and adds 0.5 before func_76128_c. The & 3 keeps only the
        // low two bits, so the result is 0 to 3 for any int, negatives included: -1 & 3 is 3 and 5
        // & 3 is 1.
        int rotation = MathHelper.func_76128_c((double)(entity.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
        // Uses flag 3, where the other base blocks pass flag 2.
        world.func_72921_c(x, y, z, rotation, 3);
    }
}
