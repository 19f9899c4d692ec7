// Stand-in for AE2 IOrientable.
package appeng.api.util;

import net.minecraftforge.common.util.ForgeDirection;

public interface IOrientable {
    boolean canBeRotated();

    ForgeDirection getForward();

    ForgeDirection getUp();

    void setOrientation(ForgeDirection forward, ForgeDirection up);
}
