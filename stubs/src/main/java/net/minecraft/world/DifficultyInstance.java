// Stand-in for the game (Minecraft 1.21.1): the difficulty at a place and time.
package net.minecraft.world;

public record DifficultyInstance(Difficulty difficulty, long gameTime) {}
