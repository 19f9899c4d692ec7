/*
 * Abstract base for ExtraAE blocks built on Applied Energistics' AEBaseTileBlock that carry a tile
 * of type T paired with a container C and a GUI G. The block creates its tile reflectively from
 * tileEntityClass and looks tiles up by position. It hands a found tile to the subclass's
 * constructContainer or constructGui. A click that player.func_70093_af() does not filter out
 * opens GUI number guiId on the server side, so setGuiId must run before the first click or id 0
 * is used.
 */
package ru.bravazo.extraae.common.block;

import appeng.block.AEBaseItemBlock;
import appeng.block.AEBaseTileBlock;
import appeng.client.gui.AEBaseGui;
import appeng.container.AEBaseContainer;
import appeng.tile.AEBaseTile;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.justagod.cutter.invoke.Invoke;
import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.simplecore.api.block.BlockCoreFacing;
import ru.bravazo.simplecore.api.block.IHasItemBlock;
import ru.bravazo.simplecore.api.gui.block.IBlockWithGui;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.simplecore.api.util.TileEntityUtils;

@SuppressWarnings("unchecked")
public abstract class BlockAEBaseTileEntity<T extends AEBaseTile, C extends AEBaseContainer, G extends AEBaseGui> extends AEBaseTileBlock implements IHasRegistrationName, IBlockWithGui<T, C, G>, IHasItemBlock<AEBaseItemBlock> {

    /**
     * Stays 0 until setGuiId runs; onActivated reads it through getGuiId.
     */
    private int guiId;
    public final Class<T> tileEntityClass;

    public void setGuiId(int guiId) {
        this.guiId = guiId;
    }

    @Override
    public int getGuiId(){
        return guiId;
    }

    @Override
    public Class<T> getTileEntityClass(){
        return tileEntityClass;
    }

    private final String registrationName;

    @Override
    public String getRegistrationName() {
        return registrationName;
    }

    /**
     * Keeps name unchanged as the registration name, while the material constructor prefixes it
     * with "extraae.".
     */
    public BlockAEBaseTileEntity(String name, Class<T> tileEntityClass) {
        super(Material.field_151576_e);
        this.tileEntityClass = tileEntityClass;
        registrationName = name;
        setTileEntity(tileEntityClass);
        func_149647_a(ExtraAE.getCreativeTab());
    }

    public BlockAEBaseTileEntity(Material material, String name, Class<T> tileEntityClass) {
        super(material);
        this.tileEntityClass = tileEntityClass;
        registrationName = "extraae."+name;
        setTileEntity(tileEntityClass);
        func_149647_a(ExtraAE.getCreativeTab());
    }

    /**
     * Needs an accessible no-argument constructor on tileEntityClass; if instantiation throws
     * InstantiationException or IllegalAccessException, the failure is logged and null is returned
     * instead of a tile.
     */
    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        try {
            return tileEntityClass.newInstance();
        } catch (InstantiationException |IllegalAccessException e) {
            ExtraAE.getInstance().getLogger().error("Failed to create instance of tile {}",tileEntityClass);
            return null;
        }
    }

    @Nullable
    @Override
    public T getTileEntityAt(World world, int posX, int posY, int posZ) {
        return TileEntityUtils.getTileEntity(world,posX,posY,posZ,tileEntityClass);
    }

    /**
     * Returns null when no tile of type T is at the position, so constructContainer only ever
     * receives a non-null tile; getGuiContainer applies the same rule before calling constructGui.
     */
    @Nullable
    @Override
    public C getContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
        T tileEntity = getTileEntityAt(world,posX,posY,posZ);
        return tileEntity == null?null:constructContainer(player,tileEntity);
    }

    @Nullable
    @Override
    public G getGuiContainer(EntityPlayer player, World world, int posX, int posY, int posZ) {
        T tileEntity = getTileEntityAt(world,posX,posY,posZ);
        return tileEntity == null?null:constructGui(player,tileEntity);
    }

    @Override
    public boolean onActivated(World world, int posX, int posY, int posZ, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // A func_70093_af click returns false and stays unhandled; every other click returns true,
        // even when no tile is found or world.field_72995_K is true.
        if (player.func_70093_af()) return false;
            if (!world.field_72995_K) {
                T tileEntity = getTileEntityAt(world,posX,posY,posZ);
                if (tileEntity != null) {
                    // Opens through ExtraAE's mod instance with getGuiId(), which is 0 unless
                    // setGuiId was called.
                    Invoke.server(() -> {
                        player.openGui(ExtraAE.getInstance(), getGuiId(), world, posX, posY, posZ);
                    });
                }
            }
        return true;
    }

    public abstract C constructContainer(EntityPlayer player,T tileEntity);

    public abstract G constructGui(EntityPlayer player,T tileEntity);

    @Override
    public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase entity, ItemStack stack) {
        // Writes the facing from BlockCoreFacing.getFacingFromEntity as the block metadata with
        // flag 2; the ItemStack is not consulted.
        world.func_72921_c(posX,posY,posZ, BlockCoreFacing.getFacingFromEntity(entity), 2);
    }

    @Override
    @NotNull
    public Class<AEBaseItemBlock> getItemClass() {
        return AEBaseItemBlock.class;
    }
}
