// Stand-in for the game (Minecraft 1.21.1): the sounds a block makes (nothing here plays block sounds).
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType METAL = new SoundType();

    private SoundType() {}
}
