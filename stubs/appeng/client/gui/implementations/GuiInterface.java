// Stand-in for AE2's GuiInterface: AE's own interface screen, with its priority tab.
package appeng.client.gui.implementations;

import appeng.client.gui.widgets.GuiTabButton;
import appeng.container.implementations.ContainerInterface;
import appeng.core.localization.GuiText;
import appeng.core.sync.GuiBridge;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketSwitchGuis;
import appeng.helpers.IInterfaceHost;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;

public class GuiInterface extends GuiUpgradeable {
    private GuiTabButton priority;

    public GuiInterface(InventoryPlayer ip, IInterfaceHost te) {
        super(new ContainerInterface(ip, te));
        field_147000_g = 211;
    }

    @Override
    protected void addButtons() {
        // AE2 also adds its blocking-mode and terminal-visibility buttons here; this stub adds
        // only the priority tab.
        priority = new GuiTabButton(field_147003_i + 154, field_147009_r, 2 + 4 * 16, GuiText.Priority.getLocal(), field_146296_j);
        field_146292_n.add(priority);
    }

    @Override
    protected void func_146284_a(GuiButton btn) {
        super.func_146284_a(btn);
        if (btn == priority) NetworkHandler.instance.sendToServer(new PacketSwitchGuis(GuiBridge.GUI_PRIORITY));
    }

    @Override
    protected String getBackground() {
        return "guis/interface.png";
    }

    @Override
    protected GuiText getName() {
        return GuiText.Interface;
    }
}
