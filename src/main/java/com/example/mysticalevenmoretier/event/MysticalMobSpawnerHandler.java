/*
 * Every 10 ticks, for each server-side player in the mystical dimension, two independent rolls may
 * each spawn one entity near that player. One roll picks one of the two mod mobs and the other
 * picks any summonable non-boss type from the entity registry. Each path first counts entities in
 * a box 64 blocks around the player against its own cap. It then aims at a random horizontal point
 * 20–40 blocks out at a random height and hands that to a water, air or floor search chosen by the
 * mob's kind. Mod mobs also get a mystic level from the final spawn height, and the
 * registry-derived pool is built once into a shared static list.
 */
package com.example.mysticalevenmoretier.event;

import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.entity.PrayzeEntity;
import com.example.mysticalevenmoretier.entity.SoulAmberEntity;
import com.example.mysticalevenmoretier.tag.ModTags;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
 * 秘境次元で生成地点を狙って制御・弾数管理しながらMobをスポーンさせるハンドラ。
 * 秘境MOBに加え、ランダムで登録済みのあらゆるMobを実スポーンさせます。
 */
@EventBusSubscriber(modid = "mysticalevenmoretier")
public class MysticalMobSpawnerHandler {

    /**
     * Matched against the player's current dimension; every other dimension returns before any
     * roll or scan.
     */
    private static final ResourceKey<Level> MYSTICAL_DIMENSION = ResourceKey.create(
            Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mystical_dimension")
    );

    /**
     * Suppliers are resolved only when a spawn is attempted, and the pick is uniform, so each of
     * the two entries has a 1 in 2 chance.
     */
    private static final List<Supplier<? extends EntityType<? extends Mob>>> MYSTICAL_MOBS = List.of(
            ModEntities.PRAYZE,
            ModEntities.SOUL_AMBER
    );
    
    /**
     * Counts every living entity tagged MYSTICAL_ENTITIES in the check box, whoever spawned it, so
     * nearby players' areas overlap and share this budget.
     */
    private static final int MAX_MYSTICAL_MOBS_PER_PLAYER = 20;
    /**
     * Compared against every Mob in the box, including ones that came from natural spawning or
     * other players' attempts.
     */
    private static final int MAX_RANDOM_MOBS_PER_PLAYER = 80;
    /**
     * Passed to inflate, which grows the player's box by this amount on every side, vertically as
     * well, so the scanned region is about 129 blocks across.
     */
    private static final double CAP_CHECK_RADIUS = 64.0; 

    /**
     * Null until the first random-mob attempt fills it; after that the same list is reused for the
     * life of the class.
     */
    private static List<EntityType<? extends Mob>> cachedNonBossMobs = null;

    @SubscribeEvent
    public static void onPlayerTick(EntityTickEvent.Post event) {
        // The Post tick event fires for every entity, so this keeps only players on the logical
        // server, where the level can be cast to ServerLevel.
        if (event.getEntity() instanceof Player player && !player.level().isClientSide()) {
            ServerLevel level = (ServerLevel) player.level();
            
            if (!level.dimension().equals(MYSTICAL_DIMENSION)) {
                return;
            }
            
            // Runs the rest only when the player's own tick counter is a multiple of 10, i.e.
            // twice a second at 20 ticks per second.
            if (player.tickCount % 10 != 0) {
                return;
            }

            // The two rolls are independent, so both spawns can happen in the same pass; at two
            // passes a second that is about 0.2 mystical and 0.3 random attempts per second.
            RandomSource random = level.getRandom();

            // 🔮 秘境モブのスポーン (プレイヤー周囲)
            if (random.nextFloat() < 0.10f) {
                trySpawnMysticalMob(level, player, random);
            }

            // 🌠 プレイヤー周囲でのランダムMobスポーン (あらゆるMobが生成)
            if (random.nextFloat() < 0.15f) {
                trySpawnAnyRandomMob(level, player, random);
            }
        }
    }

