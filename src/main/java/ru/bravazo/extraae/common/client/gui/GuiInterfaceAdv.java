/*
 * Builds the advanced interface screen around a ContainerInterfaceAdv, and sizes and labels it
 * from two values taken from the host's duality. The first is level, from the pattern inventory
 * size, and the second is rows, from TAdvancedDualityInterface. These two values pick the window
 * height, the background texture, the title suffix and whether the patterns label is drawn. Each
 * foreground pass copies the blocking and interface-terminal settings from the container into the
 * buttons, and clicking a button sends a packet so that the server changes the setting.
 */
package ru.bravazo.extraae.common.client.gui;

import appeng.api.config.Settings;
import appeng.api.config.YesNo;
import appeng.client.gui.implementations.GuiUpgradeable;
import appeng.client.gui.widgets.GuiImgButton;
import appeng.client.gui.widgets.GuiTabButton;
import appeng.client.gui.widgets.GuiToggleButton;
import appeng.core.localization.GuiText;
import appeng.core.sync.GuiBridge;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketConfigButton;
import appeng.core.sync.packets.PacketSwitchGuis;
import appeng.helpers.IInterfaceHost;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

import org.lwjgl.input.Mouse;

import ru.bravazo.extraae.common.container.ContainerInterfaceAdv;
import ru.bravazo.extraae.utils.TAdvancedDualityInterface;

public class GuiInterfaceAdv extends GuiUpgradeable {
    private final int level;
    private final int rows;
    private GuiTabButton priority;
    private GuiImgButton BlockMode;
    private GuiToggleButton interfaceMode;

    public GuiInterfaceAdv(final InventoryPlayer inventoryPlayer, final IInterfaceHost te) {
        super(new ContainerInterfaceAdv(inventoryPlayer, te));

        // Integer division by 9: 36 slots give level 4, 18 give 2, and fewer than 9 give 0.
        this.level = te.getInterfaceDuality().getPatterns().func_70302_i_() / 9;
        // The cast requires the duality to be a TAdvancedDualityInterface.
        this.rows = ((TAdvancedDualityInterface) te.getInterfaceDuality()).rows;

        // Height is 247 when level is 4 or rows is 3, and 211 otherwise; for example, level 2 with
        // rows 1 gives 211.
        this.field_147000_g = this.level != 4 && this.rows != 3 ? 211 : 247;
    }

    @Override
    protected void addButtons() {
        this.priority = new GuiTabButton(this.field_147003_i + 154, this.field_147009_r,
                2 + 4 * 16, GuiText.Priority.getLocal(), this.field_146296_j);
        this.field_146292_n.add(this.priority);

        this.BlockMode = new GuiImgButton(this.field_147003_i - 18, this.field_147009_r + 8, Settings.BLOCK, YesNo.NO);
        this.field_146292_n.add(this.BlockMode);

        this.interfaceMode = new GuiToggleButton(this.field_147003_i - 18, this.field_147009_r + 26, 84, 85,
                GuiText.InterfaceTerminal.getLocal(), GuiText.InterfaceTerminalHint.getLocal());
        this.field_146292_n.add(this.interfaceMode);
    }

    @Override
    public void drawFG(final int offsetX, final int offsetY, final int mouseX, final int mouseY) {
        // These fields stay null until addButtons runs, so the checks keep drawFG from failing
        // before then.
        if (this.BlockMode != null) {
            this.BlockMode.set(((ContainerInterfaceAdv) this.cvb).getBlockingMode());
        }

        if (this.interfaceMode != null) {
            this.interfaceMode
                    .setState(((ContainerInterfaceAdv) this.cvb).getInterfaceTerminalMode() == YesNo.YES);
        }

        this.field_146289_q.func_78276_b(this.getGuiDisplayName(GuiText.Interface.getLocal()) + this.getLevel(), 8, 6,
                4210752);
        // Swaps the longer localized stored-items phrase for its short form; in a locale where
        // that phrase does not appear, the label is unchanged.
        String configStorage = GuiText.Config.getLocal() + " / " + GuiText.StoredItems.getLocal().replace("Хранящиеся предметы", "Предметы");
        this.field_146289_q.func_78276_b(configStorage, 8, 6 + 7 + 7, 4210752);
        if (rows == 1) {
            this.field_146289_q.func_78276_b(GuiText.Patterns.getLocal(), 8, 69, 4210752);
        }
        // The inventory label follows the height: 211 puts it at y 118, and 247 puts it at 154.
        this.field_146289_q.func_78276_b(GuiText.inventory.getLocal(), 8, this.field_147000_g - 96 + 3, 4210752);
    }

    private String getLevel() {
        // A positive level wins, so rows is shown only when the pattern inventory has fewer than 9
        // slots.
        return this.level > 0 ? " X" + this.level : " X" + this.rows;
    }

    @Override
    protected String getBackground() {
        // A rows value of 2 or more takes precedence over level. Otherwise level 0 or 1 uses the
        // plain texture, 2 uses the X2 one, and any other level uses the X4 one.
        if (this.rows >= 2) return "guis/exportInterfaceX" + this.rows + ".png";
        if (this.level == 0 || this.level == 1) return "guis/interface.png";
        if (this.level == 2) return "guis/interfaceX2.png";
        return "guis/interfaceX4.png";
    }

    @Override
    protected void func_146284_a(final GuiButton btn) {
        super.func_146284_a(btn);

        // Holding the right mouse button sets the backwards flag, which the config packets carry
        // to the server; the priority switch ignores it.
        final boolean backwards = Mouse.isButtonDown(1);

        if (btn == this.priority) {
            NetworkHandler.instance.sendToServer(new PacketSwitchGuis(GuiBridge.GUI_PRIORITY));
        }

        if (btn == this.interfaceMode) {
            NetworkHandler.instance.sendToServer(new PacketConfigButton(Settings.INTERFACE_TERMINAL, backwards));
        }

        if (btn == this.BlockMode) {
            NetworkHandler.instance.sendToServer(new PacketConfigButton(this.BlockMode.getSetting(), backwards));
        }
    }
}
