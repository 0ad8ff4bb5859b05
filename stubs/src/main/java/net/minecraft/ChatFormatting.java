// Stand-in for the game (Minecraft 1.21.1): text colours.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Only two here; the game has every colour and style.
     */
    GRAY, AQUA
}
