/*
 * Abstract ticglib base for ExtraAE tile-entity blocks, tying a tile T to a container C and a GUI
 * G under the "extraae" namespace. Both constructors store tileEntityClass and add the mod's
 * creative tab; the first fixes Material.field_151576_e and the second takes the material as an
 * argument. The library's createTileEntityNew builds tiles, and placement writes a BlockCoreFacing
 * facing into metadata.
 */
package ru.bravazo.extraae.common.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.simplecore.api.block.BlockCoreFacing;
import ru.bravazo.ticglib.api.client.gui.BaseGuiContainer;
import ru.bravazo.ticglib.api.common.block.BlockBaseContainer;
import ru.bravazo.ticglib.api.common.block.IBlockTileEntityWithGui;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.common.tileentity.BaseTileEntity;

public abstract class BlockBaseTileEntity<T extends BaseTileEntity,C extends BaseContainer<T>,G extends BaseGuiContainer> extends BlockBaseContainer<T,C, G> implements IBlockTileEntityWithGui<T,C,G> {

    public final Class<T> tileEntityClass;

    public BlockBaseTileEntity(String name, Class<T> tileEntityClass) {
        super(Material.field_151576_e,"extraae",name);
        this.tileEntityClass = tileEntityClass;
        this.func_149647_a(ExtraAE.getCreativeTab());
    }

    public BlockBaseTileEntity(Material material, String name, Class<T> tileEntityClass) {
        super(material, "extraae", name);
        this.tileEntityClass = tileEntityClass;
        this.func_149647_a(ExtraAE.getCreativeTab());
    }

    /**
     * Declared as Class<? extends T> to match the interface, while the field holds exactly
     * Class<T>.
     */
    @Override
    public Class<? extends T> tileEntityClass() {
        return tileEntityClass;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return this.createTileEntityNew(world,meta);
    }

    public abstract C constructContainer(EntityPlayer player,T blockEntity);
    @Override
    public abstract G constructGui(C container);


    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // A func_70093_af click returns false; every other click returns true, whether or not a
        // tile is found.
        if (player.func_70093_af()) return false;
        if (!world.field_72995_K) {
            BaseTileEntity tileEntity = getTileEntityAt(world, x, y, z);
            if (tileEntity != null) {
                    Invoke.server(() -> {
                    });
                }
            }
        return true;
    }

    @Override
    public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase entity, ItemStack stack) {
        // Uses flag 2, with the facing that BlockCoreFacing derives from the placing entity.
        world.func_72921_c(posX,posY,posZ, BlockCoreFacing.getFacingFromEntity(entity), 2);
    }
}
