// Stand-in for the game (Minecraft 1.21.1): game modes.
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE, SPECTATOR }
