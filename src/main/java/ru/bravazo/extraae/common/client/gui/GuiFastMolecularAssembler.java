/*
 * Upgradeable screen for TileFastMolecularAssembler. The constructor builds the container and
 * keeps a typed reference to it. Init adds a vertical progress bar. Each frame, drawFG sets the
 * bar's full-message to the container's progress and syncs the mode buttons from cvb. drawBG then
 * moves the bar, updates button visibility and paints the background, the upgrade column and the
 * toolbox panel.
 */
package ru.bravazo.extraae.common.client.gui;

import appeng.api.config.RedstoneMode;
import appeng.api.config.Settings;
import appeng.client.gui.implementations.GuiUpgradeable;
import appeng.client.gui.widgets.GuiImgButton;
import appeng.client.gui.widgets.GuiProgressBar;
import appeng.core.localization.GuiText;

import net.minecraft.entity.player.InventoryPlayer;

import ru.bravazo.extraae.common.container.ContainerFastMolecularAssembler;
import ru.bravazo.extraae.common.tile.TileFastMolecularAssembler;
import ru.bravazo.ticglib.api.utils.helpers.StringUtils;

public class GuiFastMolecularAssembler
extends GuiUpgradeable {
    private final ContainerFastMolecularAssembler container;
    /**
     * Created in init, so drawFG and drawBG depend on init having run first.
     */
    private GuiProgressBar progressBar;

    public GuiFastMolecularAssembler(final InventoryPlayer inventoryPlayer, final TileFastMolecularAssembler te) {
        super(new ContainerFastMolecularAssembler(inventoryPlayer, te));
        this.field_147000_g = 197;
        // The cast relies on the superclass keeping the ContainerFastMolecularAssembler passed in
        // on the line above.
        this.container = (ContainerFastMolecularAssembler)this.field_147002_h;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // A new bar is made on each init and added to the rebuilt button list; drawBG overrides
        // the 139, 36 position every frame.
        this.progressBar = new GuiProgressBar(this.container, "guis/mac.png", 139, 36, 148, 201, 6, 18, GuiProgressBar.Direction.VERTICAL);
        this.field_146292_n.add(this.progressBar);
    }

    /**
     * Only the redstone button is created here, 18 pixels left of the GUI; drawFG therefore
     * null-checks fuzzyMode, craftMode and schedulingMode.
     */
    protected void addButtons() {
        this.redstoneMode = new GuiImgButton(this.field_147003_i - 18, this.field_147009_r + 8, Settings.REDSTONE_CONTROLLED, RedstoneMode.IGNORE);
        this.field_146292_n.add(this.redstoneMode);
    }

    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
        // The full-message is refreshed every frame, e.g. a progress of 40 reads "40%".
        this.progressBar.setFullMsg(this.container.getCurrentProgress() + "%");
        // Centred at x 90 in foreground coordinates, with no guiLeft added, unlike the title draws
        // on the machine screens here.
        StringUtils.drawCenteredText(this.field_146289_q, this.container.getCustomName(), 90, 7, 0x404040);
        this.field_146289_q.func_78276_b(GuiText.inventory.getLocal(), 8, this.field_147000_g - 96 + 3, 0x404040);
        if (this.redstoneMode != null) {
            this.redstoneMode.set(this.cvb.getRedStoneMode());
        }
        if (this.fuzzyMode != null) {
            this.fuzzyMode.set(this.cvb.getFuzzyMode());
        }
        if (this.craftMode != null) {
            this.craftMode.set(this.cvb.getCraftingMode());
        }
        if (this.schedulingMode != null) {
            this.schedulingMode.set(this.cvb.getSchedulingMode());
        }
    }

    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        // The bar is pinned at (148, 48) from the GUI corner on every frame, so it follows the
        // screen when guiLeft or guiTop change.
        this.progressBar.field_146128_h = 148 + this.field_147003_i;
        this.progressBar.field_146129_i = 48 + this.field_147009_r;
        this.handleButtonVisibility();
        this.bindTexture("extraae", "gui/gui_fast_molecular.png");
        this.func_73729_b(offsetX, offsetY, 0, 0, 177, this.field_147000_g);
        if (this.drawUpgrades()) {
            // The column is 14 pixels tall plus 18 per upgrade slot, e.g. 4 slots give 14 + 72 =
            // 86.
            this.func_73729_b(offsetX + 177, offsetY, 177, 0, 35, 14 + this.cvb.availableUpgrades() * 18);
        }
        if (this.hasToolbox()) {
            // The 68x68 toolbox panel starts 90 pixels above the bottom; at height 197 that is y
            // 107.
            this.func_73729_b(offsetX + 178, offsetY + this.field_147000_g - 90, 178, this.field_147000_g - 90, 68, 68);
        }
    }

    /**
     * The drawBG above binds its own texture and does not read this value.
     */
    protected String getBackground() {
        return "guis/mac.png";
    }

    protected GuiText getName() {
        return GuiText.MolecularAssembler;
    }
}
