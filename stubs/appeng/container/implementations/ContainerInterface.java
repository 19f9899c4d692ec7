// Stand-in for AE2's ContainerInterface: AE's own interface screen (patterns, config, storage), where a priority screen returns to.
package appeng.container.implementations;

import appeng.api.config.Settings;
import appeng.api.config.YesNo;
import appeng.api.util.IConfigManager;
import appeng.container.guisync.GuiSync;
import appeng.container.slot.SlotFake;
import appeng.container.slot.SlotNormal;
import appeng.container.slot.SlotRestrictedInput;
import appeng.helpers.DualityInterface;
import appeng.helpers.IInterfaceHost;

import net.minecraft.entity.player.InventoryPlayer;

public class ContainerInterface extends ContainerUpgradeable {
    @GuiSync(3)
    public YesNo bMode = YesNo.NO;
    @GuiSync(4)
    public YesNo iTermMode = YesNo.YES;

    public ContainerInterface(InventoryPlayer ip, IInterfaceHost te) {
        super(ip, te.getInterfaceDuality().getHost());
        DualityInterface d = te.getInterfaceDuality();
        for (int i = 0; i < d.getPatterns().func_70302_i_(); i++)
            func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlacableItemType.ENCODED_PATTERN, d.getPatterns(), i, 8 + 18 * (i % 9), 90 + 18 * (i / 9), ip));
        for (int i = 0; i < d.getConfig().func_70302_i_(); i++) func_75146_a(new SlotFake(d.getConfig(), i, 8 + 18 * (i % 9), 35 + 18 * (i / 9)));
        for (int i = 0; i < d.getStorage().func_70302_i_(); i++) func_75146_a(new SlotNormal(d.getStorage(), i, 8 + 18 * (i % 9), 53 + 18 * (i / 9)));
    }

    @Override
    protected int getHeight() {
        return 211;
    }

    @Override
    protected void setupConfig() {
        setupUpgrades();
    }

    @Override
    public int availableUpgrades() {
        return 1;
    }

    @Override
    protected void loadSettingsFromHost(IConfigManager cm) {
        bMode = (YesNo) cm.getSetting(Settings.BLOCK);
        iTermMode = (YesNo) cm.getSetting(Settings.INTERFACE_TERMINAL);
    }
}
