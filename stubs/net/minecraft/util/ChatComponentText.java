// Stand-in for Minecraft 1.7.10 ChatComponentText: a plain text message.
package net.minecraft.util;

public class ChatComponentText {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }
}
