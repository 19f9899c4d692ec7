// Stand-in for AE2 CraftingLink: ties a requester to the CPU running its job, by crafting id (survives NBT).
package appeng.me.cache;

import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.me.cluster.implementations.CraftingCPUCluster;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class CraftingLink implements ICraftingLink {
    // the newest link object per running job id: a link loaded from NBT takes over from the one it was saved from
    private static final Map<String, CraftingLink> LIVE = new HashMap<>();
    private final String id;
    private final ICraftingRequester req;
    private boolean canceled, done;
    private CraftingCPUCluster cpu;

    public CraftingLink(String id, ICraftingRequester req, CraftingCPUCluster cpu) {
        this.id = id;
        this.req = req;
        this.cpu = cpu;
        LIVE.put(id, this);
    }

    public CraftingLink(NBTTagCompound tag, ICraftingRequester req) {
        id = tag.func_74779_i("CraftID");
        canceled = tag.func_74767_n("canceled");
        done = tag.func_74767_n("done");
        this.req = req;
        CraftingLink old = LIVE.get(id);
        if (old != null) cpu = old.cpu;
        if (!canceled && !done) LIVE.put(id, this);
    }

    public static CraftingLink live(String id) {
        return LIVE.get(id);
    }

    public ICraftingRequester getRequester() {
        return req;
    }

    // the CPU ended the job
    public void finish(boolean wasCanceled) {
        if (wasCanceled) canceled = true;
        else done = true;
        LIVE.remove(id, this);
        if (req != null) req.jobStateChange(this);
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public void cancel() {
        if (done || canceled) return;
        if (cpu != null && cpu.isBusy()) cpu.cancel();
        else finish(true);
    }

    @Override
    public void writeToNBT(NBTTagCompound tag) {
        tag.func_74778_a("CraftID", id);
        tag.func_74757_a("canceled", canceled);
        tag.func_74757_a("done", done);
    }

    public String getCraftingID() {
        return id;
    }
}
