// Stand-in for Minecraft 1.7.10 TextureManager: binding a texture does nothing headless.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation texture) {
    }
}
