// Stand-in for AE2's GuiBridge: each constant opens its container (server) and screen (client) for a host.
package appeng.core.sync;

import appeng.api.config.SecurityPermissions;
import appeng.container.implementations.ContainerInterface;
import appeng.container.implementations.ContainerPriority;
import appeng.helpers.IInterfaceHost;
import appeng.helpers.IPriorityHost;

import java.lang.reflect.Constructor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;

public enum GuiBridge {
    GUI_INTERFACE(ContainerInterface.class, IInterfaceHost.class, GuiHostType.WORLD, SecurityPermissions.BUILD),
    GUI_PRIORITY(ContainerPriority.class, IPriorityHost.class, GuiHostType.WORLD, SecurityPermissions.BUILD),
    // the ME chest terminal: this stand-in has no ME terminal screen, so opening it does nothing
    GUI_ME(null, null, GuiHostType.WORLD, null);

    private final Class<?> containerClass;
    private final Class<?> hostClass;

    /**
     * The type and requiredPermission arguments are dropped, so open checks no security
     * permission, while AE2 keeps both and checks the permission before opening.
     */
    GuiBridge(Class<?> containerClass, Class<?> hostClass, GuiHostType type, SecurityPermissions requiredPermission) {
        this.containerClass = containerClass;
        this.hostClass = hostClass;
    }

    // …container.ContainerX -> …client.gui.GuiX (AE: appeng.container.implementations -> appeng.client.gui.implementations)
    public Class<?> getGuiClass() throws ClassNotFoundException {
        String name = containerClass.getName().replaceFirst("\\.container\\.((?:\\w+\\.)*)Container(\\w+)$", ".client.gui.$1Gui$2");
        return Class.forName(name, true, containerClass.getClassLoader());
    }

    // server: the player's open container becomes this GUI's container; client: its screen is shown
    public void open(EntityPlayer player, Object host) {
        // This stub builds the container and the screen directly in one process, while AE2 opens
        // them through Forge's network GUI handler on each side.
        if (containerClass == null || !hostClass.isInstance(host)) return;
        InventoryPlayer ip = player.field_71071_by;
        try {
            player.field_71070_bA = (Container) build(containerClass, ip, host);
            Minecraft mc = Minecraft.func_71410_x();
            mc.field_71439_g = player;
            mc.func_147108_a((GuiScreen) build(getGuiClass(), ip, host));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot open " + name() + " for " + host, e);
        }
    }

    private static Object build(Class<?> cls, InventoryPlayer ip, Object host) throws ReflectiveOperationException {
        for (Constructor<?> c : cls.getConstructors()) {
            Class<?>[] p = c.getParameterTypes();
            if (p.length == 2 && p[0] == InventoryPlayer.class && p[1].isInstance(host)) return c.newInstance(ip, host);
        }
        throw new NoSuchMethodException(cls.getName() + "(InventoryPlayer, " + host.getClass().getName() + ")");
    }
}
