/*
 * Turns a right-click on a supremium block, made with any item whose description id contains
 * "wand", into an attempt to fill a neighbouring frame with mystical portal blocks. The click is
 * cancelled on both sides; only the server tries each empty or portal-filled neighbour of the
 * clicked block, X axis before Z. For each try it walks down and back to the lower corner of a
 * 2-wide, 3-tall interior and checks that interior and its 14-block supremium ring. It then places
 * all six portal blocks with the axis set and notifies neighbours in a second pass.
 */
package com.example.mysticalevenmoretier.event;

import com.example.mysticalevenmoretier.block.ModBlocks;
import com.example.mysticalevenmoretier.block.MysticalPortalBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * 説明IDに "wand" を含むアイテムで Supremium ブロックを右クリックした時に、隣接する枠の内側へ秘境のポータルを生成するイベントハンドラ。
 */
@EventBusSubscriber(modid = "mysticalevenmoretier")
public class MysticalPortalHandler {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        // A substring test on the translation key, so any item from any mod whose key contains
        // "wand" qualifies.
        if (stack.getItem().getDescriptionId().contains("wand")) {
            Level level = event.getLevel();
            BlockPos hitPos = event.getPos();
            
            BlockState hitState = level.getBlockState(hitPos);
            if (isSupremiumBlock(hitState)) {
                // クライアント側ではキャンセルのみ行う
                if (level.isClientSide) {
                    event.setCanceled(true);
                    return;
                }

                // サーバー側の処理
                for (Direction dir : Direction.values()) {
                    BlockPos adjacentPos = hitPos.relative(dir);
                    // Accepting existing portal blocks lets a frame that is already filled be
                    // matched again.
                    if (level.isEmptyBlock(adjacentPos) || isPortalBlock(level.getBlockState(adjacentPos))) {
                        if (trySpawnPortalFromInside(level, adjacentPos)) {
                            event.setCanceled(true);
                            return;
                        }
                    }
                }
                // Reached when no neighbour produced a portal; the click is still consumed.
                event.setCanceled(true);
            }
        }
    }

    /**
     * For one starting cell, only the first axis whose frame matches is filled.
     */
    private static boolean trySpawnPortalFromInside(Level level, BlockPos insidePos) {
        // 東西方向のアーチ
        if (checkAndFillPortal(level, insidePos, Direction.Axis.X)) {
            return true;
        }
        // 南北方向のアーチ
        return checkAndFillPortal(level, insidePos, Direction.Axis.Z);
    }

    /**
     * basePos ends at the lowest interior cell on the west or north side (the side opposite step);
     * all checks and placements are offsets from it along up and step.
     */
    private static boolean checkAndFillPortal(Level level, BlockPos insidePos, Direction.Axis axis) {
        Direction step = (axis == Direction.Axis.X) ? Direction.EAST : Direction.SOUTH;
        BlockPos basePos = insidePos;
        
        // 下方移動して底辺を探す
        int downCount = 0;
        // Limited to 3 steps: starting from the top interior cell, two steps reach the bottom, and
        // the frame's bottom row then stops the walk.
        while ((level.isEmptyBlock(basePos.below()) || isPortalBlock(level.getBlockState(basePos.below()))) && downCount < 3) {
            basePos = basePos.below();
            downCount++;
        }
        
        // 逆方向へ移動して端を探す
        int backCount = 0;
        Direction opposite = step.getOpposite();
        // Limited to 2 steps, which covers the 2-wide interior; an open side lets it overshoot,
        // and that position then fails the frame test.
        while ((level.isEmptyBlock(basePos.relative(opposite)) || isPortalBlock(level.getBlockState(basePos.relative(opposite)))) && backCount < 2) {
            basePos = basePos.relative(opposite);
            backCount++;
        }

        // 内側が 3 (高さ) x 2 (幅) の空間か確認
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 2; x++) {
                BlockPos checkPos = basePos.above(y).relative(step, x);
                BlockState state = level.getBlockState(checkPos);
                if (!level.isEmptyBlock(checkPos) && !isPortalBlock(state)) {
                    return false;
                }
            }
        }
        
        // 外枠 (幅4 x 高さ5) が Supremium ブロックで構成されているか確認
        for (int y = -1; y <= 3; y++) {
            for (int x = -1; x <= 2; x++) {
                if (x >= 0 && x <= 1 && y >= 0 && y <= 2) continue;
                BlockPos framePos = basePos.above(y).relative(step, x);
                if (!isSupremiumBlock(level.getBlockState(framePos))) {
                    return false;
                }
            }
        }
        
        // 条件を満たしたらポータルを生成
        BlockState portalState = ModBlocks.MYSTICAL_PORTAL.get().defaultBlockState().setValue(MysticalPortalBlock.AXIS, axis);
        // Without UPDATE_NEIGHBORS and with UPDATE_KNOWN_SHAPE, placement sends the change to
        // clients but does not trigger neighbour reactions, so nothing reacts while the interior
        // is only partly filled.
        int flags = Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE;
        
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 2; x++) {
                BlockPos portalPos = basePos.above(y).relative(step, x);
                level.setBlock(portalPos, portalState, flags);
            }
        }

        // 周囲のブロックへ更新を通知
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 2; x++) {
                BlockPos portalPos = basePos.above(y).relative(step, x);
                level.updateNeighborsAt(portalPos, portalState.getBlock());
            }
        }
        return true;
    }

    /**
     * Compares the block's registry id, so only that one mysticalagriculture block counts as frame
     * material.
     */
    private static boolean isSupremiumBlock(BlockState state) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        return id.equals(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "supremium_block"));
    }

    private static boolean isPortalBlock(BlockState state) {
        return state.is(ModBlocks.MYSTICAL_PORTAL.get());
    }
}
