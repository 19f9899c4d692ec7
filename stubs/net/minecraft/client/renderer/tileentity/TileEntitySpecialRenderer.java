// Stand-in for Minecraft 1.7.10 TileEntitySpecialRenderer: binding a texture does nothing headless.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public abstract class TileEntitySpecialRenderer {
    protected void func_147499_a(ResourceLocation texture) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
    }
}
