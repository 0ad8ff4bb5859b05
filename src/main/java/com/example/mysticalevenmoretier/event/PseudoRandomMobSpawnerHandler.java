/*
 * Every 20 ticks, for each server-side player in the mystical dimension, a 20% roll may spawn one
 * random mob near the player. The type comes from a registry-derived pool of summonable non-boss
 * types in the standard mob categories, built once into a static list. Nothing spawns when the box
 * 48 blocks around the player already holds 15 or more Mobs. The target is 16–39 blocks away at a
 * random height. A water, air or floor search then picks the exact spot by the mob's kind, and the
 * entity is spawned only if it is created as a Mob.
 */
package com.example.mysticalevenmoretier.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

/**
 * 秘境次元にいるプレイヤーの周囲で、登録済みのあらゆるMobをランダムで実スポーンさせるハンドラ。
 */
@EventBusSubscriber(modid = "mysticalevenmoretier")
public class PseudoRandomMobSpawnerHandler {

    /**
     * Any other dimension returns before the tick check or the roll.
     */
    private static final ResourceKey<Level> MYSTICAL_DIMENSION = ResourceKey.create(
            Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mystical_dimension")
    );

    /**
     * Compared against all Mob entities in the box, not just ones spawned here, so natural spawns
     * also use up this budget.
     */
    private static final int MAX_RANDOM_MOBS_PER_PLAYER = 15;
    /**
     * inflate adds 48 blocks on every side of the player's bounding box, vertically included.
     */
    private static final double CAP_CHECK_RADIUS = 48.0; 

    /**
     * Filled on the first attempt and reused afterwards.
     */
    private static List<EntityType<? extends Mob>> cachedNonBossMobs = null;

    @SubscribeEvent
    public static void onPlayerTick(EntityTickEvent.Post event) {
        if (event.getEntity() instanceof Player player && !player.level().isClientSide()) {
            ServerLevel level = (ServerLevel) player.level();
            
            if (!level.dimension().equals(MYSTICAL_DIMENSION)) {
                return;
            }
            
            // One pass per second per player at 20 ticks per second; with the 20% roll that
            // averages one attempt every 5 seconds.
            if (player.tickCount % 20 != 0) {
                return;
            }

            RandomSource random = level.getRandom();

            // 20%の確率で、登録済みの非ボスMobからランダムで生成。
            if (random.nextFloat() < 0.20f) {
                trySpawnRandomMob(level, player, random);
            }
        }
    }

