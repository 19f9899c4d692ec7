// Stand-in for Minecraft 1.7.10 IIcon: an icon known by its name (no texture atlas here).
package net.minecraft.util;

public interface IIcon {
    String func_94215_i();
}
