/*
 * Builds rings of supremium blocks in the overworld, clicks them with items through the player's
 * game mode and counts portal blocks in a box around the inside, checking that each one lies along
 * the expected axis. The first two tests cover which clicks and which frame shapes light a portal,
 * and that breaking a ring block puts it out. The third steps a player into a lit portal and ticks
 * the server to follow the trip to the mystical dimension, back again, and out a second time to
 * the same spot. Each test places its frames at its own coordinates in the shared overworld.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.mysticalevenmoretier.block.ModBlocks;
import com.example.mysticalevenmoretier.block.MysticalPortalBlock;
import com.example.mysticalevenmoretier.dimension.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Direction.Axis;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class PortalTest {
    static {
        // Initialises TestHost before the FRAME field below does its registry lookup, since static
        // initialisers run in textual order.
        TestHost.HOST.toString();
    }

    static final BlockState FRAME = BuiltInRegistries.BLOCK.get(ma("supremium_block")).defaultBlockState();

    static ResourceLocation ma(String path) { return ResourceLocation.fromNamespaceAndPath("mysticalagriculture", path); }

    /** A ring of supremium blocks around an inside of the given size; corner is the bottom-left block. */
    static void frame(Level level, BlockPos corner, Axis axis, int width, int height) {
        // The ring stands upright in the plane of the axis, running east for X and south for Z.
        // The loop walks a (width + 2) by (height + 2) grid and sets only its border cells. With
        // width 2 and height 3 that is a 4 by 5 ring of 14 blocks around a 6-cell inside, which is
        // why a lit frame counts 6 portals.
        Direction step = axis == Axis.X ? Direction.EAST : Direction.SOUTH;
        for (int y = 0; y <= height + 1; y++)
            for (int x = 0; x <= width + 1; x++)
                if (x == 0 || y == 0 || x == width + 1 || y == height + 1) level.setBlock(corner.above(y).relative(step, x), FRAME, 3);
    }

    static ServerPlayer holding(MinecraftServer server, String name, String item) {
        ServerPlayer player = TestHost.player(server, name, Level.OVERWORLD, 0, 65, 0);
        // The item goes into the selected hotbar slot, so it is the main-hand item that click
        // uses.
        player.getInventory().items.set(player.getInventory().selected, new ItemStack(BuiltInRegistries.ITEM.get(ma(item))));
        return player;
    }

    /**
     * Callers read the result as whether the click went through; a wand click that lights a portal
     * reports false because that click is cancelled.
     */
    static boolean click(ServerPlayer player, int x, int y, int z) { return player.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(x, y, z)); }

    /** Portal blocks in the box around pos; each must lie along the axis. */
    static int portals(Level level, BlockPos pos, int r, Axis axis) {
        int n = 0;
        // The box is inclusive, so r 3 scans a 7 by 7 by 7 cube. A portal block with the wrong
        // axis fails the test at once instead of being counted.
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-r, -r, -r), pos.offset(r, r, r)))
            if (level.getBlockState(p).is(ModBlocks.MYSTICAL_PORTAL.get())) {
                assertEquals(axis, level.getBlockState(p).getValue(MysticalPortalBlock.AXIS));
                n++;
            }
        return n;
    }

    @Test
    void aWandLightsFramesAlongXAndZAndBreakingAFrameBlockPutsThePortalOut() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        // The X ring spans x 10 to 13 and y 65 to 69 at z 10, with its inside at x 11 to 12 and y
        // 66 to 68; the Z ring has the same shape along z 10 to 13 at x 30.
        frame(level, new BlockPos(10, 65, 10), Axis.X, 2, 3);
        frame(level, new BlockPos(30, 65, 10), Axis.Z, 2, 3);
        level.setBlock(new BlockPos(9, 65, 10), FRAME, 3); // a stray block outside the X frame
        // With essence in hand the click is not cancelled, but it lights nothing.
        assertTrue(click(holding(server, "PortalEssence", "supremium_essence"), 11, 65, 10));
        assertEquals(0, portals(level, new BlockPos(11, 67, 10), 3, Axis.X));

        ServerPlayer player = holding(server, "PortalIgniter", "wand");
        assertFalse(click(player, 11, 65, 10), "the click is cancelled");
        // Exactly 6, so the stray block at x 9 neither stops the lighting nor widens the portal.
        assertEquals(6, portals(level, new BlockPos(11, 67, 10), 3, Axis.X));
        click(player, 30, 69, 12); // the top bar of the Z frame
        assertEquals(6, portals(level, new BlockPos(30, 67, 11), 3, Axis.Z));

        // One side post of the X ring is replaced with air through setBlock, and one top block of
        // the Z ring is taken out with removeBlock; both routes must put the portal out.
        level.setBlock(new BlockPos(10, 67, 10), Blocks.AIR.defaultBlockState(), 3);
        level.removeBlock(new BlockPos(30, 69, 11), false);
        assertEquals(0, portals(level, new BlockPos(11, 67, 10), 3, Axis.X));
        assertEquals(0, portals(level, new BlockPos(30, 67, 11), 3, Axis.Z));
    }

    @Test
    void onlyATwoByThreeInsideInAFullRingLights() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = holding(server, "PortalShapes", "wand");
        // Each ring below breaks one rule. Its click target is the bottom bar block one east of
        // its corner, except for the 4-tall ring, whose top bar is clicked at y 65 + 4 + 1 = 70.
        frame(level, new BlockPos(50, 65, 50), Axis.X, 2, 3);
        level.setBlock(new BlockPos(53, 69, 50), Blocks.AIR.defaultBlockState(), 3); // a corner missing
        frame(level, new BlockPos(60, 65, 50), Axis.X, 3, 3);
        frame(level, new BlockPos(70, 65, 50), Axis.X, 2, 4);
        frame(level, new BlockPos(80, 65, 50), Axis.X, 2, 3);
        level.setBlock(new BlockPos(82, 67, 50), Blocks.DIRT.defaultBlockState(), 3); // the inside blocked
        frame(level, new BlockPos(90, 65, 50), Axis.Z, 2, 3);
        for (int x : new int[]{51, 61, 71, 81}) click(player, x, 65, 50);
        click(player, 72, 70, 50);
        // A box of radius 20 around x 66 spans x 46 to 86, which covers all four X rings and
        // leaves out the Z ring at x 90.
        assertEquals(0, portals(level, new BlockPos(66, 67, 50), 20, Axis.X));
        click(player, 90, 67, 50); // a side post
        assertEquals(6, portals(level, new BlockPos(90, 67, 51), 3, Axis.Z));
    }

    @Test
    void aPlayerInThePortalGoesToTheMysticalDimensionBesideANewPortalThenBackAndAgain() {
        MinecraftServer server = TestHost.server();
        ServerLevel overworld = server.overworld(), mystical = server.getLevel(ModDimensions.MYSTICAL_DIMENSION_KEY);
        ServerPlayer player = holding(server, "PortalTraveller", "wand");
        frame(overworld, new BlockPos(200, 65, 200), Axis.X, 2, 3);
        // Lights the inside at x 201 to 202, y 66 to 68, z 200.
        click(player, 201, 65, 200);

        // Standing in an inside cell for a single tick is enough to travel.
        player.moveTo(201.5, 66, 200.5, 0, 0);
        server.tick();
        assertSame(mystical, player.level());
        assertTrue(player.getPortalCooldown() > 0);
        BlockPos landed = player.blockPosition();
        // Arrival builds a 6-block X portal within 32 blocks and puts the player on a solid floor
        // with headroom, just south of it.
        assertEquals(6, portals(mystical, landed, 32, Axis.X));
        assertTrue(mystical.getBlockState(landed.below()).isSolid() && mystical.getBlockState(landed.above()).isAir());
        assertTrue(mystical.getBlockState(landed.north()).is(ModBlocks.MYSTICAL_PORTAL.get()));

        // z - 0.5 lies in the block north of landed, which is the new portal.
        player.moveTo(landed.getX() + 0.5, landed.getY(), landed.getZ() - 0.5, 0, 0);
        server.tick();
        assertSame(mystical, player.level(), "no way back while the cooldown runs");
        // Once the cooldown runs out with the player still in the portal, the trip back puts the
        // player beside a portal in the overworld.
        TestHost.tick(server, 300);
        assertSame(overworld, player.level());
        assertTrue(overworld.getBlockState(player.blockPosition().north()).is(ModBlocks.MYSTICAL_PORTAL.get()));

        // Waits out the cooldown, then enters the other inside column of the first portal. The
        // trip reuses the portal made before, so the player lands on the same spot and there are
        // still only 6 portal blocks nearby.
        TestHost.tick(server, 300);
        player.moveTo(202.5, 66, 200.5, 0, 0);
        server.tick();
        assertSame(mystical, player.level());
        assertEquals(landed, player.blockPosition());
        assertEquals(6, portals(mystical, landed, 32, Axis.X));
    }
}
