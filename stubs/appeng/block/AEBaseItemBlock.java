// Stand-in for AE2 AEBaseItemBlock: item form of an AE block; damage = metadata, name from the block.
package appeng.block;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class AEBaseItemBlock extends ItemBlock {
    public AEBaseItemBlock(Block id) {
        super(id);
        func_77627_a(true);
    }

    public int func_77647_b(int dmg) {
        return dmg;
    }

    @Override
    public String func_77667_c(ItemStack is) {
        return field_150939_a instanceof AEBaseBlock ? ((AEBaseBlock) field_150939_a).getUnlocalizedName(is) : super.func_77667_c(is);
    }
}
