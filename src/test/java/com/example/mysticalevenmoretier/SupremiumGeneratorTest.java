/*
 * Builds multiblock generators from a center block and square rings, stands a player nearby and
 * ticks the server. It then reads the chest above the center through its item-handler capability,
 * or lists the item entities around it. The tests cover output into a chest or on top, faster
 * cycles from center blocks below, conversion of nearby lower-tier essence items, and a redstone
 * pause. They also cover extra yield from gemstone and ingot blocks below, a single run per tick
 * however many players are near, and the area set by complete rings, read from the recorded
 * particle outline.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.example.mysticalevenmoretier.dimension.ModDimensions;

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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

class SupremiumGeneratorTest {
    static {
        // Initialises TestHost before the static block and item fields below are looked up in the
        // registries.
        TestHost.HOST.toString();
    }

    static final BlockState CENTER = block("supremium_block"), SIDE = block("supremium_gemstone_block"), CORNER = block("supremium_ingot_block");
    static final Item ESSENCE = item("supremium_essence");

    static BlockState block(String id) { return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", id)).defaultBlockState(); }

    static Item item(String id) { return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", id)); }

    /** The center and the given rings: side (gemstone) blocks on odd tiles, corner (ingot) blocks on even ones. */
    static void build(Level level, BlockPos center, int... rings) { build(level, center, CENTER, SIDE, CORNER, rings); }

    /**
     * Rings are square: a tile belongs to ring r when max(|dx|, |dz|) = r. An even dx + dz gets
     * the corner block and an odd one the side block, so ring 1's four corners are ingot blocks,
     * and on ring 2 the middle tile (2, 0) is an ingot block too.
     */
    static void build(Level level, BlockPos center, BlockState middle, BlockState side, BlockState corner, int... rings) {
        level.setBlock(center, middle, 3);
        for (int ring : rings)
            for (int dx = -ring; dx <= ring; dx++)
                for (int dz = -ring; dz <= ring; dz++)
                    if (Math.max(Math.abs(dx), Math.abs(dz)) == ring) level.setBlock(center.offset(dx, 0, dz), (dx + dz) % 2 == 0 ? corner : side, 3);
    }

    static int inChest(Level level, BlockPos chest, Item item) {
        // Reads the chest through its item handler from below and adds up the counts of the item
        // across every slot.
        IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, chest, Direction.DOWN);
        int n = 0;
        for (int i = 0; i < handler.getSlots(); i++) if (handler.getStackInSlot(i).getItem() == item) n += handler.getStackInSlot(i).getCount();
        return n;
    }

    static List<Item> dropped(Level level, BlockPos at) {
        // Covers a 5 by 5 footprint around the center block's column, 3 blocks high from its y.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(at.getX() - 2, at.getY(), at.getZ() - 2, at.getX() + 3, at.getY() + 3, at.getZ() + 3))
                .stream().map(e -> e.getItem().getItem()).toList();
    }

    @Test
    void producesIntoTheChestOrOnTopFasterWithEssenceBelowConvertsAndStopsOnRedstone() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        // a has a chest; b has none but has a 3 x 3 x 3 cube of center blocks below it; c has a
        // chest and a redstone block touching its ring on the east.
        BlockPos a = new BlockPos(400, 65, 400), b = new BlockPos(406, 65, 400), c = new BlockPos(412, 65, 400), redstone = new BlockPos(414, 65, 400);
        for (BlockPos center : List.of(a, b, c)) build(level, center, 1);
        level.setBlock(a.above(), Blocks.CHEST.defaultBlockState(), 3);
        level.setBlock(c.above(), Blocks.CHEST.defaultBlockState(), 3);
        for (BlockPos p : BlockPos.betweenClosed(b.offset(-1, -3, -1), b.offset(1, -1, 1))) level.setBlock(p, CENTER, 3);
        level.setBlock(redstone, Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        // The 8 inferium essence dropped beside a become 2 prudentium in its chest, at 4 to 1.
        level.addFreshEntity(new ItemEntity(level, 401.5, 66, 400.5, new ItemStack(item("inferium_essence"), 8)));
        TestHost.player(server, "GeneratorOwner", Level.OVERWORLD, 406.5, 65, 404.5);

        TestHost.tick(server, 160); // 27 essence blocks below b: every 157 ticks instead of 200
        assertEquals(2, inChest(level, a.above(), item("prudentium_essence")));
        assertEquals(0, inChest(level, a.above(), ESSENCE));
        assertEquals(List.of(), dropped(level, a));
        // Without a chest, b's output lands as an item on top.
        assertEquals(List.of(ESSENCE), dropped(level, b));
        TestHost.tick(server, 160);
        // At 320 ticks, a has made its first essence at 200 and b its second at 314, while the
        // powered c has made none.
        assertEquals(1, inChest(level, a.above(), ESSENCE));
        assertEquals(List.of(ESSENCE, ESSENCE), dropped(level, b));
        assertEquals(0, inChest(level, c.above(), ESSENCE));

        level.removeBlock(redstone, false);
        TestHost.tick(server, 80);
        // The 80 ticks after the redstone is removed bring the total to 400: a's second essence
        // and c's first.
        assertEquals(2, inChest(level, a.above(), ESSENCE));
        assertEquals(1, inChest(level, c.above(), ESSENCE));
    }

    @Test
    void anExtendedTierGeneratorProducesItsEssenceAndConvertsOnlyLowerTiers() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        BlockPos center = new BlockPos(400, 65, 700), chest = center.above();
        Item ornium = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ornium_essence"));
        build(level, center, extended("ornium_block"), extended("ornium_gemstone_block"), extended("ornium_ingot_block"), 1);
        level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
        // The 4 supremium essence lying beside the ornium generator convert to 1 ornium. The 4
        // ornium on the other side are the generator's own tier and stay as they are.
        level.addFreshEntity(new ItemEntity(level, 401.5, 66, 700.5, new ItemStack(ESSENCE, 4)));
        level.addFreshEntity(new ItemEntity(level, 399.5, 66, 700.5, new ItemStack(ornium, 4)));
        TestHost.player(server, "OrniumOwner", Level.OVERWORLD, 400.5, 65, 704.5);

        TestHost.tick(server, 200); // 4 supremium -> 1 ornium, then one produced
        assertEquals(2, inChest(level, chest, ornium));
        // The only item left around the generator is the unconverted ornium stack.
        assertEquals(List.of(ornium), dropped(level, center));
    }

    @Test
    void aStructureRunsOnceATickForTwoPlayersNearAndAPlayerInAnotherDimensionLeavesItAlone() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld(), mystical = server.getLevel(ModDimensions.MYSTICAL_DIMENSION_KEY);
        BlockPos center = new BlockPos(400, 65, 900), chest = center.above();
        build(level, center, 1);
        level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
        TestHost.player(server, "GeneratorFirst", Level.OVERWORLD, 400.5, 65, 904.5);
        TestHost.player(server, "GeneratorSecond", Level.OVERWORLD, 402.5, 65, 904.5);
        TestHost.player(server, "GeneratorElsewhere", ModDimensions.MYSTICAL_DIMENSION_KEY, 400.5, 65, 904.5);

        // Two players in range still give one essence in 200 ticks, and the player at the same
        // coordinates in the mystical dimension leaves that level without a beacon.deactivate
        // sound.
        TestHost.tick(server, 200);
        assertEquals(1, inChest(level, chest, ESSENCE));
        assertTrue(mystical.recorded.stream().noneMatch(s -> s.contains("beacon.deactivate")));
    }

    static BlockState extended(String id) { return BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", id)).defaultBlockState(); }

    @Test
    void gemstoneAndIngotBlocksBelowGiveExtraItemsWithHalvingChances() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        BlockPos center = new BlockPos(450, 65, 450), chest = center.above();
        build(level, center, 1);
        level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
        int placed = 0;
        // Fills the 18 blocks two and three below the ring, with the first 3 as gemstone (side)
        // blocks and the other 15 as ingot blocks.
        for (BlockPos p : BlockPos.betweenClosed(center.offset(-1, -3, -1), center.offset(1, -2, 1))) level.setBlock(p, placed++ < 3 ? SIDE : CORNER, 3);
        TestHost.player(server, "GeneratorYield", Level.OVERWORLD, 450.5, 65, 455.5);

        Set<Integer> yields = new TreeSet<>();
        for (long seed : new long[]{1024, 512, 1584, 1609, 1574}) { // draws within 0.05 of a chance, either side
            // The 199 ticks plus one more make up each 200-tick cycle. Seeding the level random
            // just before the producing tick lets a fresh RandomSource with the same seed replay
            // its draws.
            TestHost.tick(server, 199);
            level.random.setSeed(seed);
            int before = inChest(level, chest, ESSENCE);
            server.tick();
            RandomSource draws = RandomSource.create(seed);
            int yield = 1; // up to 1 + 3 gemstone blocks; each chance +1% per ingot block (15)
            // Each extra item needs its draw to pass, and the first failure ends the run, so draws
            // of 0.6 then 0.45 give a yield of 2.
            for (double chance : new double[]{0.5 + 0.15, 0.25 + 0.15, 0.125 + 0.15})
                if (draws.nextDouble() < chance) yield++;
                else break;
            assertEquals(yield, inChest(level, chest, ESSENCE) - before, "seed " + seed);
            yields.add(yield);
        }
        // Together, the five seeds produce each yield from 1 to 4.
        assertEquals(Set.of(1, 2, 3, 4), yields);
    }

    @Test
    void theAreaGrowsByEachCompleteRingInTurn() {
        // Rings 1 and 2 reach radius 2, and rings 1, 2 and 3 reach 3. Rings 1 and 3 stop at 1
        // because ring 2 is missing, and rings 1 and 2 with a side block on (2, 0) stop at 1
        // because ring 2 is broken.
        int[][] rings = {{1, 2}, {1, 2, 3}, {1, 3}, {1, 2}};
        int[] radius = {2, 3, 1, 1};
        for (int i = 0; i < rings.length; i++) {
            MinecraftServer server = TestHost.server();
            ServerLevel level = server.overworld();
            BlockPos center = new BlockPos(500 + 50 * i, 65, 500);
            build(level, center, rings[i]);
            if (i == 3) level.setBlock(center.offset(2, 0, 0), SIDE, 3); // a side block on a corner tile
            TestHost.player(server, "GeneratorGrid" + i, Level.OVERWORLD, center.getX() + 0.5, 66, center.getZ() + 0.5);
            TestHost.tick(server, 20);
            // The outline is drawn as particles. The smallest x among the recorded particle
            // positions is the area's west edge, center x minus the radius.
            double minX = level.recorded.stream().filter(s -> s.startsWith("particles"))
                    .mapToDouble(s -> Double.parseDouble(s.split(" at ")[1].split(" ")[0])).min().orElseThrow();
            assertEquals(center.getX() - radius[i], minX, "outline of case " + i);
        }
    }
}
