package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.mysticalevenmoretier.block.ModBlocks;
import com.example.mysticalevenmoretier.block.MysticalPortalBlock;
import com.example.mysticalevenmoretier.dimension.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class PortalTest {
    static {
        TestHost.HOST.toString();
    }

    static final Block SUPREMIUM = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "supremium_block"));
    static final ItemStack WAND = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "wand")));

    /** A ring of supremium blocks, the given inside size, bottom-left at corner, along the axis. */
    static void frame(Level level, BlockPos corner, Direction.Axis axis, int width, int height) {
        Direction step = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        for (int y = 0; y <= height + 1; y++)
            for (int x = 0; x <= width + 1; x++)
                if (x == 0 || y == 0 || x == width + 1 || y == height + 1) level.setBlock(corner.above(y).relative(step, x), SUPREMIUM.defaultBlockState(), 3);
    }

    static ServerPlayer holding(MinecraftServer server, String name, ItemStack stack) {
        ServerPlayer player = TestHost.player(server, name, Level.OVERWORLD, 0, 65, 0);
        player.getInventory().items.set(player.getInventory().selected, stack.copy());
        return player;
    }

    static int portals(Level level, BlockPos from, BlockPos to, Direction.Axis axis) {
        int n = 0;
        for (BlockPos p : BlockPos.betweenClosed(from, to)) {
            BlockState s = level.getBlockState(p);
            if (s.is(ModBlocks.MYSTICAL_PORTAL.get())) {
                assertEquals(axis, s.getValue(MysticalPortalBlock.AXIS));
                n++;
            }
        }
        return n;
    }

    @Test
    void wandOnACompleteFrameFillsItAndBreakingTheFrameRemovesThePortal() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = holding(server, "PortalIgniter", WAND);
        frame(level, new BlockPos(10, 65, 10), Direction.Axis.X, 2, 3);
        frame(level, new BlockPos(30, 65, 10), Direction.Axis.Z, 2, 3);
        level.setBlock(new BlockPos(9, 65, 10), SUPREMIUM.defaultBlockState(), 3); // a stray block outside the X frame

        ServerPlayer other = holding(server, "PortalEssence", new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "supremium_essence"))));
        assertTrue(other.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(11, 65, 10)));
        assertEquals(0, portals(level, new BlockPos(11, 66, 10), new BlockPos(12, 68, 10), Direction.Axis.X));

        assertTrue(!player.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(11, 65, 10)), "the click is cancelled");
        assertEquals(6, portals(level, new BlockPos(9, 64, 9), new BlockPos(14, 70, 11), Direction.Axis.X));
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(30, 69, 12)); // the top bar of the Z frame
        assertEquals(6, portals(level, new BlockPos(29, 64, 9), new BlockPos(31, 70, 14), Direction.Axis.Z));

        level.setBlock(new BlockPos(10, 67, 10), Blocks.AIR.defaultBlockState(), 3);
        level.removeBlock(new BlockPos(30, 69, 11), false);
        assertEquals(0, portals(level, new BlockPos(9, 64, 9), new BlockPos(14, 70, 11), Direction.Axis.X));
        assertEquals(0, portals(level, new BlockPos(29, 64, 9), new BlockPos(31, 70, 14), Direction.Axis.Z));
    }

    @Test
    void onlyA2By3InsideInAFullRingLights() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = holding(server, "PortalShapes", WAND);
        frame(level, new BlockPos(50, 65, 50), Direction.Axis.X, 2, 3);
        level.setBlock(new BlockPos(53, 69, 50), Blocks.AIR.defaultBlockState(), 3); // missing corner
        frame(level, new BlockPos(60, 65, 50), Direction.Axis.X, 3, 3);
        frame(level, new BlockPos(70, 65, 50), Direction.Axis.X, 2, 4);
        frame(level, new BlockPos(80, 65, 50), Direction.Axis.X, 2, 3);
        level.setBlock(new BlockPos(82, 67, 50), Blocks.DIRT.defaultBlockState(), 3); // blocked inside
        frame(level, new BlockPos(90, 65, 50), Direction.Axis.Z, 2, 3);
        for (int x : new int[]{51, 61, 71, 81}) player.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(x, 65, 50));
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(72, 70, 50));
        assertEquals(0, portals(level, new BlockPos(45, 60, 45), new BlockPos(86, 75, 55), Direction.Axis.X));

        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(90, 67, 50)); // a side post of the Z frame
        assertEquals(6, portals(level, new BlockPos(89, 64, 49), new BlockPos(91, 70, 54), Direction.Axis.Z));
    }

    @Test
    void aPlayerInThePortalGoesToTheMysticalDimensionAndBack() {
        MinecraftServer server = TestHost.server();
        ServerLevel overworld = server.overworld(), mystical = server.getLevel(ModDimensions.MYSTICAL_DIMENSION_KEY);
        ServerPlayer player = holding(server, "PortalTraveller", WAND);
        frame(overworld, new BlockPos(200, 65, 200), Direction.Axis.X, 2, 3);
        player.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(201, 65, 200));

        player.moveTo(201.5, 66, 200.5, 0, 0);
        server.tick();
        assertSame(mystical, player.level());
        assertTrue(player.getPortalCooldown() > 0);
        BlockPos landed = player.blockPosition();
        assertEquals(6, portals(mystical, landed.offset(-17, -33, -17), landed.offset(17, 33, 17), Direction.Axis.X));
        assertTrue(mystical.getBlockState(landed.below()).isSolid() && mystical.getBlockState(landed).isAir() && mystical.getBlockState(landed.above()).isAir());
        assertTrue(mystical.getBlockState(landed.north()).is(ModBlocks.MYSTICAL_PORTAL.get()));

        player.moveTo(landed.getX() + 0.5, landed.getY(), landed.getZ() - 0.5, 0, 0);
        server.tick();
        assertSame(overworld, player.level());
        assertTrue(overworld.getBlockState(player.blockPosition().north()).is(ModBlocks.MYSTICAL_PORTAL.get()));

        player.moveTo(202.5, 66, 200.5, 0, 0);
        server.tick();
        assertSame(mystical, player.level());
        assertEquals(landed, player.blockPosition());
        assertEquals(6, portals(mystical, landed.offset(-17, -33, -17), landed.offset(17, 33, 17), Direction.Axis.X));
    }
}
