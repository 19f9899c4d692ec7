// Stand-in for AE2 ICraftingLink: a requester's handle on a running crafting job.
package appeng.api.networking.crafting;

import net.minecraft.nbt.NBTTagCompound;

public interface ICraftingLink {
    boolean isCanceled();

    boolean isDone();

    void cancel();

    void writeToNBT(NBTTagCompound tag);
}
