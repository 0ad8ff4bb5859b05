/*
 * Checks that a player arriving through a portal into the mystical dimension finds grown crops or
 * saplings in the arrival chunk. It checks that a chunk gets them only when it is first generated,
 * that the overworld gets none, and that nothing is placed where the ground below has been
 * cleared. The grown helper scans around a chunk's origin and asserts where each plant stands.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.example.mysticalevenmoretier.dimension.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction.Axis;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class CropFeatureTest {
    /** Crops and saplings within reach of the chunk's origin; each on the surface, each crop fully grown. */
    static List<BlockPos> grown(ServerLevel level, int chunkX, int chunkZ) {
        // Chunk coordinates shifted by 4 give block coordinates; for example, chunk 18 starts at
        // block 288.
        BlockPos origin = new BlockPos(chunkX << 4, 65, chunkZ << 4);
        List<BlockPos> found = new ArrayList<>();
        // The scan box reaches 12 blocks out and 5 up or down, wider than the placement bound, so
        // a stray plant outside it would still be found.
        for (BlockPos p : BlockPos.betweenClosed(origin.offset(-12, -5, -12), origin.offset(12, 5, 12))) {
            BlockState state = level.getBlockState(p);
            Block block = state.getBlock();
            if (!(block instanceof CropBlock || block instanceof SaplingBlock)) continue;
            // Every plant found must sit at y 65.
            assertEquals(65, p.getY());
            // Each plant must lie within 9 blocks of the origin on both x and z.
            assertTrue(Math.abs(p.getX() - origin.getX()) <= 9 && Math.abs(p.getZ() - origin.getZ()) <= 9, p.toString());
            // A crop must be at its maximum age, not merely planted.
            if (block instanceof CropBlock crop) assertEquals(crop.getMaxAge(), state.getValue(CropBlock.AGE));
            // betweenClosed reuses one mutable position, so each one kept must be copied.
            found.add(p.immutable());
        }
        return found;
    }

    @Test
    void theArrivalChunkInTheMysticalDimensionGetsGrownCropsOrSaplingsOnceAndTheOverworldNone() {
        MinecraftServer server = TestHost.server();
        ServerLevel overworld = server.overworld(), mystical = server.getLevel(ModDimensions.MYSTICAL_DIMENSION_KEY);
        ServerPlayer player = PortalTest.holding(server, "CropSeeker", "wand");
        // The frame at x and z 300 lies in chunk 18,18, since 300 >> 4 is 18; that is the chunk
        // checked below.
        PortalTest.frame(overworld, new BlockPos(300, 65, 300), Axis.X, 2, 3);
        PortalTest.click(player, 301, 65, 300);
        player.moveTo(301.5, 66, 300.5, 0, 0);
        // One tick moves the player standing in the portal into the other level.
        server.tick();
        assertSame(mystical, player.level());

        List<BlockPos> placed = grown(mystical, 18, 18);
        // The arrival chunk must have at least one plant.
        assertFalse(placed.isEmpty());
        // a chunk is generated once: what was placed does not come back when the chunk loads again
        for (BlockPos p : placed) mystical.removeBlock(p, false);
        // The chunk is already generated, so loading it again must not place anything anew.
        mystical.getChunkSource().getChunk(18, 18, true);
        // The emptied area stays empty.
        assertEquals(List.of(), grown(mystical, 18, 18));

        overworld.getChunkSource().getChunk(18, 18, true);
        // The same chunk in the overworld gets nothing.
        assertEquals(List.of(), grown(overworld, 18, 18));

        // nothing over a void
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(791, -64, 791), new BlockPos(809, 65, 809)))
            mystical.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
        // Chunk 50,50 starts at block 800, and the cleared column covers 800 ± 9 from y -64 to 65,
        // matching the placement bound.
        mystical.getChunkSource().getChunk(50, 50, true);
        // The check reaches y 125, above the cleared range, so nothing may appear higher up
        // either.
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(791, -64, 791), new BlockPos(809, 125, 809))) assertTrue(mystical.getBlockState(p).isAir());
    }
}
