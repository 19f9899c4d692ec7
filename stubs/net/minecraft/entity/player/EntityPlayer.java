// Stand-in for Minecraft 1.7.10 EntityPlayer: inventory, open container and FML's openGui.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public final Container field_71069_bz = new Container() {
        public boolean func_75145_c(EntityPlayer player) { return true; }
    };
    public Container field_71070_bA = field_71069_bz;
    private final String name;

    protected EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    public String func_70005_c_() { return name; }

    // the mod's GUI handler gives the server container (opened here) and the client screen (shown by Minecraft)
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler h = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (h.getServerGuiElement(id, this, world, x, y, z) instanceof Container c) field_71070_bA = c;
        if (h.getClientGuiElement(id, this, world, x, y, z) instanceof GuiScreen g) {
            Minecraft.func_71410_x().field_71439_g = this;
            Minecraft.func_71410_x().func_147108_a(g);
        }
    }

    // closeScreen: the open container closes (through the screen showing it, if any) and the player's own container is open again
    public void func_71053_j() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == this && mc.field_71462_r != null) mc.func_147108_a(null);
        else field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }
}
