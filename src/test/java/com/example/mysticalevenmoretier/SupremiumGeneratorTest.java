package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

class SupremiumGeneratorTest {
    static {
        TestHost.HOST.toString();
    }

    static final Block CENTER = block("supremium_block"), SIDE = block("supremium_gemstone_block"), CORNER = block("supremium_ingot_block");
    static final Item ESSENCE = item("supremium_essence"), INFERIUM = item("inferium_essence"), PRUDENTIUM = item("prudentium_essence");

    static Block block(String id) { return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", id)); }

    static Item item(String id) { return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", id)); }

    /** The center plus the given rings around it: sides on odd tiles, corners (ingot blocks) on even ones. */
    static void build(Level level, BlockPos center, int... rings) {
        level.setBlock(center, CENTER.defaultBlockState(), 3);
        for (int ring : rings)
            for (int dx = -ring; dx <= ring; dx++)
                for (int dz = -ring; dz <= ring; dz++)
                    if (Math.max(Math.abs(dx), Math.abs(dz)) == ring)
                        level.setBlock(center.offset(dx, 0, dz), ((dx + dz) % 2 == 0 ? CORNER : SIDE).defaultBlockState(), 3);
    }

    static int count(Level level, BlockPos chest, Item item) {
        IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, chest, Direction.DOWN);
        int n = 0;
        for (int i = 0; i < handler.getSlots(); i++) if (handler.getStackInSlot(i).getItem() == item) n += handler.getStackInSlot(i).getCount();
        return n;
    }

    static List<ItemStack> dropped(Level level, BlockPos at) {
        List<ItemStack> out = new ArrayList<>();
        for (ItemEntity e : level.getEntitiesOfClass(ItemEntity.class, new AABB(at.getX() - 2, at.getY() - 2, at.getZ() - 2, at.getX() + 3, at.getY() + 3, at.getZ() + 3))) out.add(e.getItem());
        return out;
    }

    @Test
    void producesIntoTheChestOrOnTopFasterWithEssenceBelowConvertsAndStopsOnRedstone() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        BlockPos a = new BlockPos(400, 65, 400), b = new BlockPos(406, 65, 400), c = new BlockPos(412, 65, 400), redstone = new BlockPos(414, 65, 400);
        build(level, a, 1);
        build(level, b, 1);
        build(level, c, 1);
        level.setBlock(a.above(), Blocks.CHEST.defaultBlockState(), 3);
        level.setBlock(c.above(), Blocks.CHEST.defaultBlockState(), 3);
        for (BlockPos p : BlockPos.betweenClosed(b.offset(-1, -3, -1), b.offset(1, -1, 1))) level.setBlock(p, CENTER.defaultBlockState(), 3);
        level.setBlock(redstone, Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        level.addFreshEntity(new ItemEntity(level, 401.5, 66, 400.5, new ItemStack(INFERIUM, 8)));
        TestHost.player(server, "GeneratorOwner", Level.OVERWORLD, 406.5, 65, 404.5);

        TestHost.tick(server, 160); // 27 essence blocks below b: every 157 ticks instead of 200
        assertEquals(2, count(level, a.above(), PRUDENTIUM));
        assertEquals(0, count(level, a.above(), ESSENCE));
        assertTrue(dropped(level, a).isEmpty(), "the inferium was used up");
        assertEquals(List.of(ESSENCE), dropped(level, b).stream().map(ItemStack::getItem).toList());
        TestHost.tick(server, 160);
        assertEquals(1, count(level, a.above(), ESSENCE));
        assertEquals(2, dropped(level, b).size());
        assertEquals(0, count(level, c.above(), ESSENCE));

        level.removeBlock(redstone, false);
        TestHost.tick(server, 80);
        assertEquals(2, count(level, a.above(), ESSENCE));
        assertEquals(1, count(level, c.above(), ESSENCE));
    }

    @Test
    void gemstoneAndIngotBlocksBelowGiveExtraItemsWithHalvingChances() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        BlockPos center = new BlockPos(450, 65, 450), chest = center.above();
        build(level, center, 1);
        level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
        int placed = 0;
        for (BlockPos p : BlockPos.betweenClosed(center.offset(-1, -3, -1), center.offset(1, -2, 1)))
            level.setBlock(p, (placed++ < 3 ? SIDE : CORNER).defaultBlockState(), 3); // 3 gemstone and 15 ingot blocks
        TestHost.player(server, "GeneratorYield", Level.OVERWORLD, 450.5, 65, 455.5);

        Set<Integer> yields = new TreeSet<>();
        for (long seed : new long[]{1024, 512, 1584, 1609, 1574}) { // draws within 0.05 of a chance, either side
            TestHost.tick(server, 199);
            level.random.setSeed(seed);
            int before = count(level, chest, ESSENCE);
            server.tick();
            RandomSource expected = RandomSource.create(seed);
            int yield = 1;
            for (double chance : new double[]{0.5 + 0.15, 0.25 + 0.15, 0.125 + 0.15}) // 1 + 3 gemstones at most, +1% per ingot block
                if (expected.nextDouble() < chance) yield++;
                else break;
            assertEquals(yield, count(level, chest, ESSENCE) - before, "seed " + seed);
            yields.add(yield);
        }
        assertEquals(Set.of(1, 2, 3, 4), yields);
    }

    @Test
    void theAreaGrowsByEachCompleteRingInTurn() {
        int[][] cases = {{1, 2}, {1, 2, 3}, {1, 3}, {1, 2, -1}};
        int[] radii = {2, 3, 1, 1};
        for (int i = 0; i < cases.length; i++) {
            MinecraftServer server = TestHost.server();
            ServerLevel level = server.overworld();
            BlockPos center = new BlockPos(500 + 50 * i, 65, 500);
            build(level, center, java.util.Arrays.stream(cases[i]).filter(r -> r > 0).toArray());
            if (cases[i][cases[i].length - 1] < 0) level.setBlock(center.offset(2, 0, 0), SIDE.defaultBlockState(), 3); // a side block on a corner tile
            TestHost.player(server, "GeneratorGrid" + i, Level.OVERWORLD, center.getX() + 0.5, 66, center.getZ() + 0.5);
            TestHost.tick(server, 20);
            double minX = level.recorded.stream().filter(s -> s.startsWith("particles"))
                    .mapToDouble(s -> Double.parseDouble(s.split(" at ")[1].split(" ")[0])).min().orElseThrow();
            assertEquals(center.getX() - radii[i], minX, "case " + i);
        }
    }
}
