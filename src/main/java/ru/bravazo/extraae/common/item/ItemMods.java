/*
 * Base for the mod's items. It stores a name that doubles as the registration name, passes it to
 * inherited setters in the constructor (once with an "extraae:" prefix), and supplies getOrLast
 * for variant arrays.
 */
package ru.bravazo.extraae.common.item;

import net.minecraft.item.Item;

import org.jetbrains.annotations.NotNull;

import ru.bravazo.extraae.ExtraAE;
import ru.bravazo.simplecore.api.registry.IHasRegistrationName;

public class ItemMods extends Item implements IHasRegistrationName {
    private final String name;

    public String getName() {
        return name;
    }

    public ItemMods(String name) {
        this.name = name;
        func_77655_b(name);
        // Passes 64, true, the prefixed name and the mod's creative tab to the inherited setters,
        // for every subclass alike.
        func_77625_d(64);
        func_77627_a(true);
        func_111206_d("extraae:" + name);
        func_77637_a(ExtraAE.getCreativeTab());
    }

    @Override
    public @NotNull String getRegistrationName() {
        return name;
    }

    public <T> T getOrLast(T[] array, int index) {
        if (array == null || array.length == 0) {
            throw new IllegalArgumentException("Array is null or empty");
        }

        // Indices past the end clamp to the last element: length 4 and index 9 give element 3.
        // Negative indices are not clamped and throw.
        return array[index >= array.length ? array.length - 1 : index];
    }
}
