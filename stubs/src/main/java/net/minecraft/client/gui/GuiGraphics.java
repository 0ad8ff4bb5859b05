// Stand-in for the game (Minecraft 1.21.1): GUI drawing, into an ARGB image (java.awt, headless).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;


public class GuiGraphics {
    private final BufferedImage image;
    private final PoseStack pose = new PoseStack();
    private final int pixelScale;

    /** Width x height GUI pixels, each drawn as pixelScale x pixelScale image pixels (the game's GUI scale). */
    public GuiGraphics(int width, int height, int pixelScale) {
        this.pixelScale = pixelScale;
        image = new BufferedImage(width * pixelScale, height * pixelScale, BufferedImage.TYPE_INT_ARGB);
    }

    public int guiHeight() { return image.getHeight() / pixelScale; }

    public PoseStack pose() { return pose; }

    /** Fills the rectangle between the two corners, blending by the colour's alpha. */
    public void fill(int x1, int y1, int x2, int y2, int argb) {
        Graphics2D g = graphics();
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }

    /** Draws the text in the 9 px line starting at y (baseline 7 px down), the shadow one pixel down-right in a quarter of the brightness; returns the text width. */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        Graphics2D g = graphics();
        g.setFont(font.awtFont);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        int baseline = y + 7;
        if (dropShadow) {
            g.setColor(new Color((color & 0xFF000000) | ((color & 0xFCFCFC) >> 2), true));
            g.drawString(text, x + 1, baseline + 1);
        }
        g.setColor(new Color(color, true));
        g.drawString(text, x, baseline);
        g.dispose();
        // Returns the text width, unlike the game, which returns the x just past the drawn text.
        return font.width(text);
    }

    public BufferedImage getImage() { return image; }

    private Graphics2D graphics() {
        Graphics2D g = image.createGraphics();
        g.scale(pixelScale * pose.scaleX(), pixelScale * pose.scaleY());
        return g;
    }
}
