// Stand-in for AE2 PatternHelper: the details of an encoded pattern stack.
// Pattern NBT layout (this stand-in's): "in" and "out" are NBTTagLists of ItemStack compounds (an empty compound is an
// empty input slot, kept for position: getInputs() is positional, the condensed arrays merge equal kinds).
package appeng.helpers;

import appeng.api.AEApi;
import appeng.api.networking.crafting.ICraftingPatternDetails;
import appeng.api.storage.data.IAEItemStack;
import appeng.util.item.AEItemStack;
import appeng.util.item.ItemList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Every pattern is a processing one in this stub: the crafting and substitute flags that AE2 reads
 * from the tag are ignored, and there is no crafting-table result.
 */
public class PatternHelper implements ICraftingPatternDetails {
    private final ItemStack pattern;
    private final IAEItemStack[] in, condensedIn, condensedOut;

    public PatternHelper(ItemStack is) {
        NBTTagCompound tag = is.func_77978_p();
        if (tag == null) throw new IllegalArgumentException("not an encoded pattern");
        pattern = is;
        in = read(tag, "in");
        condensedIn = condense(in);
        condensedOut = condense(read(tag, "out"));
        if (condensedOut.length == 0) throw new IllegalArgumentException("pattern without output");
    }

    private static IAEItemStack[] read(NBTTagCompound tag, String name) {
        NBTTagList l = tag.func_150295_c(name, 10);
        IAEItemStack[] r = new IAEItemStack[l.func_74745_c()];
        for (int i = 0; i < r.length; i++) {
            NBTTagCompound c = l.func_150305_b(i);
            r[i] = c.func_82582_d() ? null : AEItemStack.create(ItemStack.func_77949_a(c));
        }
        return r;
    }

    private static IAEItemStack[] condense(IAEItemStack[] a) {
        ItemList l = new ItemList();
        for (IAEItemStack s : a) l.add(s);
        List<IAEItemStack> r = new ArrayList<>();
        for (IAEItemStack s : l) r.add(s);
        return r.toArray(new IAEItemStack[0]);
    }

    // an encoded pattern stack in this layout
    public static ItemStack encode(ItemStack[] inputs, ItemStack[] outputs) {
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("in", write(inputs));
        tag.func_74782_a("out", write(outputs));
        ItemStack is = AEApi.instance().definitions().items().encodedPattern().maybeStack(1).get();
        is.func_77982_d(tag);
        return is;
    }

    private static NBTTagList write(ItemStack[] stacks) {
        NBTTagList l = new NBTTagList();
        for (ItemStack s : stacks) {
            NBTTagCompound c = new NBTTagCompound();
            if (s != null) s.func_77955_b(c);
            l.func_74742_a(c);
        }
        return l;
    }

    @Override
    public ItemStack getPattern() {
        return pattern;
    }

    @Override
    public IAEItemStack[] getInputs() {
        return in;
    }

    @Override
    public IAEItemStack[] getCondensedInputs() {
        return condensedIn;
    }

    @Override
    public IAEItemStack[] getCondensedOutputs() {
        return condensedOut;
    }
}
