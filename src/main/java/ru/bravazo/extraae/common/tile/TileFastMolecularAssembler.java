/*
 * Crafting machine driven by pushPattern and the server tick. pushPattern copies a pattern's
 * ingredients into slots 0..8 of mac and records the output and the side the pattern came from.
 * Each tick adds progress while redstone allows it; at 100 the ingredient slots are cleared and
 * the output moves to slot 9. pushOut then tries every tick to empty slot 9 into adjacent
 * inventories. result is both the job's output and its busy flag, and onChangeInventory cancels
 * the job when an ingredient is removed.
 */
package ru.bravazo.extraae.common.tile;

import appeng.api.config.RedstoneMode;
import appeng.api.config.Settings;
import appeng.api.config.Upgrades;
import appeng.api.implementations.IUpgradeableHost;
import appeng.api.implementations.items.IUpgradeModule;
import appeng.api.networking.crafting.ICraftingMachine;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.util.IConfigManager;
import appeng.tile.AEBaseTile;
import appeng.tile.inventory.AppEngInternalInventory;
import appeng.tile.inventory.IAEAppEngInventory;
import appeng.tile.inventory.InvOperation;
import appeng.util.ConfigManager;
import appeng.util.IConfigManagerHost;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * Crafting machine fed by an adjacent interface: it holds one pattern's ingredients in the grid
 * slots, crafts when its progress reaches 100 and pushes the output to a neighbouring inventory.
 */
public class TileFastMolecularAssembler extends AEBaseTile implements IUpgradeableHost, IConfigManagerHost, IAEAppEngInventory, ICraftingMachine {

    /**
     * Slots 0..8 hold the pattern's ingredients; slot 9 holds the finished output until it is
     * pushed out.
     */
    private final AppEngInternalInventory mac = new AppEngInternalInventory(this, 10);
    /**
     * Upgrade cards; getInstalledUpgrades sums the stack sizes of matching cards here.
     */
    private final AppEngInternalInventory upgrades = new AppEngInternalInventory(this, 5);
    private final ConfigManager settings = new ConfigManager(this);
    /**
     * Output of the pattern being crafted; null while idle.
     */
    private ItemStack result;
    /**
     * Side the current pattern arrived from; it is UNKNOWN until the first pattern, and pushOut
     * offers to it last.
     */
    private ForgeDirection ejectSide = ForgeDirection.UNKNOWN;
    /**
     * Percent of the current job, 0..100. It is reset to 0 when a job starts, finishes or is
     * cancelled.
     */
    private int progress;

    public TileFastMolecularAssembler() {
        settings.registerSetting(Settings.REDSTONE_CONTROLLED, RedstoneMode.IGNORE);
    }

    public int getCraftingProgress() {
        return progress;
    }

    @Override
    public boolean acceptsPlans() {
        // Busy while any slot, including an unpushed output in slot 9, holds an item, or while a
        // job is recorded.
        for (final ItemStack is : mac) if (is != null) return false;
        return result == null;
    }

    @Override
    public boolean pushPattern(final ICraftingPatternDetails details, final InventoryCrafting table, final ForgeDirection side) {
        if (!acceptsPlans()) return false;
        for (int i = 0; i < 9; i++) {
            // A table with fewer than nine slots leaves the remaining grid slots empty. Each stack
            // is copied, so later changes to the table do not reach these slots.
            final ItemStack is = i < table.func_70302_i_() ? table.func_70301_a(i) : null;
            mac.func_70299_a(i, is == null ? null : is.func_77946_l());
        }
        // Only the first condensed output is crafted. result is set after the slots are written,
        // so while those writes happen onChangeInventory sees no job to cancel.
        result = details.getCondensedOutputs()[0].getItemStack();
        ejectSide = side;
        progress = 0;
        return true;
    }

    @Override
    public void func_145845_h() {
        super.func_145845_h();
        // Nothing runs before the world is set or on the client, so only the server copy crafts
        // and pushes.
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        if (result != null && canWork()) {
            // Each tick adds 10% plus 10% per acceleration card: 10 ticks bare, 2 with five cards.
            progress = Math.min(100, progress + 10 * (1 + Math.min(5, getInstalledUpgrades(Upgrades.SPEED))));
            // At completion, clearing slots 0..8 consumes the ingredients and the output lands in
            // slot 9, where pushOut below can already move it this tick.
            if (progress >= 100) {
                final ItemStack out = result;
                // result is cleared before the slots, so removing the ingredients below does not
                // count as a cancelled job.
                result = null;
                progress = 0;
                for (int i = 0; i < 9; i++) mac.func_70299_a(i, null);
                mac.func_70299_a(9, out);
            }
        }
        pushOut();
    }

