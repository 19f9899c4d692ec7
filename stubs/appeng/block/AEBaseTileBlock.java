// Stand-in for AE2 AEBaseTileBlock: a block with an AE tile; right-click goes to onActivated, rotation to the tile.
package appeng.block;

import appeng.api.util.IOrientable;
import appeng.tile.AEBaseTile;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

public abstract class AEBaseTileBlock extends AEBaseBlock {
    private Class<? extends TileEntity> tileEntityType;

    protected AEBaseTileBlock(Material mat) {
        super(mat);
    }

    protected void setTileEntity(Class<? extends TileEntity> c) {
        tileEntityType = c;
    }

    public Class<? extends TileEntity> getTileEntityClass() {
        return tileEntityType;
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        try {
            return getTileEntityClass().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends AEBaseTile> T getTileEntity(IBlockAccess w, int x, int y, int z) {
        TileEntity te = w.func_147438_o(x, y, z);
        Class<? extends TileEntity> c = getTileEntityClass();
        return c != null && c.isInstance(te) ? (T) te : null;
    }

    @Override
    public boolean func_149727_a(World w, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return onActivated(w, x, y, z, player, side, hitX, hitY, hitZ);
    }

    public boolean onActivated(World w, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    protected boolean hasCustomRotation() {
        return false;
    }

    protected void customRotateBlock(IOrientable rotatable, ForgeDirection axis) {
    }

    // Forge's rotateBlock: a custom rotation, or the tile faces the axis
    public boolean rotateBlock(World w, int x, int y, int z, ForgeDirection axis) {
        TileEntity te = w.func_147438_o(x, y, z);
        if (!(te instanceof IOrientable)) return false;
        IOrientable o = (IOrientable) te;
        // AE2 checks canBeRotated first and turns both forward and up around the axis; this stub
        // skips that check for a custom rotation and otherwise points forward straight at the
        // axis.
        if (hasCustomRotation()) customRotateBlock(o, axis);
        else if (o.canBeRotated()) o.setOrientation(axis, o.getUp());
        else return false;
        return true;
    }
}