    /**
     * Walks the entity registry on first call and keeps types that can be summoned, fall in one of
     * the listed categories and are neither the ender dragon nor the wither; later calls return
     * the cached list.
     */
    private static List<EntityType<? extends Mob>> getNonBossMobs() {
        if (cachedNonBossMobs == null) {
            cachedNonBossMobs = new ArrayList<>();
            for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
                if (type.canSummon() && (type.getCategory() == MobCategory.MONSTER || 
                                        type.getCategory() == MobCategory.CREATURE || 
                                        type.getCategory() == MobCategory.AMBIENT || 
                                        type.getCategory() == MobCategory.UNDERGROUND_WATER_CREATURE ||
                                        type.getCategory() == MobCategory.WATER_CREATURE ||
                                        type.getCategory() == MobCategory.AXOLOTLS)) {
                    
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
     * One spawn attempt with no retry: an empty pool, a full cap or a failed position search each
     * ends it without spawning.
     */
    private static void trySpawnAnyRandomMob(ServerLevel level, Player player, RandomSource random) {
        List<EntityType<? extends Mob>> availableMobs = getNonBossMobs();
        if (availableMobs.isEmpty()) return;
        
        AABB checkArea = player.getBoundingBox().inflate(CAP_CHECK_RADIUS);
        List<Mob> nearbyMobs = level.getEntitiesOfClass(Mob.class, checkArea);
        if (nearbyMobs.size() >= MAX_RANDOM_MOBS_PER_PLAYER) return;

        // nextInt(17) yields 0..16, so the horizontal distance is 20..36 blocks; the int casts
        // truncate toward zero.
        int distance = 20 + random.nextInt(17);
        double angle = random.nextDouble() * Math.PI * 2;
        int targetX = (int) (player.getX() + Math.cos(angle) * distance);
        int targetZ = (int) (player.getZ() + Math.sin(angle) * distance);
        
        // The base height spans min+15 to max−16; for a world from −64 to 320 the bound is 354,
        // giving −49..304, and Math.max keeps the bound at least 1 for very short worlds.
        int randomBaseY = level.getMinBuildHeight() + 15 + random.nextInt(Math.max(1, level.getMaxBuildHeight() - level.getMinBuildHeight() - 30));
        
        EntityType<? extends Mob> selectedType = availableMobs.get(random.nextInt(availableMobs.size()));
        
        BlockPos spawnPos = null;
        MobCategory category = selectedType.getCategory();
        
        // Water kinds look for a two-block water column within 32 of the base height, the fixed
        // flyer list gets one air probe within 40, and everything else scans 48 up and down for a
        // floor.
        if (category == MobCategory.WATER_CREATURE || category == MobCategory.WATER_AMBIENT || category == MobCategory.UNDERGROUND_WATER_CREATURE) {
            spawnPos = findWaterSpawnPos(level, targetX, randomBaseY, targetZ, 32);
        } else if (isFlyingOrAerialMob(selectedType)) {
            spawnPos = findAirSpawnPos(level, targetX, randomBaseY, targetZ, 40);
        } else {
            spawnPos = findCaveFloorPos(level, targetX, randomBaseY, targetZ, 48);
        }
        
        if (spawnPos == null) return;

        Mob mob = selectedType.create(level);
        if (mob != null) {
            // Centres the mob on the block in X and Z, stands it at the found Y and gives it a
            // random yaw, before finalizeSpawn reads its position.
            mob.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, random.nextFloat() * 360f, 0f);
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);
            level.addFreshEntity(mob);
        }
    }

    /**
     * A fixed set of vanilla types routed to the air search regardless of category.
     */
    private static boolean isFlyingOrAerialMob(EntityType<?> type) {
        return type == EntityType.GHAST || type == EntityType.PHANTOM || 
               type == EntityType.BAT || type == EntityType.VEX || 
               type == EntityType.ALLAY;
    }

    /**
     * Same flow as the random spawn but capped by the mystical tag count, spawned 24..40 blocks
     * away, and the mob's mystic level is set before it is added.
     */
    private static void trySpawnMysticalMob(ServerLevel level, Player player, RandomSource random) {
        AABB checkArea = player.getBoundingBox().inflate(CAP_CHECK_RADIUS);
        List<LivingEntity> nearbyEntities = level.getEntitiesOfClass(LivingEntity.class, checkArea);
        
        // The tag check filters the whole LivingEntity list, so untagged entities in the box never
        // count toward the mystical cap.
        long currentCount = nearbyEntities.stream()
                .filter(e -> e.getType().is(ModTags.Entities.MYSTICAL_ENTITIES))
                .count();

        if (currentCount >= MAX_MYSTICAL_MOBS_PER_PLAYER) {
            return;
        }

        int distance = 24 + random.nextInt(17);
        double angle = random.nextDouble() * Math.PI * 2;
        int targetX = (int) (player.getX() + Math.cos(angle) * distance);
        int targetZ = (int) (player.getZ() + Math.sin(angle) * distance);
        
        int randomBaseY = level.getMinBuildHeight() + 15 + random.nextInt(Math.max(1, level.getMaxBuildHeight() - level.getMinBuildHeight() - 30));
        
        Supplier<? extends EntityType<? extends Mob>> selectedSupplier = MYSTICAL_MOBS.get(random.nextInt(MYSTICAL_MOBS.size()));
        EntityType<? extends Mob> selectedType = selectedSupplier.get();
        
        BlockPos spawnPos;
        // Prayze is the only type sent to the single-probe air search, with a ±30 range; the other
        // type needs a solid floor within 48.
        if (selectedType == ModEntities.PRAYZE.get()) {
            spawnPos = findAirSpawnPos(level, targetX, randomBaseY, targetZ, 30);
        } else {
            spawnPos = findCaveFloorPos(level, targetX, randomBaseY, targetZ, 48);
        }
        
        if (spawnPos == null) return;

        Mob mob = selectedType.create(level);
        if (mob != null) {
            mob.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, random.nextFloat() * 360f, 0f);
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(spawnPos), MobSpawnType.EVENT, null);
            
            // Level comes from the feet position chosen above, so a floor found far from the
            // random base height still sets the level by where the mob actually stands.
            int mysticLevel = calculateMysticLevelByDepth(spawnPos.getY());
            if (mob instanceof PrayzeEntity prayze) {
                prayze.setMysticLevel(mysticLevel);
            } else if (mob instanceof SoulAmberEntity soulAmber) {
                soulAmber.setMysticLevel(mysticLevel);
            }
            
            level.addFreshEntity(mob);
        }
    }

    /**
     * Returns 1 at or above Y 80, then adds one per full 20 blocks below it: Y 61 gives depth 19 →
     * 1, Y 40 gives 40 → 3, Y −20 gives 100 → 6.
     */
    private static int calculateMysticLevelByDepth(int y) {
        int baseHeight = 80; 
        if (y >= baseHeight) return 1;
        int depth = baseHeight - y;
        return 1 + (depth / 20);
    }

    /**
     * Makes one random probe rather than a scan: the offset is −range..range−1, clamped to 5
     * blocks inside the build limits, and the position is returned only if it and the block above
     * are air.
     */
    private static BlockPos findAirSpawnPos(ServerLevel level, int x, int startY, int z, int verticalRange) {
        RandomSource random = level.getRandom();
        int yOffset = random.nextInt(verticalRange * 2) - verticalRange;
        int targetY = Math.max(level.getMinBuildHeight() + 5, Math.min(level.getMaxBuildHeight() - 5, startY + yOffset));

        BlockPos targetPos = new BlockPos(x, targetY, z);
        BlockPos abovePos = targetPos.above();
        if (level.getBlockState(targetPos).isAir() && level.getBlockState(abovePos).isAir()) {
            return targetPos;
        }
        return null;
    }

    /**
     * Scans outward from the start height, checking −dy before +dy at each step, so up to
     * 2·range+1 rows are tested and the lower one wins a tie. It returns the air block above the
     * first solid block that has two air blocks over it.
     */
    private static BlockPos findCaveFloorPos(ServerLevel level, int x, int startY, int z, int verticalRange) {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, startY, z);
        
        for (int dy = 0; dy <= verticalRange; dy++) {
            int[] yOffsets = (dy == 0) ? new int[]{0} : new int[]{-dy, dy}; 
            for (int offset : yOffsets) {
                int currentY = startY + offset;
                // Rows outside the build height are skipped rather than ending the scan, so the
                // opposite direction keeps being searched.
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
     * Uses the same outward scan order as the floor search, but returns the water block itself
     * when it and the block above are both water.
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
