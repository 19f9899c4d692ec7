// Stand-in for SimpleCore SimpleToast: headless, a shown toast is kept in a list tests can read.
package ru.bravazo.simplecore.mod.client.gui.widgets.toast;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ChatComponentText;

public final class SimpleToast {
    public static final List<SimpleToast> SHOWN = new ArrayList<>();
    public final Icon icon;
    public final Type type;
    public final ChatComponentText title;
    public final ChatComponentText text;
    public final long millis;

    private SimpleToast(Icon icon, Type type, ChatComponentText title, ChatComponentText text, long millis) {
        this.icon = icon;
        this.type = type;
        this.title = title;
        this.text = text;
        this.millis = millis;
    }

    // A toast of the same icon and type is replaced.
    public static void addOrUpdate(Icon icon, Type type, ChatComponentText title, ChatComponentText text, long millis) {
        SHOWN.removeIf(t -> t.icon == icon && t.type == type);
        SHOWN.add(new SimpleToast(icon, type, title, text, millis));
    }

    public enum Icon { INFO }

    public enum Type { ERROR }
}
