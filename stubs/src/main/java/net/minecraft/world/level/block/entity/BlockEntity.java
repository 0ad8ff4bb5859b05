// Stand-in for the game (Minecraft 1.21.1): extra data kept for one block.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {}
