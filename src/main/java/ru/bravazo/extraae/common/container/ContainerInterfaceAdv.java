/*
 * Container for the advanced interface. It lays out encoded-pattern slots, fake config slots and
 * storage slots from a TAdvancedDualityInterface, with the screen height chosen from that
 * interface's size. The blocking and interface-terminal settings are copied from the host's config
 * into two synced fields. Build permission is checked on each change pass, and one upgrade slot is
 * offered.
 */
package ru.bravazo.extraae.common.container;

import appeng.api.config.SecurityPermissions;
import appeng.api.config.Settings;
import appeng.api.config.YesNo;
import appeng.api.util.IConfigManager;
import appeng.container.guisync.GuiSync;
import appeng.container.implementations.ContainerUpgradeable;
import appeng.container.slot.SlotFake;
import appeng.container.slot.SlotNormal;
import appeng.container.slot.SlotRestrictedInput;
import appeng.helpers.DualityInterface;
import appeng.helpers.IInterfaceHost;

import java.util.Optional;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.tileentity.TileEntity;

import ru.bravazo.extraae.utils.TAdvancedDualityInterface;

public class ContainerInterfaceAdv extends ContainerUpgradeable {

    /**
     * Channels 3 and 4 sync the blocking and interface-terminal settings that loadSettingsFromHost
     * fills.
     */
    @GuiSync(3)
    public YesNo bMode = YesNo.NO;
    @GuiSync(4)
    public YesNo iTermMode = YesNo.YES;
    private final TAdvancedDualityInterface duality;

    public ContainerInterfaceAdv(final InventoryPlayer ip, final IInterfaceHost te) {
        super(ip, te.getInterfaceDuality().getHost());
        // The cast assumes the host's duality is a TAdvancedDualityInterface; its rows field sets
        // where the storage slots and screen height fall.
        this.duality = (TAdvancedDualityInterface) te.getInterfaceDuality();

        // The player inventory goes at getHeight() - 82, so it moves down with the taller 247
        // layout.
        this.bindPlayerInventory(ip, 0, this.getHeight() - 82);

        int i;
        for (i = 0; i < this.duality.getPatterns().func_70302_i_(); i++) {
            // Patterns go nine to a row from y 79. For example, i=10 is at (26, 97).
            this.func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.ENCODED_PATTERN, this.duality.getPatterns(), i, i % 9 * 18 + 8, 79 + i / 9 * 18, this.getInventoryPlayer()));
        }

        for (i = 0; i < this.duality.getConfig().func_70302_i_(); i++) {
            final int row = i / 9;
            this.func_75146_a(new SlotFake(this.duality.getConfig(), i, i % 9 * 18 + 8, 31 + 18 * row));
        }

        for (i = 0; i < this.duality.getStorage().func_70302_i_(); i++) {
            final int row = i / 9;
            // Storage slots begin below the config rows, offset by 18 per duality row. With rows
            // 2, storage index 0 lands at y 67.
            this.func_75146_a(new SlotNormal(this.duality.getStorage(), i, i % 9 * 18 + 8, 31 + 18 * this.duality.rows + 18 * row));
        }
    }

    @Override
    protected int getHeight() {
        return selfDuality().map(dualityInterface -> {
            // Height is 247 when the pattern inventory holds exactly four rows of nine or the
            // duality has 3 rows, and 211 otherwise.
            final int verticalSlots = dualityInterface.getPatterns().func_70302_i_() / 9;
            if (verticalSlots == 4) return 247;
            if (((TAdvancedDualityInterface) dualityInterface).rows == 3) return 247;
            return 211;
        }).orElse(211);
    }

    private Optional<DualityInterface> selfDuality() {
        // When duality is still null, as before the constructor assigns it, the duality is taken
        // from the tile entity. If that tile is not an interface host, getHeight falls back to
        // 211.
        if (duality == null) {
            final TileEntity tile = getTileEntity();
            return tile instanceof IInterfaceHost ? Optional.of(((IInterfaceHost) tile).getInterfaceDuality()) : Optional.empty();
        } else return Optional.of(duality);
    }

    @Override
    protected void setupConfig() {
        // Only the upgrade slots are set up here; the other slots are built in the constructor.
        this.setupUpgrades();
    }

    @Override
    public int availableUpgrades() {
        return 1;
    }

    @Override
    public void func_75142_b() {
        this.verifyPermissions(SecurityPermissions.BUILD, false);
        super.func_75142_b();
    }

    @Override
    protected void loadSettingsFromHost(final IConfigManager cm) {
        // Both settings are cast to YesNo, so the config manager must hold YesNo values for BLOCK
        // and INTERFACE_TERMINAL.
        this.setBlockingMode((YesNo) cm.getSetting(Settings.BLOCK));
        this.setInterfaceTerminalMode((YesNo) cm.getSetting(Settings.INTERFACE_TERMINAL));
    }

    public YesNo getBlockingMode() {
        return this.bMode;
    }

    private void setBlockingMode(final YesNo bMode) {
        this.bMode = bMode;
    }

    public YesNo getInterfaceTerminalMode() {
        return this.iTermMode;
    }

    private void setInterfaceTerminalMode(final YesNo iTermMode) {
        this.iTermMode = iTermMode;
    }
}
