// Stand-in for AE2 IInterfaceHost: a tile or part that carries a DualityInterface.
package appeng.helpers;

import java.util.EnumSet;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public interface IInterfaceHost {
    DualityInterface getInterfaceDuality();

    // the sides it pushes items and patterns to
    EnumSet<ForgeDirection> getTargets();

    TileEntity getTileEntity();
}
