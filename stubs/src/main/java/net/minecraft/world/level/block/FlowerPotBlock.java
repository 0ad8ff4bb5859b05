// Stand-in for the game (Minecraft 1.21.1): a flower pot.
package net.minecraft.world.level.block;

public class FlowerPotBlock extends Block {
    public FlowerPotBlock(Properties properties) { super(properties); }
}
