package ru.bravazo.extraae.utils;

import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.helpers.IInterfaceHost;
import appeng.me.helpers.AENetworkProxy;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * DualityInterface members that AE2 keeps private, exposed for TAdvancedDualityInterface, plus the
 * switch that lets an implementation take over the crafting-list update.
 */
public interface IDualityInterface {
    /**
     * The call* members run DualityInterface's own methods; the get* members hand out its state.
     */
    boolean callHasItemsToSend();

    boolean callHasWorkToDo();

    boolean getIsWorking();

    void callReadConfig();

    void callUpdateCraftingList();

    void callUpdatePlan(int slot);

    void callAddToCraftingList(ItemStack pattern);

    List<ICraftingPatternDetails> getCraftingList();

    AENetworkProxy getProxy();

    IInterfaceHost getInterfaceHost();

    /**
     * When true, DualityInterface's crafting-list update defers to updateCraftingListProxy.
     */
    boolean isOverrideDefault();

    /**
     * Runs in place of the default crafting-list update. It can use callAddToCraftingList and
     * getCraftingList to build the list itself.
     */
    void updateCraftingListProxy();
}
