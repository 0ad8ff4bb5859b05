/*
 * Moves a player into a target level at the same X and Z and places them beside a mystical portal
 * there. teleportPlayer loads the destination chunk, finds a surface height and searches around it
 * for a portal block. If none turns up, it builds a Supremium-framed portal, then teleports the
 * player one block to its side.
 */
package com.example.mysticalevenmoretier.util;

import com.example.mysticalevenmoretier.block.ModBlocks;
import com.example.mysticalevenmoretier.block.MysticalPortalBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;

public class MysticalTeleporter {

    public static void teleportPlayer(ServerPlayer player, ServerLevel targetLevel, Direction.Axis currentAxis) {
        // 1. 计算落点 X, Z 坐标 (1:1 映射)
        int targetX = (int) player.getX();
        // The int casts truncate toward zero, so an X of -3.7 becomes -3 while 3.7 becomes 3.
        int targetZ = (int) player.getZ();

        // 2. 加载落点区块并寻找地面 Y 坐标
        ChunkPos targetChunkPos = new ChunkPos(new BlockPos(targetX, 0, targetZ));
        // Passing true loads or generates the chunk, so the heightmap and block reads below see
        // real terrain.
        targetLevel.getChunkSource().getChunk(targetChunkPos.x, targetChunkPos.z, true);

        int targetY = findSafeSurfaceY(targetLevel, targetX, targetZ);
        BlockPos targetPos = new BlockPos(targetX, targetY, targetZ);

        // 3. 寻找附近是否已存在传送门
        BlockPos portalPos = findExistingPortal(targetLevel, targetPos, 16);

        // 4. 如果没有寻找到，则生成传送门框架
        if (portalPos == null) {
            portalPos = createPortal(targetLevel, targetPos, currentAxis);
        }

        // 5. 根据传送门朝向，在门旁计算落脚点
        net.minecraft.world.level.block.state.BlockState portalState = targetLevel.getBlockState(portalPos);
        Direction.Axis axis = portalState.hasProperty(MysticalPortalBlock.AXIS) ? portalState.getValue(MysticalPortalBlock.AXIS) : currentAxis;

        Direction offsetDir = (axis == Direction.Axis.X) ? Direction.SOUTH : Direction.EAST;
        // For a built portal this side lies inside the cleared band. Axis X steps east, so south
        // is in its three-wide clearing; axis Z steps south, which clears both east and west.
        BlockPos safeSpawnPos = portalPos.relative(offsetDir);

        // 6. 执行传送
        player.setPortalCooldown();
        player.teleportTo(targetLevel,
                safeSpawnPos.getX() + 0.5,
                safeSpawnPos.getY(),
                safeSpawnPos.getZ() + 0.5,
                player.getYRot(),
                player.getXRot());
    }

    private static int findSafeSurfaceY(ServerLevel level, int x, int z) {
        int height = level.getHeight(Heightmap.Types.WORLD_SURFACE, x, z);
        // A surface below 10 is treated as unusable. The column is scanned from the top for the
        // first solid, non-liquid block and the Y above it is returned, or 70 if none is found.
        if (height < 10) {
            BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, level.getMaxBuildHeight() - 1, z);
            while (mutablePos.getY() > level.getMinBuildHeight()) {
                net.minecraft.world.level.block.state.BlockState state = level.getBlockState(mutablePos);
                if (!state.isAir() && !state.liquid() && state.isSolid()) {
                    return mutablePos.getY() + 1;
                }
                mutablePos.move(Direction.DOWN);
            }
            return 70;
        }
        return height;
    }

    private static BlockPos findExistingPortal(ServerLevel level, BlockPos startPos, int radius) {
        // Scans a 33 by 65 by 33 box (35,937 positions) and returns the first portal block met.
        // betweenClosed reuses one mutable position, so the match is copied with immutable().
        for (BlockPos checkPos : BlockPos.betweenClosed(
                startPos.offset(-radius, -32, -radius),
                startPos.offset(radius, 32, radius))) {

            if (level.getBlockState(checkPos).is(ModBlocks.MYSTICAL_PORTAL.get())) {
                return checkPos.immutable();
            }
        }
        return null;
    }

    private static BlockPos createPortal(ServerLevel level, BlockPos basePos, Direction.Axis axis) {
        Direction step = (axis == Direction.Axis.X) ? Direction.EAST : Direction.SOUTH;

        net.minecraft.world.level.block.state.BlockState supremiumBlock = getSupremiumBlockState();
        net.minecraft.world.level.block.state.BlockState portalState = ModBlocks.MYSTICAL_PORTAL.get()
                .defaultBlockState().setValue(MysticalPortalBlock.AXIS, axis);

        // Clients receive the changes, but neighbours are not notified and no shape updates run.
        int flags = Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE;

        // 1. 清空区域并铺设底座
        for (int y = -1; y <= 4; y++) {
            for (int x = -1; x <= 2; x++) {
                for (int z = -1; z <= 1; z++) {
                    BlockPos p = basePos.above(y).relative(step, x).relative(step.getClockWise(), z);
                    if (y == -1) level.setBlock(p, supremiumBlock, flags);
                    else level.setBlock(p, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), flags);
                }
            }
        }

        // 2. 建立外框
        for (int y = -1; y <= 3; y++) {
            for (int x = -1; x <= 2; x++) {
                // Only positions outside the 2 by 3 interior get frame blocks: 14 of the 20 in the
                // 4 by 5 plane.
                if (x < 0 || x > 1 || y < 0 || y > 2) {
                    BlockPos framePos = basePos.above(y).relative(step, x);
                    level.setBlock(framePos, supremiumBlock, flags);
                }
            }
        }

        // 3. 填充传送门方块 (覆盖 2x3)
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 2; x++) {
                BlockPos portalPos = basePos.above(y).relative(step, x);
                level.setBlock(portalPos, portalState, flags);
            }
        }

        return basePos;
    }

    private static net.minecraft.world.level.block.state.BlockState getSupremiumBlockState() {
        // The block registry is defaulted, so a missing id gives air's state rather than null.
        return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "supremium_block")).defaultBlockState();
    }
}
