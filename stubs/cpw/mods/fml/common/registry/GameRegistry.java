// Stand-in for FML 1.7.10 GameRegistry: records blocks, items and tile entities by name.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameRegistry {
    public static final Map<String, Block> blocks = new LinkedHashMap<>();
    public static final Map<String, Item> items = new LinkedHashMap<>();
    public static final Map<String, Class<? extends TileEntity>> tiles = new LinkedHashMap<>();

    public static void registerItem(Item item, String name) {
        // The name is stored as given, without the mod id prefix that FML's registry adds.
        items.put(name, item);
        Item.REGISTRY.add(item);
    }

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name, Object... args) {
        try {
            Object[] a = new Object[args.length + 1];
            a[0] = block;
            System.arraycopy(args, 0, a, 1, args.length);
            ItemBlock item = null;
            for (Constructor<?> c : itemClass.getConstructors())
                if (c.getParameterCount() == a.length && c.getParameterTypes()[0].isInstance(block)) item = (ItemBlock) c.newInstance(a);
            if (item == null) throw new IllegalArgumentException("no constructor (Block...) in " + itemClass);
            blocks.put(name, block);
            registerItem(item, name);
            return block;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public static void registerTileEntity(Class<? extends TileEntity> tile, String id) {
        tiles.put(id, tile);
    }
}
