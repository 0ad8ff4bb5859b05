// Stand-in for the game (Minecraft 1.21.1): text colours.
package net.minecraft;

public enum ChatFormatting {
    GRAY(0xAAAAAA), AQUA(0x55FFFF);

    private final int color;

    ChatFormatting(int color) { this.color = color; }

    public int getColor() { return color; }
}
