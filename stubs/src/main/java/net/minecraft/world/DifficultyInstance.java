// Stand-in for the game (Minecraft 1.21.1): the difficulty at a place and time (nothing here reads it).
package net.minecraft.world;

public final class DifficultyInstance {}
