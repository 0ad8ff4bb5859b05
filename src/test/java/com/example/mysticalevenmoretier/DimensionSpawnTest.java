package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.example.mysticalevenmoretier.dimension.ModDimensions;
import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.entity.PrayzeEntity;
import com.example.mysticalevenmoretier.entity.SoulAmberEntity;
import com.example.mysticalevenmoretier.event.MysticalMobSpawnerHandler;

import net.minecraft.core.BlockPos;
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
    static ServerPlayer watcher(MinecraftServer server, String name, net.minecraft.resources.ResourceKey<Level> dim, double x) {
        ServerPlayer player = TestHost.player(server, name, dim, x, 100, 0.5); // above y=80 and creative: no incompatibility, no Prayze fire
        player.setGameMode(GameType.CREATIVE);
        return player;
    }

    @Test
    void playersInTheMysticalDimensionGetMysticalMobsByDepthAndRandomMobsUpToTheCaps() {
        MinecraftServer server = TestHost.server();
        ServerLevel overworld = server.overworld(), mystical = server.getLevel(ModDimensions.MYSTICAL_DIMENSION_KEY);
        for (BlockPos p : BlockPos.betweenClosed(new BlockPos(-42, 20, -42), new BlockPos(42, 29, 42))) // a cave 10 high under the surface
            mystical.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
        ServerPlayer watcher = watcher(server, "SpawnWatcher", ModDimensions.MYSTICAL_DIMENSION_KEY, 0.5);
        watcher(server, "SpawnOverworld", Level.OVERWORLD, 0.5);
        watcher(server, "SpawnCrowd", ModDimensions.MYSTICAL_DIMENSION_KEY, 1000.5);
        for (int i = 0; i < 80; i++) { // 20 mystical mobs and 60 others: every cap is reached
            EntityType<? extends Mob> type = i < 20 ? ModEntities.SOUL_AMBER.get() : EntityType.BAT;
            Mob mob = TestHost.spawn(mystical, type, 995 + i % 10, 100, -5 + i / 10);
            mob.setNoGravity(true);
        }
        mystical.random.setSeed(20240613L);
        overworld.random.setSeed(20240613L);

        Set<Integer> seen = new HashSet<>();
        mystical.getAllEntities().forEach(e -> seen.add(e.getId()));
        List<String> spawned = new ArrayList<>();
        int deep = 0, prayze = 0, amber = 0;
        for (int t = 0; t < 2000; t++) {
            server.tick();
            for (Entity e : mystical.getAllEntities()) {
                if (!seen.add(e.getId())) continue;
                assertTrue(e.getX() < 500, "nothing near the crowd: " + e);
                double distance = Math.hypot(e.getX() - watcher.getX(), e.getZ() - watcher.getZ());
                assertTrue(distance >= 15 && distance <= 41, e + " at " + distance);
                assertTrue(e.getType() != EntityType.ENDER_DRAGON && e.getType() != EntityType.WITHER);
                int level = e instanceof PrayzeEntity p ? p.getMysticLevel() : e instanceof SoulAmberEntity s ? s.getMysticLevel() : 0;
                int byDepth = 1 + Math.max(0, 80 - (int) Math.floor(e.getY())) / 20;
                if (level > 1) {
                    assertEquals(byDepth, level, e.toString()); // level 1 also comes from the random spawners
                    deep++;
                }
                if (e instanceof PrayzeEntity) prayze++;
                if (e instanceof SoulAmberEntity) amber++;
                spawned.add(e.getType().toString());
            }
        }
        assertEquals(List.of(), spawnedIn(overworld));
        assertTrue(deep > 0 && prayze > 0 && amber > 0, spawned.toString());
        assertTrue(spawned.stream().anyMatch(s -> !s.contains("mysticalevenmoretier")), spawned.toString());
    }

    static List<Entity> spawnedIn(ServerLevel level) {
        List<Entity> out = new ArrayList<>();
        level.getAllEntities().forEach(e -> { if (!(e instanceof ServerPlayer)) out.add(e); });
        return out;
    }

    @Test
    void mysticLevelRisesByOneForEachFull20BlocksBelow80() throws Exception {
        Method byDepth = MysticalMobSpawnerHandler.class.getDeclaredMethod("calculateMysticLevelByDepth", int.class);
        byDepth.setAccessible(true);
        int[][] cases = {{200, 1}, {80, 1}, {79, 1}, {61, 1}, {60, 2}, {41, 2}, {40, 3}, {0, 5}, {-64, 8}};
        for (int[] c : cases) assertEquals(c[1], byDepth.invoke(null, c[0]), "y=" + c[0]);
    }
}
