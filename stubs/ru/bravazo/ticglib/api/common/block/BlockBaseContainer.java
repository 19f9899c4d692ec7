// Stand-in for TicLib BlockBaseContainer: a block holding a TicLib tile of its tileEntityClass.
package ru.bravazo.ticglib.api.common.block;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.bravazo.simplecore.api.registry.IHasRegistrationName;
import ru.bravazo.ticglib.api.client.gui.BaseGuiContainer;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.common.tileentity.BaseTileEntity;

public abstract class BlockBaseContainer<T extends BaseTileEntity, C extends BaseContainer<T>, G extends BaseGuiContainer> extends BlockContainer implements IHasRegistrationName {
    private final String name;

    public BlockBaseContainer(Material material, String modId, String name) {
        super(material);
        this.name = name;
        func_149663_c(name);
        func_149658_d(modId + ":" + name);
    }

    public abstract Class<? extends T> tileEntityClass();

    @Override
    public String getRegistrationName() {
        return name;
    }

    public T createTileEntityNew(World world, int meta) {
        try {
            return tileEntityClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public T getTileEntityAt(World world, int x, int y, int z) {
        TileEntity tile = world.func_147438_o(x, y, z);
        return tileEntityClass().isInstance(tile) ? tileEntityClass().cast(tile) : null;
    }
}
