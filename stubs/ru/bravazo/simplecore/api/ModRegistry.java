// Stand-in for SimpleCore ModRegistry: registers blocks, items, tiles, GUIs, event handlers and messages through FML.
package ru.bravazo.simplecore.api;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

import ru.bravazo.simplecore.api.block.IHasItemBlock;
import ru.bravazo.simplecore.api.gui.block.IBlockWithGui;
import ru.bravazo.simplecore.api.network.IMessage;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.ticglib.api.common.block.IBlockTileEntityWithGui;

public abstract class ModRegistry<T extends IMod> extends ModComponent<T> {
    public ModRegistry(T mod) {
        super(mod);
    }

    public abstract void registerBlocks(boolean clientSide);

    public abstract void registerItems(boolean clientSide);

    public abstract void registerFluids(boolean clientSide);

    public abstract void registerRecipes(boolean clientSide);

    public Block registerBlock(Block block, boolean clientSide) {
        String name = block instanceof IHasRegistrationName r ? r.getRegistrationName() : block.getClass().getSimpleName();
        Class<? extends ItemBlock> item = block instanceof IHasItemBlock<?> h ? h.getItemClass() : ItemBlock.class;
        GameRegistry.registerBlock(block, item, name);
        // The class of the tile the block builds is registered under the block's name.
        TileEntity tile = block.createTileEntity(null, 0);
        if (tile != null) GameRegistry.registerTileEntity(tile.getClass(), name);
        if (block instanceof IBlockWithGui<?, ?, ?> || block instanceof IBlockTileEntityWithGui<?, ?, ?>) mod.getGuiManager().register(mod, block);
        return block;
    }

    public Item registerItem(Item item, boolean clientSide) {
        GameRegistry.registerItem(item, item instanceof IHasRegistrationName r ? r.getRegistrationName() : item.getClass().getSimpleName());
        return item;
    }

    public void registerEventHandler(Object handler) {
        FMLCommonHandler.instance().bus().register(handler);
    }

    public void registerMessage(Class<? extends IMessage> message) {
        mod.getNetworkManager().registerMessage(message);
    }
}
