// Stand-in for TicLib BaseGuiContainer: a container screen over a BaseContainer; draws headless through the host GUI.
package ru.bravazo.ticglib.api.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.util.ResourceLocation;

import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;

public abstract class BaseGuiContainer extends GuiContainer {
    private final BaseContainer<?> container;

    // The two numbers are the texture's layout values; headless they change nothing.
    public BaseGuiContainer(BaseContainer<?> container, int textureU, int textureV) {
        super(container);
        this.container = container;
    }

    public BaseContainer<?> getContainer() {
        return container;
    }

    public void bindTexture(String domain, String name) {
        field_146297_k.func_110434_K().func_110577_a(new ResourceLocation(domain, "textures/gui/" + name + ".png"));
    }
}
