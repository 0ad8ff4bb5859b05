// Stand-in for the game (Minecraft 1.21.1): a sapling.
package net.minecraft.world.level.block;

public class SaplingBlock extends Block {
    public SaplingBlock(Properties properties) { super(properties); }
}
