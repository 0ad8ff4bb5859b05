// Stand-in for the game (Minecraft 1.21.1): the level event ids the mod names.
package net.minecraft.world.level.block;

public interface LevelEvent {
    int PARTICLES_DESTROY_BLOCK = 2001;
}