    /**
     * Walks the entity registry once and keeps summonable types in a standard category, except the
     * ender dragon and the wither.
     */
    private static List<EntityType<? extends Mob>> getNonBossMobs() {
        if (cachedNonBossMobs == null) {
            cachedNonBossMobs = new ArrayList<>();
            for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
                if (type.canSummon() && isStandardMobCategory(type.getCategory())) {
                    if (type != EntityType.ENDER_DRAGON && type != EntityType.WITHER) {
                        try {
                            cachedNonBossMobs.add((EntityType<? extends Mob>) type);
                        } catch (ClassCastException ignored) {}
                    }
                }
            }
        }
        return cachedNonBossMobs;
    }

    /**
     * Seven categories are accepted; other categories, including misc, are left out of the pool.
     */
    private static boolean isStandardMobCategory(MobCategory category) {
        return category == MobCategory.MONSTER || 
               category == MobCategory.CREATURE || 
               category == MobCategory.AMBIENT || 
               category == MobCategory.WATER_CREATURE ||
               category == MobCategory.WATER_AMBIENT ||
               category == MobCategory.UNDERGROUND_WATER_CREATURE ||
               category == MobCategory.AXOLOTLS;
    }

    private static void trySpawnRandomMob(ServerLevel level, Player player, RandomSource random) {
        List<EntityType<? extends Mob>> availableMobs = getNonBossMobs();
        // An empty pool ends the attempt before any entity scan.
        if (availableMobs.isEmpty()) return;
        
        AABB checkArea = player.getBoundingBox().inflate(CAP_CHECK_RADIUS);
        List<Mob> nearbyMobs = level.getEntitiesOfClass(Mob.class, checkArea);
        if (nearbyMobs.size() >= MAX_RANDOM_MOBS_PER_PLAYER) return;

        // nextInt(24) yields 0..23, so the horizontal distance is 16..39 blocks; the int casts
        // truncate toward zero.
        int distance = 16 + random.nextInt(24);
        double angle = random.nextDouble() * Math.PI * 2;
        int targetX = (int) (player.getX() + Math.cos(angle) * distance);
        int targetZ = (int) (player.getZ() + Math.sin(angle) * distance);
        
        // ランダム高度を中心にスポーン位置を探索
        int randomBaseY = level.getMinBuildHeight() + 10 + random.nextInt(Math.max(1, level.getMaxBuildHeight() - level.getMinBuildHeight() - 20));
        
        EntityType<? extends Mob> selectedType = availableMobs.get(random.nextInt(availableMobs.size()));
        
        BlockPos spawnPos;
        MobCategory category = selectedType.getCategory();
        
        // Only the two listed water categories use the water search; underground water creatures
        // and axolotls come from the pool but take the floor search.
        if (category == MobCategory.WATER_CREATURE || category == MobCategory.WATER_AMBIENT) {
            spawnPos = findWaterSpawnPos(level, targetX, randomBaseY, targetZ, 32);
        } else if (isFlyingMob(selectedType)) {
            spawnPos = findAirSpawnPos(level, targetX, randomBaseY, targetZ, 40);
        } else {
            // それ以外のMobは地面の上にのみスポーン。
            spawnPos = findFloorSpawnPos(level, targetX, randomBaseY, targetZ, 48);
        }
        
        // A failed search ends this attempt; the next chance comes on a later roll.
        if (spawnPos == null) return;

        // The pool's cast is unchecked, so a type whose entity is not a Mob is skipped here.
        if (selectedType.create(level) instanceof Mob mob) {
            mob.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, random.nextFloat() * 360f, 0f);
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);
            level.addFreshEntity(mob);
        }
    }

    private static boolean isFlyingMob(EntityType<?> type) {
        return type == EntityType.GHAST || type == EntityType.PHANTOM || 
               type == EntityType.BAT || type == EntityType.VEX || 
               type == EntityType.ALLAY;
    }

    /**
     * A single random probe within range−1 below to range above the base height, clamped 5 blocks
     * inside the build limits; it succeeds only when that block and the one above are air.
     */
    private static BlockPos findAirSpawnPos(ServerLevel level, int x, int startY, int z, int verticalRange) {
        RandomSource random = level.getRandom();
        int yOffset = random.nextInt(verticalRange * 2) - verticalRange;
        int targetY = Math.max(level.getMinBuildHeight() + 5, Math.min(level.getMaxBuildHeight() - 5, startY + yOffset));

        BlockPos targetPos = new BlockPos(x, targetY, z);
        if (level.getBlockState(targetPos).isAir() && 
            level.getBlockState(targetPos.above()).isAir()) {
            return targetPos;
        }
        return null;
    }

    /**
     * Scans outward from the start height, lower offset first, up to 2·range+1 rows, skipping rows
     * outside the build height. It returns the block above the first solid block that has two air
     * blocks over it.
     */
    private static BlockPos findFloorSpawnPos(ServerLevel level, int x, int startY, int z, int verticalRange) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, startY, z);
        
        // 地形の中に埋まったり、空中に浮遊しないよう、足下に固体があるかチェック
        for (int dy = 0; dy <= verticalRange; dy++) {
            int[] yOffsets = (dy == 0) ? new int[]{0} : new int[]{-dy, dy}; 
            for (int offset : yOffsets) {
                int currentY = startY + offset;
                if (level.isOutsideBuildHeight(currentY)) continue;

                mutablePos.set(x, currentY, z);
                BlockPos floorPos = mutablePos.immutable();
                BlockPos feetPos = floorPos.above();
                BlockPos headPos = feetPos.above();

                if (level.getBlockState(floorPos).isSolid() && 
                    level.getBlockState(feetPos).isAir() && 
                    level.getBlockState(headPos).isAir()) {
                    return feetPos;
                }
            }
        }
        return null;
    }

    /**
     * Same outward scan; returns the water block itself, and only when the block above is water
     * too, giving a two-deep column.
     */
    private static BlockPos findWaterSpawnPos(ServerLevel level, int x, int startY, int z, int verticalRange) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, startY, z);
        for (int dy = 0; dy <= verticalRange; dy++) {
            int[] yOffsets = (dy == 0) ? new int[]{0} : new int[]{-dy, dy};
            for (int offset : yOffsets) {
                int currentY = startY + offset;
                if (level.isOutsideBuildHeight(currentY)) continue;

                mutablePos.set(x, currentY, z);
                BlockPos waterPos = mutablePos.immutable();

                if (level.getBlockState(waterPos).is(Blocks.WATER) && 
                    level.getBlockState(waterPos.above()).is(Blocks.WATER)) {
                    return waterPos;
                }
            }
        }
        return null;
    }
}
