// Stand-in for AE2's AEBaseContainer: a container on a tile or part; @GuiSync fields are copied to the shown screen's container.
package appeng.container;

import appeng.api.config.SecurityPermissions;
import appeng.container.guisync.GuiSync;
import appeng.container.slot.AppEngSlot;
import appeng.container.slot.SlotFake;
import appeng.container.slot.SlotPlayerHotBar;
import appeng.container.slot.SlotPlayerInv;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public abstract class AEBaseContainer extends Container {
    private final InventoryPlayer invPlayer;
    private final TileEntity tileEntity;
    private final Object part;
    private boolean playerBound;

    public AEBaseContainer(InventoryPlayer ip, TileEntity tileEntity, Object part) {
        invPlayer = ip;
        this.tileEntity = tileEntity;
        this.part = part;
    }

    public InventoryPlayer getInventoryPlayer() {
        return invPlayer;
    }

    public TileEntity getTileEntity() {
        return tileEntity;
    }

    public Object getTarget() {
        return part != null ? part : tileEntity;
    }

    // binds once: a subclass binding again at the same place adds nothing
    protected void bindPlayerInventory(InventoryPlayer ip, int offsetX, int offsetY) {
        if (playerBound) return;
        playerBound = true;
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 9; j++)
                func_75146_a(new SlotPlayerInv(ip, j + i * 9 + 9, 8 + j * 18 + offsetX, offsetY + i * 18));
        for (int i = 0; i < 9; i++) func_75146_a(new SlotPlayerHotBar(ip, i, 8 + i * 18 + offsetX, 58 + offsetY));
    }

    @Override
    protected Slot func_75146_a(Slot slot) {
        if (slot instanceof AppEngSlot) ((AppEngSlot) slot).setContainer(this);
        return super.func_75146_a(slot);
    }

    // a click on a ghost slot sets a copy of the held stack (or clears it) and takes nothing from the player
    @Override
    public ItemStack func_75144_a(int id, int button, int mode, EntityPlayer player) {
        if (id >= 0 && id < field_75151_b.size() && field_75151_b.get(id) instanceof SlotFake) {
            field_75151_b.get(id).func_75215_d(player.field_71071_by.func_70445_o());
            return null;
        }
        return super.func_75144_a(id, button, mode, player);
    }

    public void onSlotChange(Slot s) {
    }

    // no security terminals in this stand-in: every player may use every host
    protected void verifyPermissions(SecurityPermissions permission, boolean requirePower) {
    }

    /**
     * This always returns true here, while AE2 refuses a container whose host is no longer valid
     * and otherwise asks an inventory host whether the player may use it.
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_75142_b() {
        GuiScreen screen = Minecraft.func_71410_x().field_71462_r;
        if (screen instanceof GuiContainer) {
            Container client = ((GuiContainer) screen).field_147002_h;
            if (client != this && client.getClass() == getClass()) copySynced(client);
        }
        super.func_75142_b();
    }

    private void copySynced(Container client) {
        try {
            for (Class<?> c = getClass(); c != AEBaseContainer.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.isAnnotationPresent(GuiSync.class)) {
                        f.setAccessible(true);
                        f.set(client, f.get(this));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
