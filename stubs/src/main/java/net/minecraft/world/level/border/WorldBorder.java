// Stand-in for the game (Minecraft 1.21.1): the square edge of a level.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

/**
 * A block is inside when its cell overlaps the square.
 */
public class WorldBorder {
    private double centerX, centerZ, size = 5.9999968E7;

    public void setCenter(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    public void setSize(double size) { this.size = size; }

    public boolean isWithinBounds(BlockPos pos) {
        double half = size / 2;
        return pos.getX() + 1 > centerX - half && pos.getX() < centerX + half && pos.getZ() + 1 > centerZ - half && pos.getZ() < centerZ + half;
    }
}
