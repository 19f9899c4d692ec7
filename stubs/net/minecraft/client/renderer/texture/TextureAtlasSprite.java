// Stand-in for Minecraft 1.7.10 TextureAtlasSprite: an icon that only knows its name.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {
    private final String name;

    protected TextureAtlasSprite(String name) {
        this.name = name;
    }

    public String func_94215_i() { return name; }

    @Override
    public String toString() { return name; }
}
