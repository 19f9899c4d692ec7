// Stand-in for Minecraft 1.7.10 TextureMap: a headless atlas giving one named icon per texture name.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

import java.util.HashMap;
import java.util.Map;

public class TextureMap implements IIconRegister {
    private final Map<String, IIcon> icons = new HashMap<>();

    public IIcon func_94245_a(String name) {
        return icons.computeIfAbsent(name, TextureAtlasSprite::new);
    }
}
