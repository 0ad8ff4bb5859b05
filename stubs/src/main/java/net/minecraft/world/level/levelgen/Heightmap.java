// Stand-in for the game (Minecraft 1.21.1): kinds of surface height.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
    private Heightmap() {}

    public enum Types { WORLD_SURFACE, WORLD_SURFACE_WG }
}
