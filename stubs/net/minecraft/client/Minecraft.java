// Stand-in for Minecraft 1.7.10 Minecraft (the client): current screen, player, font, textures and resources, headless.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.entity.player.EntityPlayer;

import java.io.FileNotFoundException;
import java.net.URL;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public GuiScreen field_71462_r;
    public EntityPlayer field_71439_g;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final TextureManager field_71446_o = new TextureManager();
    // the headless display: 427 x 240 at GUI scale 1
    public int field_71443_c = 427, field_71440_d = 240;

    public static Minecraft func_71410_x() { return INSTANCE; }

    public TextureManager func_110434_K() { return field_71446_o; }

    // resources are the class path's assets/<domain>/<path>
    public IResourceManager func_110442_L() {
        return loc -> {
            URL u = Minecraft.class.getClassLoader().getResource("assets/" + loc.func_110624_b() + "/" + loc.func_110623_a());
            if (u == null) throw new FileNotFoundException(loc.toString());
            return u::openStream;
        };
    }

    // displayGuiScreen: the old screen is closed, the new one sized and initialised
    public void func_147108_a(GuiScreen gui) {
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = gui;
        // Minecraft turns a null screen into the main menu when no world is loaded; here it stays
        // null.
        if (gui != null) gui.func_146280_a(this, field_71443_c, field_71440_d);
    }
}
