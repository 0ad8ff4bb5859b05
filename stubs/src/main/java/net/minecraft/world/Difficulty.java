// Stand-in for the game (Minecraft 1.21.1): world difficulty.
package net.minecraft.world;

public enum Difficulty { PEACEFUL, NORMAL }
