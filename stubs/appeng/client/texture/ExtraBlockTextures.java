// Stand-in for AE2's ExtraBlockTextures: AE's extra block icons, known by name (no texture atlas here).
package appeng.client.texture;

import net.minecraft.util.IIcon;

public enum ExtraBlockTextures {
    BlockMEChestItems_Light, BlockMEChestItems_Medium, BlockMEChestItems_Dark;

    public IIcon getIcon() {
        return () -> "appliedenergistics2:" + name();
    }
}
