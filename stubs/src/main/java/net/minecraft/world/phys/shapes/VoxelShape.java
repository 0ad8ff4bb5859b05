// Stand-in for the game (Minecraft 1.21.1): a collision shape (here a full cube or nothing).
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    private final boolean empty;

    VoxelShape(boolean empty) { this.empty = empty; }

    public boolean isEmpty() { return empty; }
}
