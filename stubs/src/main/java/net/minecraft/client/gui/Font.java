// Stand-in for the game (Minecraft 1.21.1): the client's text font (an AWT font, 9 pixels high).
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;
    public final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9);
}
