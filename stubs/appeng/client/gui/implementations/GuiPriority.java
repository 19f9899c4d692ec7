// Stand-in for AE2's GuiPriority: steps its host's priority and returns to the host's own screen.
package appeng.client.gui.implementations;

import appeng.api.AEApi;
import appeng.client.gui.AEBaseGui;
import appeng.client.gui.widgets.GuiTabButton;
import appeng.container.implementations.ContainerPriority;
import appeng.core.localization.GuiText;
import appeng.core.sync.GuiBridge;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.PacketSwitchGuis;
import appeng.core.sync.packets.PacketValueConfig;
import appeng.helpers.IPriorityHost;
import appeng.tile.misc.TileInterface;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class GuiPriority extends AEBaseGui {
    private static final int[] STEPS = {1, 10, 100, 1000, -1, -10, -100, -1000};
    public ItemStack icon;
    public GuiBridge originalGui;
    private GuiTabButton originalGuiBtn;

    public GuiPriority(InventoryPlayer ip, IPriorityHost te) {
        super(new ContainerPriority(ip, te));
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        for (int i = 0; i < STEPS.length; i++) {
            field_146292_n.add(new GuiButton(i, field_147003_i + 20 + 32 * (i % 4), field_147009_r + (i < 4 ? 32 : 69), 22, 20, (STEPS[i] > 0 ? "+" : "") + STEPS[i]));
        }
        Object target = ((ContainerPriority) field_147002_h).getTarget();
        ItemStack icon = iconOf(target);
        GuiBridge back = guiOf(target);
        this.icon = icon;
        originalGui = back;
        if (back != null) {
            originalGuiBtn = new GuiTabButton(field_147003_i + 154, field_147009_r, icon, icon == null ? "" : icon.func_82833_r(), field_146296_j);
            field_146292_n.add(originalGuiBtn);
        }
    }

    // the two choices the coremod joins to AEHooks.getItem / AEHooks.getGui (before each ARETURN, target in slot 0);
    // AE knows only its own hosts, of which this stand-in has the interface
    public static ItemStack iconOf(Object target) {
        return target instanceof TileInterface ? AEApi.instance().definitions().blocks().iface().maybeStack(1).get() : null;
    }

    public static GuiBridge guiOf(Object target) {
        return target instanceof TileInterface ? GuiBridge.GUI_INTERFACE : null;
    }

    @Override
    protected void func_146284_a(GuiButton btn) {
        super.func_146284_a(btn);
        if (btn == originalGuiBtn) {
            NetworkHandler.instance.sendToServer(new PacketSwitchGuis(originalGui));
        } else if (field_146292_n.indexOf(btn) < STEPS.length) {
            // AE2 changes the number in an editable text field and sends that; this stub has no
            // field and adds the step to the container's PriorityValue.
            long value = ((ContainerPriority) field_147002_h).PriorityValue + STEPS[btn.field_146127_k];
            NetworkHandler.instance.sendToServer(new PacketValueConfig("PriorityHost.Priority", Long.toString(value)));
        }
    }

    @Override
    public void drawFG(int offsetX, int offsetY, int mouseX, int mouseY) {
        field_146289_q.func_78276_b(getGuiDisplayName(GuiText.Priority.getLocal()), 8, 6, 4210752);
        field_146289_q.func_78276_b(Long.toString(((ContainerPriority) field_147002_h).PriorityValue), 62, 57, 4210752);
    }

    @Override
    public void drawBG(int offsetX, int offsetY, int mouseX, int mouseY) {
        bindTexture("guis/priority.png");
        func_73729_b(offsetX, offsetY, 0, 0, field_146999_f, field_147000_g);
    }
}
