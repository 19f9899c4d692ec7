// Stand-in for TicLib BlockBaseContainerHasCustomModel: a BlockBaseContainer drawn by its own model, not as a cube.
package ru.bravazo.ticglib.api.common.block;

import net.minecraft.block.material.Material;

import ru.bravazo.ticglib.api.client.gui.BaseGuiContainer;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.common.tileentity.BaseTileEntity;

public abstract class BlockBaseContainerHasCustomModel<T extends BaseTileEntity, C extends BaseContainer<T>, G extends BaseGuiContainer> extends BlockBaseContainer<T, C, G> {
    public BlockBaseContainerHasCustomModel(Material material, String modId, String name) {
        super(material, modId, name);
    }

    @Override
    public int func_149645_b() {
        return -1;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }
}
