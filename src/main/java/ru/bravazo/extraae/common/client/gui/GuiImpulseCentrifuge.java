/*
 * Renders the impulse centrifuge's container screen from live tile values that it reads on every
 * frame, so it keeps no cached state. The background pass binds the texture and fills the energy
 * bar from the bottom by stored over capacity. It then fills the progress bar to the right by
 * elapsed ticks over calculateTickRate of the work-tick upgrade, and centers the localized block
 * name. The render pass calls super first and then adds a tooltip for whichever bar the cursor is
 * over, so the tooltip is drawn on top of the screen.
 */
package ru.bravazo.extraae.common.client.gui;

import java.util.ArrayList;
import java.util.List;

import ru.bravazo.extraae.common.tile.machine.TileEntityImpulseCentrifuge;
import ru.bravazo.ticglib.api.client.gui.BaseGuiContainer;
import ru.bravazo.ticglib.api.client.gui.widget.ProgressBar;
import ru.bravazo.ticglib.api.common.inventory.container.BaseContainer;
import ru.bravazo.ticglib.api.utils.helpers.StringUtils;

public class GuiImpulseCentrifuge extends BaseGuiContainer
{
	private final TileEntityImpulseCentrifuge tile;
	private final ProgressBar energyBar = new ProgressBar(6, 6, 188, 14, 7, 13);
	private final ProgressBar progressBar = new ProgressBar(78, 36, 188, 0, 22, 14);

	public GuiImpulseCentrifuge(BaseContainer<TileEntityImpulseCentrifuge> container)
	{
		super(container, 189, 2);
		// The cast relies on the container holding a TileEntityImpulseCentrifuge, as its generic
		// type declares.
		tile = (TileEntityImpulseCentrifuge) getContainer().getTileEntity();
		field_146999_f = 188;
		field_147000_g = 173;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float parTick)
	{
		super.func_73863_a(mouseX, mouseY, parTick);
		// Bar hit tests take field_147003_i and field_147009_r so that the bar's own coordinates
		// are checked relative to the screen's placement.
		if (energyBar.isHovered(field_147003_i, field_147009_r, mouseX, mouseY))
		{
			String energyStored = StringUtils.formatDouble(tile.getEnergyStored());
			String energyCapacity = StringUtils.formatDouble(tile.getEnergyCapacity());
			String energyRequired = StringUtils.formatInt(tile.getEnergyRequired());
			List<String> text = new ArrayList<>();
			text.add("\u00A7cНагрузка на сеть");
			text.add("Потребление: \u00A7e" + energyRequired + " EU/t");
			text.add("Хранится: \u00A7e" + energyStored + " / " + energyCapacity + " EU");
			func_146283_a(text, mouseX, mouseY);
		}
		// The progress tooltip appears only once ticks have started counting, so an idle machine
		// shows none.
		if (progressBar.isHovered(field_147003_i, field_147009_r, mouseX, mouseY) && tile.getTicksExisted() > 0)
		{
			// The cast keeps the ratio fractional even for integer operands: 50 ticks against a
			// rate of 200 gives 0.25 for convertToPercent, where integer division would give 0.
			String percent = StringUtils.convertToPercent((double) tile.getTicksExisted() / tile.calculateTickRate(tile.getWorkTicksUpgrade()));
			List<String> text = new ArrayList<>();
			text.add("Прогресс: " + percent);
			func_146283_a(text, mouseX, mouseY);
		}
	}

	@Override
	protected void func_146976_a(float parTick, int x, int y)
	{
		this.bindTexture("extraae", "gui_impulse_centrifuge");
		energyBar.draw(this, ProgressBar.RenderDirection.BOTTOM, field_147003_i, field_147009_r, tile.getEnergyStored() / tile.getEnergyCapacity());
		progressBar.draw(this, ProgressBar.RenderDirection.RIGHT, field_147003_i, field_147009_r, (double) tile.getTicksExisted() / tile.calculateTickRate(tile.getWorkTicksUpgrade()));
		StringUtils.drawCenteredText(field_146289_q, StringUtils.translateToLocal("tile.extraae.blockImpulseCentrifuge.name"), field_147003_i + 94, field_147009_r + 6, 0x404040);
	}
}
