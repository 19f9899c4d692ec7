// Stand-in for SimpleCore AbstractTileEntityModelRenderer: a tile renderer drawing a model; headless, the model has no texture and display list 0.
package ru.bravazo.simplecore.api.renderer.tileentity;

import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

public abstract class AbstractTileEntityModelRenderer<T extends TileEntity> extends TileEntitySpecialRenderer {
    private final Model model = new Model();

    public Model getModel() {
        return model;
    }

    public abstract void renderTileEntity(T tile, double x, double y, double z, float partialTicks);

    public static class Model {
        public ResourceLocation getModelTexture() {
            return null;
        }

        public int getModelAddress() {
            return 0;
        }
    }
}
