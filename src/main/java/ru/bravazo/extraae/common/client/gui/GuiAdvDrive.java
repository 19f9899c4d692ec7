/*
 * Client screen for TileAdvancedDrive. The constructor wraps a ContainerAdvDrive built from the
 * player inventory and the tile. Each init adds a priority tab. Clicking that tab sends a packet
 * asking the server to switch to the priority GUI. drawBG paints adv_drive.png at the full GUI
 * size, and drawFG prints the fixed title and the inventory label.
 */
package ru.bravazo.extraae.common.client.gui;

import appeng.client.gui.AEBaseGui;
import appeng.client.gui.widgets.GuiTabButton;
import appeng.core.localization.GuiText;
import appeng.core.sync.GuiBridge;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketSwitchGuis;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

import ru.bravazo.extraae.common.container.ContainerAdvDrive;
import ru.bravazo.extraae.common.tile.TileAdvancedDrive;

public class GuiAdvDrive extends AEBaseGui {

    /**
     * Replaced on every init; the click handler compares against whatever instance it holds then.
     */
    private GuiTabButton priority;

    public GuiAdvDrive(final InventoryPlayer inventoryPlayer, final TileAdvancedDrive te) {
        super(new ContainerAdvDrive(inventoryPlayer, te));
        // 199 is the GUI height; drawFG puts the inventory label at 199 - 96 + 3 = 106.
        this.field_147000_g = 199;
    }

    @Override
    protected void func_146284_a(final GuiButton btn) {
        super.func_146284_a(btn);

        // The comparison is by reference, so only the tab created by the most recent init matches.
        if (btn == this.priority) NetworkHandler.instance.sendToServer(new PacketSwitchGuis(GuiBridge.GUI_PRIORITY));
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // The tab sits 154 pixels right of the GUI's left edge, on its top edge; 66 is passed
        // unchanged as the tab's icon argument.
        this.priority = new GuiTabButton(this.field_147003_i + 154, this.field_147009_r, 66, GuiText.Priority.getLocal(), this.field_146296_j);
        this.field_146292_n.add(this.priority);
    }

    public void drawFG(final int offsetX, final int offsetY, final int mouseX, final int mouseY) {
        this.field_146289_q.func_78276_b("МЭ расширенный накопитель", 4, 4, 0x404040);
        this.field_146289_q.func_78276_b(GuiText.inventory.getLocal(), 8, this.field_147000_g - 96 + 3, 0x404040);
    }

    public void drawBG(final int offsetX, final int offsetY, final int mouseX, final int mouseY) {
        bindTexture("extraae", "gui/" + "adv_drive.png");
        this.func_73729_b(offsetX, offsetY, 0, 0, this.field_146999_f, this.field_147000_g);
    }

}
