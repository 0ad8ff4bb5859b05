// Stand-in for the game (Minecraft 1.21.1): the level a feature is placed in.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {}