    // The redstone mode counts only with a redstone card, as its button shows only then.
    private boolean canWork() {
        final Enum<?> mode = settings.getSetting(Settings.REDSTONE_CONTROLLED);
        // With a redstone card, LOW_SIGNAL works only while the block is unpowered, and every
        // other non-IGNORE mode works only while it is powered. For example, LOW_SIGNAL with no
        // signal compares true != false and works.
        return mode == RedstoneMode.IGNORE || getInstalledUpgrades(Upgrades.REDSTONE) == 0
            || (mode == RedstoneMode.LOW_SIGNAL) != field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e);
    }

    @Override
    public int getInstalledUpgrades(final Upgrades u) {
        int cards = 0;
        for (final ItemStack is : upgrades) {
            // Counts items, not stacks: one stack of three speed cards counts as three, and the
            // tick caps the speed total at five.
            if (is != null && is.func_77973_b() instanceof IUpgradeModule && ((IUpgradeModule) is.func_77973_b()).getType(is) == u) cards += is.field_77994_a;
        }
        return cards;
    }

    /**
     * Offers the output to every neighbouring inventory, the side the pattern came from last.
     */
    private void pushOut() {
        ItemStack out = mac.func_70301_a(9);
        if (out == null) return;
        // Works on a copy. Slot 9 is rewritten once at the end with what remains, or null when
        // everything was placed.
        out = out.func_77946_l();
        // Pass 0 offers to every side except ejectSide, and pass 1 offers only to ejectSide. Each
        // insert may take part of the stack, and the offers stop once nothing is left.
        for (int pass = 0; pass < 2 && out != null; pass++) {
            for (final ForgeDirection d : ForgeDirection.VALID_DIRECTIONS) {
                if (out == null || (d == ejectSide) != (pass == 1)) continue;
                final TileEntity te = field_145850_b.func_147438_o(field_145851_c + d.offsetX, field_145848_d + d.offsetY, field_145849_e + d.offsetZ);
                if (te instanceof IInventory) out = insert((IInventory) te, out);
            }
        }
        mac.func_70299_a(9, out);
    }

    private static ItemStack insert(final IInventory inv, final ItemStack is) {
        // An empty slot that accepts the item gets up to max, and a slot holding the same item and
        // tags below max is topped up. For example, with max 64 and 100 items, an empty first slot
        // takes 64 and leaves 36 for later slots.
        for (int i = 0; i < inv.func_70302_i_() && is.field_77994_a > 0; i++) {
            final ItemStack there = inv.func_70301_a(i);
            // The slot limit is the smaller of the inventory's stack limit and the item's own; 64
            // and 16 give 16.
            final int max = Math.min(inv.func_70297_j_(), is.func_77976_d());
            if (there == null && inv.func_94041_b(i, is)) {
                final ItemStack put = is.func_77946_l();
                put.field_77994_a = Math.min(max, is.field_77994_a);
                is.field_77994_a -= put.field_77994_a;
                inv.func_70299_a(i, put);
            } else if (there != null && there.func_77969_a(is) && ItemStack.func_77970_a(there, is) && there.field_77994_a < max) {
                final int n = Math.min(max - there.field_77994_a, is.field_77994_a);
                there.field_77994_a += n;
                is.field_77994_a -= n;
                inv.func_70299_a(i, there);
            }
        }
        // Null tells pushOut that the whole stack was placed.
        return is.field_77994_a > 0 ? is : null;
    }

    @Override
    public IInventory getInventoryByName(final String name) {
        // Any name other than mac or upgrades gives null.
        return "mac".equals(name) ? mac : "upgrades".equals(name) ? upgrades : null;
    }

    @Override
    public IConfigManager getConfigManager() {
        return settings;
    }

    @Override
    public void updateSetting(final IConfigManager manager, final Enum settingName, final Enum newValue) {
    }

    @Override
    public void saveChanges() {
    }

    @Override
    public void onChangeInventory(final IInventory inv, final int slot, final InvOperation mc, final ItemStack removed, final ItemStack added) {
        // An ingredient taken from the grid mid-job ends the job; what is left stays until taken too.
        if (inv == mac && slot < 9 && removed != null && result != null) {
            result = null;
            progress = 0;
        }
    }

    @Override
    public void func_145841_b(final NBTTagCompound tag) {
        super.func_145841_b(tag);
        mac.writeToNBT(tag, "mac");
        upgrades.writeToNBT(tag, "upgrades");
        settings.writeToNBT(tag);
        tag.func_74768_a("progress", progress);
        // The side is stored as its ordinal and read back with getOrientation; a missing tag reads
        // 0, which is DOWN.
        tag.func_74768_a("eject", ejectSide.ordinal());
        // Written only during a job, so a save without it loads as an idle machine.
        if (result != null) {
            final NBTTagCompound r = new NBTTagCompound();
            result.func_77955_b(r);
            tag.func_74782_a("result", r);
        }
    }

    @Override
    public void func_145839_a(final NBTTagCompound tag) {
        super.func_145839_a(tag);
        mac.readFromNBT(tag, "mac");
        upgrades.readFromNBT(tag, "upgrades");
        settings.readFromNBT(tag);
        progress = tag.func_74762_e("progress");
        ejectSide = ForgeDirection.getOrientation(tag.func_74762_e("eject"));
        result = tag.func_74764_b("result") ? ItemStack.func_77949_a(tag.func_74775_l("result")) : null;
    }
}
