// Stand-in for the game (Minecraft 1.21.1): the client's text font (an AWT font, 9 pixels high).
package net.minecraft.client.gui;

import java.awt.font.FontRenderContext;

public class Font {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, false, false);
    public final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 9);

    public int width(String text) { return (int) Math.ceil(awtFont.getStringBounds(text, CONTEXT).getWidth()); }
}
