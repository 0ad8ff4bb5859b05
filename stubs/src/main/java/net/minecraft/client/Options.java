// Stand-in for the game (Minecraft 1.21.1): client settings.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
