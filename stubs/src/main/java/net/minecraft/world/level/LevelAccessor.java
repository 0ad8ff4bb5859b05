// Stand-in for the game (Minecraft 1.21.1): read and write access to a level's blocks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelAccessor extends BlockGetter {
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    int getHeight(Heightmap.Types type, int x, int z);
}
