// Stand-in for AE2 DualityInterface: an ME interface's config, storage and patterns. A config slot draws its item from the
// grid into the storage slot on ticks (extra goes back); patterns are offered to the grid's crafting cache and pushed to adjacent
// crafting machines or inventories. The call* members are the ones ExtraAE's IDualityInterface reaches.
package appeng.helpers;

import appeng.api.config.Actionable;
import appeng.api.config.Settings;
import appeng.api.config.Upgrades;
import appeng.api.config.YesNo;
import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.implementations.IUpgradeableHost;
import appeng.api.implementations.items.IUpgradeModule;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingMachine;
import appeng.api.networking.crafting.ICraftingMedium;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.crafting.ICraftingProviderHelper;
import appeng.api.networking.events.MENetworkCraftingPatternChange;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.util.IConfigManager;
import appeng.me.GridAccessException;
import appeng.me.helpers.AENetworkProxy;
import appeng.tile.inventory.AppEngInternalAEInventory;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.IAEAppEngInventory;
import appeng.tile.inventory.InvOperation;
import appeng.util.ConfigManager;
import appeng.util.IConfigManagerHost;
import appeng.util.Platform;
import appeng.util.inv.WrapperInvSlot;
import appeng.util.item.AEItemStack;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class DualityInterface implements IGridTickable, IAEAppEngInventory, IConfigManagerHost, ICraftingProvider, ICraftingMedium, IPriorityHost {
    private final AENetworkProxy gridProxy;
    private final IInterfaceHost iHost;
    private final BaseActionSource mySource = new BaseActionSource();
    private final ConfigManager cm = new ConfigManager(this);
    private final AppEngInternalInventory upgrades = new AppEngInternalInventory(this, 1);
    private final AppEngInternalInventory patterns = new AppEngInternalInventory(this, 9);
    // these five are replaced by reflection (ExtraAE's TAdvancedDualityInterface), so they are read on each use
    private AppEngInternalAEInventory config = new AppEngInternalAEInventory(this, 9);
    private AppEngInternalInventory storage = new AppEngInternalInventory(this, 9);
    private WrapperInvSlot slotInv = new WrapperInvSlot(storage);
    private IAEItemStack[] requireWork = new IAEItemStack[9];
    private int[] sides = {0, 1, 2, 3, 4, 5, 6, 7, 8};
    private List<ICraftingPatternDetails> craftingList;
    private final List<ItemStack> waitingToSend = new ArrayList<>();
    private boolean isWorking;
    private int priority;

    public DualityInterface(AENetworkProxy networkProxy, IInterfaceHost ih) {
        gridProxy = networkProxy;
        iHost = ih;
        cm.registerSetting(Settings.BLOCK, YesNo.NO);
        cm.registerSetting(Settings.INTERFACE_TERMINAL, YesNo.YES);
    }

    public AENetworkProxy getProxy() {
        return gridProxy;
    }

    public IInterfaceHost getInterfaceHost() {
        return iHost;
    }

    public IUpgradeableHost getHost() {
        return iHost instanceof IUpgradeableHost ? (IUpgradeableHost) iHost : null;
    }

    public AppEngInternalAEInventory getConfig() {
        return config;
    }

    public AppEngInternalInventory getStorage() {
        return storage;
    }

    public AppEngInternalInventory getPatterns() {
        return patterns;
    }

    public IConfigManager getConfigManager() {
        return cm;
    }

    public boolean getIsWorking() {
        return isWorking;
    }

    public List<ICraftingPatternDetails> getCraftingList() {
        return craftingList;
    }

    public IInventory getInventoryByName(String name) {
        switch (name) {
            case "storage": return storage;
            case "patterns": return patterns;
            case "config": return config;
            case "upgrades": return upgrades;
            default: return null;
        }
    }

    public int getInstalledUpgrades(Upgrades u) {
        int n = 0;
        for (ItemStack is : upgrades) if (is != null && is.func_77973_b() instanceof IUpgradeModule && ((IUpgradeModule) is.func_77973_b()).getType(is) == u) n++;
        return n;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    /**
     * Only stores the value in this stub; AE2 also marks its host dirty and reposts the crafting
     * pattern change.
     */
    @Override
    public void setPriority(int p) {
        priority = p;
    }

    @Override
    public void updateSetting(IConfigManager manager, Enum settingName, Enum newValue) {
    }

    /**
     * Empty in this stub; AE2 passes this on to its host so the change is saved.
     */
    @Override
    public void saveChanges() {
    }

    // the host became part of a grid
    public void initialize() {
        callReadConfig();
        callUpdateCraftingList();
    }

    // ---- ExtraAE's overridable crafting-list update
    public boolean isOverrideDefault() {
        return false;
    }

    public void updateCraftingListProxy() {
    }

    public void callUpdateCraftingList() {
        if (isOverrideDefault()) {
            updateCraftingListProxy();
            return;
        }
        if (!gridProxy.isReady()) return;
        craftingList = null;
        for (ItemStack is : getPatterns()) callAddToCraftingList(is);
        postPatternChange();
    }

    public void callAddToCraftingList(ItemStack is) {
        if (is == null || !(is.func_77973_b() instanceof ICraftingPatternItem)) return;
        TileEntity te = iHost.getTileEntity();
        ICraftingPatternDetails d = ((ICraftingPatternItem) is.func_77973_b()).getPatternForItem(is, te == null ? null : te.field_145850_b);
        if (d == null) return;
        if (craftingList == null) craftingList = new ArrayList<>();
        craftingList.add(d);
    }

    private void postPatternChange() {
        try {
            gridProxy.getGrid().postEvent(new MENetworkCraftingPatternChange(this, gridProxy.getNode()));
        } catch (GridAccessException e) {
            // not on a grid yet: the list is offered when the grid asks
        }
    }

    @Override
    public void provideCrafting(ICraftingProviderHelper craftingTracker) {
        if (gridProxy.isActive() && craftingList != null) for (ICraftingPatternDetails d : craftingList) craftingTracker.addCraftingOption(this, d);
    }

    // ---- config -> storage plans
    public void callReadConfig() {
        for (int x = 0; x < config.func_70302_i_(); x++) callUpdatePlan(x);
        wake(callHasWorkToDo());
    }

    public void callUpdatePlan(int slot) {
        IAEItemStack req = config.getAEStackInSlot(slot);
        ItemStack stored = storage.func_70301_a(slot);
        IAEItemStack work = null;
        if (req != null && stored != null && req.isSameType(stored)) {
            long diff = req.getStackSize() - stored.field_77994_a;
            if (diff != 0) work = req.copy().setStackSize(diff);
        } else if (stored != null) {
            work = AEItemStack.create(stored).setStackSize(-stored.field_77994_a);
        } else if (req != null) {
            work = req.copy();
        }
        requireWork[slot] = work;
    }

    public boolean callHasWorkToDo() {
        if (callHasItemsToSend()) return true;
        for (IAEItemStack w : requireWork) if (w != null) return true;
        return false;
    }

    public boolean callHasItemsToSend() {
        return !waitingToSend.isEmpty();
    }

    private void wake(boolean work) {
        try {
            if (work) gridProxy.getTick().alertDevice(gridProxy.getNode());
            else gridProxy.getTick().sleepDevice(gridProxy.getNode());
        } catch (GridAccessException e) {
            // ticks start when the host joins a grid
        }
    }

    // moves items between the grid and storage slot x: a positive plan draws from the grid, a negative one returns
    private boolean usePlan(int x, IAEItemStack itemStack) {
        IInventory inv = slotInv.getInventory();
        isWorking = true;
        boolean changed = false;
        try {
            IMEMonitor<IAEItemStack> net = gridProxy.getStorage().getItemInventory();
            ItemStack cur = inv.func_70301_a(x);
            // With a crafting card installed, AE2 requests a craft of what the grid lacks; this
            // stub only moves stock.
            if (itemStack.getStackSize() > 0) {
                int room = inv.func_70297_j_() - (cur == null ? 0 : cur.field_77994_a);
                IAEItemStack got = room <= 0 ? null : net.extractItems(itemStack.copy().setStackSize(Math.min(room, itemStack.getStackSize())), Actionable.MODULATE, mySource);
                if (got != null) {
                    ItemStack put = got.getItemStack();
                    if (cur != null) put.field_77994_a += cur.field_77994_a;
                    inv.func_70299_a(x, put);
                    changed = true;
                }
            } else if (cur != null) {
                long give = Math.min(-itemStack.getStackSize(), cur.field_77994_a);
                IAEItemStack left = net.injectItems(AEItemStack.create(cur).setStackSize(give), Actionable.MODULATE, mySource);
                long stored = give - (left == null ? 0 : left.getStackSize());
                if (stored > 0) {
                    ItemStack rest = cur.func_77946_l();
                    rest.field_77994_a -= (int) stored;
                    inv.func_70299_a(x, rest.field_77994_a > 0 ? rest : null);
                    changed = true;
                }
            }
        } catch (GridAccessException e) {
            // not on a grid: nothing moves
        }
        isWorking = false;
        callUpdatePlan(x);
        return changed;
    }

    // items a pushed pattern could not place yet go out to the given sides
    private void pushItemsOut(EnumSet<ForgeDirection> possibleDirections) {
        for (Iterator<ItemStack> i = waitingToSend.iterator(); i.hasNext(); ) {
            ItemStack s = i.next();
            for (ForgeDirection d : possibleDirections) {
                TileEntity te = neighbour(d);
                if (te instanceof IInventory && !(te instanceof IInterfaceHost)) s = Platform.insert((IInventory) te, s, false);
                if (s == null) break;
            }
            if (s == null) i.remove();
        }
    }

    private TileEntity neighbour(ForgeDirection d) {
        TileEntity te = iHost.getTileEntity();
        return te.field_145850_b.func_147438_o(te.field_145851_c + d.offsetX, te.field_145848_d + d.offsetY, te.field_145849_e + d.offsetZ);
    }

    @Override
    public TickingRequest getTickingRequest(IGridNode node) {
        return new TickingRequest(5, 120, !callHasWorkToDo(), true);
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        if (!gridProxy.isActive()) return TickRateModulation.SLEEP;
        if (callHasItemsToSend()) pushItemsOut(iHost.getTargets());
        boolean did = false;
        for (int i = 0; i < requireWork.length; i++) if (requireWork[i] != null) did |= usePlan(i, requireWork[i]);
        return callHasWorkToDo() ? (did ? TickRateModulation.URGENT : TickRateModulation.SLOWER) : TickRateModulation.SLEEP;
    }

    @Override
    public void onChangeInventory(IInventory inv, int slot, InvOperation mc, ItemStack removed, ItemStack added) {
        if (isWorking) return;
        if (inv == config) callReadConfig();
        else if (inv == patterns && (removed != null || added != null)) callUpdateCraftingList();
        else if (inv == storage && slot >= 0) {
            callUpdatePlan(slot);
            wake(callHasWorkToDo());
        }
    }

    // ---- pattern pushing (ICraftingMedium)
    private boolean blocking() {
        return cm.getSetting(Settings.BLOCK) == YesNo.YES;
    }

    /**
     * Only leftover items count here; AE2 in blocking mode is also busy when every target
     * inventory holds items.
     */
    @Override
    public boolean isBusy() {
        return callHasItemsToSend();
    }

    // to the first target side that is a crafting machine taking plans, or an inventory that takes every ingredient
    @Override
    public boolean pushPattern(ICraftingPatternDetails patternDetails, InventoryCrafting table) {
        // AE2 also refuses a pattern missing from its crafting list; this stub does not check.
        if (callHasItemsToSend() || !gridProxy.isActive()) return false;
        for (ForgeDirection d : iHost.getTargets()) {
            TileEntity te = neighbour(d);
            if (te == null || te instanceof IInterfaceHost) continue;
            if (te instanceof ICraftingMachine) {
                ICraftingMachine cm = (ICraftingMachine) te;
                if (cm.acceptsPlans() && cm.pushPattern(patternDetails, table, d.getOpposite())) return true;
                continue;
            }
            if (!(te instanceof IInventory)) continue;
            IInventory target = (IInventory) te;
            if (blocking() && !isEmpty(target)) continue;
            boolean fits = true;
            for (int i = 0; i < table.func_70302_i_() && fits; i++) fits = Platform.insert(target, table.func_70301_a(i), true) == null;
            if (!fits) continue;
            for (int i = 0; i < table.func_70302_i_(); i++) {
                ItemStack left = Platform.insert(target, table.func_70301_a(i), false);
                if (left != null) waitingToSend.add(left);
            }
            return true;
        }
        return false;
    }

    private static boolean isEmpty(IInventory inv) {
        for (int i = 0; i < inv.func_70302_i_(); i++) if (inv.func_70301_a(i) != null) return false;
        return true;
    }

    public void addDrops(List<ItemStack> drops) {
        for (AppEngInternalInventory inv : new AppEngInternalInventory[] {patterns, storage, upgrades})
            for (ItemStack is : inv) if (is != null) drops.add(is);
        drops.addAll(waitingToSend);
    }

    public void writeToNBT(NBTTagCompound data) {
        config.writeToNBT(data, "config");
        patterns.writeToNBT(data, "patterns");
        storage.writeToNBT(data, "storage");
        upgrades.writeToNBT(data, "upgrades");
        cm.writeToNBT(data);
        data.func_74768_a("priority", priority);
        NBTTagList waiting = new NBTTagList();
        for (ItemStack is : waitingToSend) {
            NBTTagCompound t = new NBTTagCompound();
            is.func_77955_b(t);
            waiting.func_74742_a(t);
        }
        data.func_74782_a("waitingToSend", waiting);
    }

    public void readFromNBT(NBTTagCompound data) {
        config.readFromNBT(data, "config");
        patterns.readFromNBT(data, "patterns");
        storage.readFromNBT(data, "storage");
        upgrades.readFromNBT(data, "upgrades");
        cm.readFromNBT(data);
        priority = data.func_74762_e("priority");
        waitingToSend.clear();
        NBTTagList waiting = data.func_150295_c("waitingToSend", 10);
        for (int i = 0; i < waiting.func_74745_c(); i++) waitingToSend.add(ItemStack.func_77949_a(waiting.func_150305_b(i)));
        callReadConfig();
        callUpdateCraftingList();
    }
}
