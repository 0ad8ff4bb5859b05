/*
 * Runs a server for 2000 ticks and checks every entity that appears in the mystical dimension
 * during that time against the spawn rules. The rules are a 15 to 41 block horizontal band around
 * one watcher, no dragon or wither, a mystic level that follows depth, and an overworld that holds
 * only players. A second watcher 1000 blocks away is surrounded by 80 pre-placed mobs so that
 * every cap near it is already full. Any spawn near that crowd would lie far outside the band and
 * fail the distance check. Fixed seeds make the tallies at the end repeatable.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import com.example.mysticalevenmoretier.dimension.ModDimensions;
import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.entity.PrayzeEntity;
import com.example.mysticalevenmoretier.entity.SoulAmberEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class DimensionSpawnTest {
    /** Above y=80 and in creative: no incompatibility effect, no Prayze fire. */
    static ServerPlayer watcher(MinecraftServer server, String name, ResourceKey<Level> dimension, double x) {
        ServerPlayer player = TestHost.player(server, name, dimension, x, 100, 0.5);
        player.setGameMode(GameType.CREATIVE);
        return player;
    }

    @Test
    void playersThereGetMysticalMobsByDepthAndRandomMobsUpToTheCapsAndNoneInTheOverworld() {
        MinecraftServer server = TestHost.server();
        ServerLevel overworld = server.overworld(), mystical = server.getLevel(ModDimensions.MYSTICAL_DIMENSION_KEY);
        // Carves an 85 by 85 air pocket from y=20 to 29, giving the depth rule room to place
        // deeper mobs. The flags set the blocks without neighbour notifications.
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-42, 20, -42), new BlockPos(42, 29, 42))) // a cave under the watcher
            mystical.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
        ServerPlayer player = watcher(server, "SpawnWatcher", ModDimensions.MYSTICAL_DIMENSION_KEY, 0.5);
        watcher(server, "SpawnOverworld", Level.OVERWORLD, 0.5);
        watcher(server, "SpawnCrowd", ModDimensions.MYSTICAL_DIMENSION_KEY, 1000.5);
        // The mobs are laid out on a 10 by 8 grid: x runs 995 to 1004 (i % 10) and z runs -5 to 2
        // (i / 10). No gravity keeps them at y=100 beside the crowd.
        for (int i = 0; i < 80; i++) { // 20 mystical mobs and 60 others around the crowd: every cap reached
            EntityType<? extends Mob> type = i < 20 ? ModEntities.SOUL_AMBER.get() : EntityType.BAT;
            TestHost.spawn(mystical, type, 995 + i % 10, 100, -5 + i / 10).setNoGravity(true);
        }
        // Both levels get the same fixed seed so the random spawn rolls, and thus the counts
        // asserted below, come out the same on every run.
        mystical.random.setSeed(20240613L);
        overworld.random.setSeed(20240613L);

        // Ids already present are recorded first, so only entities created by the ticks are
        // checked; seen.add returns false for any id met before.
        Set<Integer> seen = new HashSet<>();
        mystical.getAllEntities().forEach(e -> seen.add(e.getId()));
        int deep = 0, prayze = 0, amber = 0, others = 0;
        for (int t = 0; t < 2000; t++) {
            server.tick();
            for (Entity e : mystical.getAllEntities()) {
                if (!seen.add(e.getId())) continue;
                // Horizontal distance only; height is left out because deep mobs sit far below the
                // watcher at y=100.
                double distance = Math.hypot(e.getX() - player.getX(), e.getZ() - player.getZ());
                assertTrue(distance >= 15 && distance <= 41, e + " at " + distance + " (none near the crowd)");
                assertTrue(e.getType() != EntityType.ENDER_DRAGON && e.getType() != EntityType.WITHER);
                // Entities that are neither Prayze nor Soul Amber count as level 0, which puts
                // them in the "others" tally.
                int level = e instanceof PrayzeEntity p ? p.getMysticLevel() : e instanceof SoulAmberEntity s ? s.getMysticLevel() : 0;
                if (level > 1) { // the random spawners' mystical mobs stay at level 1
                    // Expected level is 1 plus whole 20-block steps below y=80; e.g. a mob at y=25
                    // gives (80 - 25) / 20 = 2, so level 3, and one at y=59 gives 21 / 20 = 1, so
                    // level 2.
                    assertEquals(1 + (80 - (int) Math.floor(e.getY())) / 20, level, e.toString());
                    deep++;
                }
                if (level == 0) others++;
                else if (e instanceof PrayzeEntity) prayze++;
                else amber++;
            }
        }
        for (Entity e : overworld.getAllEntities()) assertTrue(e instanceof ServerPlayer, e.toString());
        // Each kind of spawn must have happened at least once in the 2000 ticks.
        assertTrue(deep > 0 && prayze > 0 && amber > 0 && others > 0, deep + " " + prayze + " " + amber + " " + others);
    }
}
