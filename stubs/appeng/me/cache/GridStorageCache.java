// Stand-in for AE2 GridStorageCache: the grid's storage, merging the cell handlers its machines offer, by priority.
package appeng.me.cache;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.networking.crafting.ICraftingGrid;
import appeng.api.networking.security.BaseActionSource;
import appeng.api.networking.storage.IStorageGrid;
import appeng.api.storage.ICellProvider;
import appeng.api.storage.IMEInventoryHandler;
import appeng.api.storage.IMEMonitor;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IItemList;
import appeng.me.Grid;
import appeng.me.GridNode;
import appeng.util.item.ItemList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class GridStorageCache implements IStorageGrid {
    private final Grid grid;
    private final Monitor monitor = new Monitor();

    public GridStorageCache(Grid g) {
        grid = g;
    }

    @Override
    public IMEMonitor<IAEItemStack> getItemInventory() {
        return monitor;
    }

    // read live from the grid's cell providers: highest provider priority first, then highest handler priority
    @SuppressWarnings("unchecked")
    private List<IMEInventoryHandler<IAEItemStack>> handlers() {
        List<IMEInventoryHandler<IAEItemStack>> r = new ArrayList<>();
        Map<IMEInventoryHandler<?>, Integer> prio = new IdentityHashMap<>();
        for (GridNode n : grid.nodes()) {
            if (!(n.getMachine() instanceof ICellProvider)) continue;
            ICellProvider p = (ICellProvider) n.getMachine();
            List<IMEInventoryHandler> cells = p.getCellArray(StorageChannel.ITEMS);
            if (cells == null) continue;
            for (IMEInventoryHandler h : cells) {
                if (h == null || h.getChannel() != StorageChannel.ITEMS) continue;
                r.add(h);
                prio.put(h, p.getPriority());
            }
        }
        r.sort(Comparator.<IMEInventoryHandler<IAEItemStack>>comparingInt(h -> -prio.get(h)).thenComparingInt(h -> -h.getPriority()));
        return r;
    }

    private CraftingGridCache crafting() {
        return (CraftingGridCache) grid.getCache(ICraftingGrid.class);
    }

    private static boolean can(IMEInventoryHandler<?> h, AccessRestriction a) {
        return h.getAccess().hasPermission(a);
    }

    private final class Monitor implements IMEMonitor<IAEItemStack> {
        @Override
        public IAEItemStack injectItems(IAEItemStack input, Actionable mode, BaseActionSource src) {
            // The source is only handed down to the cells, and no security permission is checked
            // here. AE2's network handler refuses sources that lack inject rights, or extract
            // rights when taking items.
            if (input == null || input.getStackSize() <= 0) return null;
            IAEItemStack left = crafting().intercept(input.copy(), mode);
            List<IMEInventoryHandler<IAEItemStack>> hs = handlers();
            for (int pass = 1; pass <= 2 && left != null; pass++) {
                for (IMEInventoryHandler<IAEItemStack> h : hs) {
                    if (left == null) break;
                    if (!can(h, AccessRestriction.WRITE) || !h.validForPass(pass) || !h.canAccept(left) || h.isPrioritized(left) != (pass == 1)) continue;
                    left = h.injectItems(left.copy(), mode, src);
                    if (left != null && left.getStackSize() <= 0) left = null;
                }
            }
            return left;
        }

        @Override
        public IAEItemStack extractItems(IAEItemStack request, Actionable mode, BaseActionSource src) {
            if (request == null || request.getStackSize() <= 0) return null;
            List<IMEInventoryHandler<IAEItemStack>> hs = handlers();
            IAEItemStack out = null;
            long need = request.getStackSize();
            for (int i = hs.size() - 1; i >= 0 && need > 0; i--) {
                IMEInventoryHandler<IAEItemStack> h = hs.get(i);
                if (!can(h, AccessRestriction.READ)) continue;
                IAEItemStack got = h.extractItems(request.copy().setStackSize(need), mode, src);
                if (got == null || got.getStackSize() <= 0) continue;
                long n = Math.min(need, got.getStackSize());
                need -= n;
                if (out == null) out = request.copy().setStackSize(n);
                else out.incStackSize(n);
            }
            return out;
        }

        @Override
        public IItemList<IAEItemStack> getAvailableItems(IItemList<IAEItemStack> out) {
            for (IMEInventoryHandler<IAEItemStack> h : handlers()) if (can(h, AccessRestriction.READ)) h.getAvailableItems(out);
            crafting().addCraftables(out);
            return out;
        }

        @Override
        public IItemList<IAEItemStack> getStorageList() {
            // Built afresh from every cell on each call. AE2's monitor keeps a cached list that
            // change notifications update.
            return getAvailableItems(new ItemList());
        }

        @Override
        public StorageChannel getChannel() {
            return StorageChannel.ITEMS;
        }

        @Override
        public AccessRestriction getAccess() {
            return AccessRestriction.READ_WRITE;
        }

        @Override
        public boolean isPrioritized(IAEItemStack input) {
            return false;
        }

        @Override
        public boolean canAccept(IAEItemStack input) {
            return true;
        }

        @Override
        public int getPriority() {
            return 0;
        }

        @Override
        public int getSlot() {
            return 0;
        }

        @Override
        public boolean validForPass(int pass) {
            return true;
        }
    }
}
