// Stand-in for the game (Minecraft 1.21.1): a block's colour on maps (nothing here draws maps).
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor METAL = new MapColor();

    private MapColor() {}
}
