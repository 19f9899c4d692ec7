// Stand-in for AE2's GuiUpgradeable: the screen of an upgradeable host, with its upgrade column and setting buttons.
package appeng.client.gui.implementations;

import appeng.api.config.RedstoneMode;
import appeng.api.config.Settings;
import appeng.api.config.Upgrades;
import appeng.client.gui.AEBaseGui;
import appeng.client.gui.widgets.GuiImgButton;
import appeng.container.implementations.ContainerUpgradeable;
import appeng.core.localization.GuiText;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketConfigButton;

import net.minecraft.client.gui.GuiButton;

import org.lwjgl.input.Mouse;

public class GuiUpgradeable extends AEBaseGui {
    protected final ContainerUpgradeable cvb;
    protected GuiImgButton redstoneMode;
    protected GuiImgButton fuzzyMode;
    protected GuiImgButton craftMode;
    protected GuiImgButton schedulingMode;

    public GuiUpgradeable(ContainerUpgradeable container) {
        super(container);
        cvb = container;
        field_146999_f = 211;
        field_147000_g = 184;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        addButtons();
    }

    protected void addButtons() {
        // AE2 also creates fuzzy, crafting and scheduling buttons here; this stub creates only the
        // redstone one, so those three fields stay null unless a subclass sets them.
        redstoneMode = new GuiImgButton(field_147003_i - 18, field_147009_r + 8, Settings.REDSTONE_CONTROLLED, RedstoneMode.IGNORE);
        field_146292_n.add(redstoneMode);
    }

    @Override
    protected void func_146284_a(GuiButton btn) {
        super.func_146284_a(btn);
        boolean backwards = Mouse.isButtonDown(1);
        if (btn == redstoneMode || btn == fuzzyMode || btn == craftMode || btn == schedulingMode)
            NetworkHandler.instance.sendToServer(new PacketConfigButton(((GuiImgButton) btn).getSetting(), backwards));
    }

    @Override
    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
        field_146289_q.func_78276_b(getGuiDisplayName(getName().getLocal()), 8, 6, 4210752);
        field_146289_q.func_78276_b(GuiText.inventory.getLocal(), 8, field_147000_g - 96 + 3, 4210752);
        if (redstoneMode != null) redstoneMode.set(cvb.getRedStoneMode());
    }

    @Override
    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        handleButtonVisibility();
        bindTexture(getBackground());
        func_73729_b(offsetX, offsetY, 0, 0, 211 - 34, field_147000_g);
        if (drawUpgrades()) func_73729_b(offsetX + 177, offsetY, 177, 0, 35, 14 + cvb.availableUpgrades() * 18);
    }

    // the redstone button shows only with a redstone card installed
    protected void handleButtonVisibility() {
        if (redstoneMode != null) redstoneMode.field_146125_m = cvb.getUpgradeable().getInstalledUpgrades(Upgrades.REDSTONE) > 0;
    }

    protected boolean drawUpgrades() {
        return cvb.availableUpgrades() > 0;
    }

    // the network tool (toolbox) does not exist in this stand-in
    protected boolean hasToolbox() {
        return false;
    }

    protected String getBackground() {
        return "guis/bus.png";
    }

    protected GuiText getName() {
        return GuiText.inventory;
    }
}
