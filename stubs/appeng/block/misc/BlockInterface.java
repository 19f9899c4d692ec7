// Stand-in for AE2 BlockInterface: the ME interface block; rotating it points the interface at a side.
package appeng.block.misc;

import appeng.api.util.IOrientable;
import appeng.block.AEBaseTileBlock;
import appeng.tile.misc.TileInterface;

import net.minecraft.block.material.Material;
import net.minecraftforge.common.util.ForgeDirection;

public class BlockInterface extends AEBaseTileBlock {
    public BlockInterface() {
        super(Material.field_151573_f);
        setTileEntity(TileInterface.class);
        func_149663_c("appliedenergistics2.BlockInterface");
    }

    @Override
    protected boolean hasCustomRotation() {
        return true;
    }

    @Override
    protected void customRotateBlock(IOrientable rotatable, ForgeDirection axis) {
        if (rotatable instanceof TileInterface) ((TileInterface) rotatable).setSide(axis);
    }
}
