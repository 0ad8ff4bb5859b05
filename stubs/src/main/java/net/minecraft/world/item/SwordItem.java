// Stand-in for the game (Minecraft 1.21.1): the sword.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    /**
     * Unlike the game's sword, this has no tool component, so no fast cobweb mining.
     */
    public SwordItem(Tier tier, Properties properties) { super(tier, properties); }
}
