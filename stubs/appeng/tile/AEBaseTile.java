// Stand-in for AE2 AEBaseTile: a tile with an orientation saved in NBT.
package appeng.tile;

import appeng.api.util.IOrientable;
import appeng.helpers.ICustomNameObject;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class AEBaseTile extends TileEntity implements IOrientable, ICustomNameObject {
    private ForgeDirection forward = ForgeDirection.UNKNOWN;
    private ForgeDirection up = ForgeDirection.UNKNOWN;

    @Override
    public boolean canBeRotated() {
        return true;
    }

    @Override
    public ForgeDirection getForward() {
        return forward;
    }

    @Override
    public ForgeDirection getUp() {
        return up;
    }

    @Override
    public void setOrientation(ForgeDirection inForward, ForgeDirection inUp) {
        forward = inForward;
        up = inUp;
    }

    @Override
    public String getCustomName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean hasCustomName() {
        // Always false, because this stub stores no custom name. AE2's tile keeps a name that can
        // be set, saves it in NBT and reports whether one is set.
        return false;
    }

    @Override
    public void func_145841_b(NBTTagCompound data) {
        super.func_145841_b(data);
        data.func_74778_a("orientation_forward", forward.name());
        data.func_74778_a("orientation_up", up.name());
    }

    @Override
    public void func_145839_a(NBTTagCompound data) {
        super.func_145839_a(data);
        if (data.func_74764_b("orientation_forward")) forward = ForgeDirection.valueOf(data.func_74779_i("orientation_forward"));
        if (data.func_74764_b("orientation_up")) up = ForgeDirection.valueOf(data.func_74779_i("orientation_up"));
    }
}
