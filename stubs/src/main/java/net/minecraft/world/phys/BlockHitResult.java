// Stand-in for the game (Minecraft 1.21.1): a hit on a block.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {}
