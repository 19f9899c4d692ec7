// Stand-in for Minecraft 1.7.10 RenderItem: headless, nothing to draw.
package net.minecraft.client.renderer.entity;

public class RenderItem {
}
