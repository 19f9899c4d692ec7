/*
 * Client screen for the energizer, built the same way as the aggregator screen with its own
 * texture and bar geometry. Energy, requirement and tick values are read from the
 * TileEntityEnergizer on every frame and background pass. One bar shows stored energy and one
 * shows work progress. Hovering either bar shows a tooltip, and the progress tooltip appears only
 * once work has started.
 */
package ru.bravazo.extraae.common.client.gui;

import java.util.ArrayList;
import java.util.List;

import ru.bravazo.extraae.common.tile.machine.TileEntityEnergizer;
import ru.bravazo.ticglib.api.client.gui.BaseGuiContainer;
import ru.bravazo.ticglib.api.client.gui.widget.ProgressBar;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.utils.helpers.StringUtils;

public class GuiEnergizer extends BaseGuiContainer {
    private final TileEntityEnergizer tile;
    private final ProgressBar energyBar;
    private final ProgressBar progressBar;

    public GuiEnergizer(BaseContainer<TileEntityEnergizer> container) {
        super(container, 189, 2);

        // Valid because BlockEnergizer.constructContainer always builds the container around a
        // TileEntityEnergizer.
        this.tile = (TileEntityEnergizer) getContainer().getTileEntity();
        this.energyBar = new ProgressBar(6, 6, 188, 29, 7, 13);
        // The progress bar is 29 pixels tall here, unlike the 14-pixel one on the aggregator
        // screen; it still fills toward the right.
        this.progressBar = new ProgressBar(79, 29, 188, 0, 22, 29);
        field_146999_f = 188;
        field_147000_g = 173;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float parTick) {
        super.func_73863_a(mouseX, mouseY, parTick);

        if (energyBar.isHovered(field_147003_i, field_147009_r, mouseX, mouseY)) {
            String energyStored = StringUtils.formatDouble(tile.getEnergyStored());
            String energyCapacity = StringUtils.formatDouble(tile.getEnergyCapacity());
            // The requirement is formatted as an int, unlike the stored and capacity figures,
            // which are formatted as doubles.
            String energyRequired = StringUtils.formatInt(tile.getEnergyRequired());
            List<String> text = new ArrayList<String>();
            text.add("§cНагрузка на сеть");
            text.add("Потребление: §e" + energyRequired + " EU/t");
            text.add("Хранится: §e" + energyStored + " / " + energyCapacity + " EU");
            func_146283_a(text, mouseX, mouseY);
        }

        // Progress is the same ratio drawn in the background, e.g. 30 of 120 ticks shows 25%.
        if (progressBar.isHovered(field_147003_i, field_147009_r, mouseX, mouseY) && tile.getTicksExisted() > 0) {
            String percent = StringUtils.convertToPercent((double) tile.getTicksExisted() / tile.calculateTickRate(tile.getWorkTicksUpgrade()));

            List<String> text = new ArrayList<String>();
            text.add("Прогресс: " + percent);
            func_146283_a(text, mouseX, mouseY);
        }
    }

    protected void func_146976_a(float parTick, int x, int y) {
        bindTexture("extraae", "gui_energizer");

        // Stored over capacity, drawn from the bottom; 0 stored leaves the bar empty.
        this.energyBar.draw(this, ProgressBar.RenderDirection.BOTTOM, field_147003_i, field_147009_r, tile.getEnergyStored() / tile.getEnergyCapacity());
        this.progressBar.draw(this, ProgressBar.RenderDirection.RIGHT, field_147003_i, field_147009_r, (double) tile.getTicksExisted() / tile.calculateTickRate(tile.getWorkTicksUpgrade()));
        // x is guiLeft + 94, the centre of the 188-pixel-wide screen.
        StringUtils.drawCenteredText(field_146289_q, StringUtils.translateToLocal("tile.extraae.blockEnergizer.name"), field_147003_i + 94, field_147009_r + 6, 0x404040);
    }
}
