// Stand-in for Forge 1.7.10 OreDictionary: ore names with their stacks.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class OreDictionary {
    private static final Map<String, ArrayList<ItemStack>> ores = new LinkedHashMap<>();

    public static void registerOre(String name, ItemStack stack) {
        // Unlike Forge, no OreRegisterEvent is posted for the new entry.
        getOres(name).add(stack.func_77946_l());
    }

    public static ArrayList<ItemStack> getOres(String name) {
        return ores.computeIfAbsent(name, n -> new ArrayList<>());
    }

    public static String[] getOreNames() {
        return ores.keySet().toArray(new String[0]);
    }
}
