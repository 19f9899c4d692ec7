// Stand-in for SimpleCore IHasTileRendererModel: a block drawn by a model renderer.
package ru.bravazo.simplecore.api.renderer.tileentity;

public interface IHasTileRendererModel<R extends AbstractTileEntityModelRenderer<?>> {
    Class<R> getSpecialRendererClass();

    String getModelName();
}
