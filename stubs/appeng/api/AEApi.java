// Stand-in for AE2 AEApi (with its registries, storage helper and definitions): what ExtraAE and the AE stand-ins call.
// AE's own crafting and interface blocks, its upgrade cards and its encoded pattern item are made and registered when definitions are first used.
package appeng.api;

import appeng.api.config.Upgrades;
import appeng.api.implementations.ICraftingPatternItem;
import appeng.api.implementations.items.IUpgradeModule;
import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.networking.crafting.ICraftingRequester;
import appeng.api.storage.ICellHandler;
import appeng.block.AEBaseItemBlock;
import appeng.block.crafting.BlockCraftingStorage;
import appeng.block.crafting.BlockCraftingUnit;
import appeng.block.misc.BlockInterface;
import appeng.helpers.PatternHelper;
import appeng.me.cache.CraftingLink;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public final class AEApi {
    private static final AEApi INSTANCE = new AEApi();
    private final Registries registries = new Registries();
    private final Storage storage = new Storage();
    private Definitions definitions;

    public static AEApi instance() {
        return INSTANCE;
    }

    public Registries registries() {
        return registries;
    }

    public Storage storage() {
        return storage;
    }

    public synchronized Definitions definitions() {
        if (definitions == null) definitions = new Definitions();
        return definitions;
    }

    public static final class Registries {
        private final CellRegistry cell = new CellRegistry();

        public CellRegistry cell() {
            return cell;
        }
    }

    public static final class CellRegistry {
        private final List<ICellHandler> handlers = new ArrayList<>();

        public void addCellHandler(ICellHandler h) {
            if (h != null) handlers.add(h);
        }

        public List<ICellHandler> getHandlers() {
            return Collections.unmodifiableList(handlers);
        }

        // the first added handler that reads the stack as a cell
        public ICellHandler getHandler(ItemStack is) {
            if (is == null) return null;
            for (ICellHandler h : handlers) if (h.isCell(is)) return h;
            return null;
        }
    }

    public static final class Storage {
        public ICraftingLink loadCraftingLink(NBTTagCompound tag, ICraftingRequester req) {
            return new CraftingLink(tag, req);
        }
    }

    // one block or item of AE, with a metadata/damage
    public static final class Definition {
        private final Block block;
        private final Item item;
        private final int meta;

        Definition(Block block, Item item, int meta) {
            this.block = block;
            this.item = item;
            this.meta = meta;
        }

        public Optional<Block> maybeBlock() {
            return Optional.ofNullable(block);
        }

        /**
         * Always present in this stub, whereas AE2 gives an empty Optional for a block or item
         * that is disabled in its config.
         */
        public Optional<ItemStack> maybeStack(int size) {
            return Optional.of(block != null ? new ItemStack(block, size, meta) : new ItemStack(item, size, meta));
        }
    }

    public static final class Definitions {
        private final Blocks blocks = new Blocks();
        private final Items items = new Items();
        private final Materials materials = new Materials();

        public Blocks blocks() {
            return blocks;
        }

        public Items items() {
            return items;
        }

        public Materials materials() {
            return materials;
        }
    }

    public static final class Blocks {
        private final Block unit = GameRegistry.registerBlock(new BlockCraftingUnit(), AEBaseItemBlock.class, "appliedenergistics2:tile.BlockCraftingUnit");
        private final Block storage = GameRegistry.registerBlock(new BlockCraftingStorage(), AEBaseItemBlock.class, "appliedenergistics2:tile.BlockCraftingStorage");
        private final Block iface = GameRegistry.registerBlock(new BlockInterface(), AEBaseItemBlock.class, "appliedenergistics2:tile.BlockInterface");

        // metadata 0 is the crafting unit, 1 the co-processor
        public Definition craftingUnit() {
            return new Definition(unit, null, 0);
        }

        public Definition craftingStorage1k() {
            return new Definition(storage, null, 0);
        }

        public Definition craftingStorage4k() {
            return new Definition(storage, null, 1);
        }

        public Definition craftingStorage16k() {
            return new Definition(storage, null, 2);
        }

        public Definition craftingStorage64k() {
            return new Definition(storage, null, 3);
        }

        public Definition iface() {
            return new Definition(iface, null, 0);
        }
    }

    public static final class Items {
        private final Item pattern = register(new EncodedPattern(), "appliedenergistics2:item.ItemEncodedPattern");

        public Definition encodedPattern() {
            return new Definition(null, pattern, 0);
        }
    }

    public static final class Materials {
        private final Item card = register(new UpgradeCard(), "appliedenergistics2:item.ItemMultiMaterial");

        // the damage of a card is its Upgrades ordinal
        public Definition cardSpeed() {
            return new Definition(null, card, Upgrades.SPEED.ordinal());
        }
    }

    private static Item register(Item item, String name) {
        GameRegistry.registerItem(item, name);
        return item;
    }

    // AE's upgrade cards (acceleration card = SPEED), one item by damage
    public static final class UpgradeCard extends Item implements IUpgradeModule {
        UpgradeCard() {
            func_77627_a(true);
            func_77655_b("appliedenergistics2.ItemMultiMaterial");
        }

        @Override
        public Upgrades getType(ItemStack is) {
            int d = is.func_77960_j();
            return d >= 0 && d < Upgrades.values().length ? Upgrades.values()[d] : null;
        }
    }

    // AE's encoded pattern (layout in PatternHelper)
    public static final class EncodedPattern extends Item implements ICraftingPatternItem {
        EncodedPattern() {
            func_77625_d(1);
            func_77655_b("appliedenergistics2.ItemEncodedPattern");
        }

        @Override
        public ICraftingPatternDetails getPatternForItem(ItemStack is, World w) {
            try {
                return new PatternHelper(is);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }
}
