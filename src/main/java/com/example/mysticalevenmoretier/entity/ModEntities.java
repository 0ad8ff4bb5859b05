/*
 * Declares the mod's entity types in a deferred register. Each holder's supplier builds its type
 * lazily, and a holder resolves only after ENTITY_TYPES has been attached to registration.
 */
package com.example.mysticalevenmoretier.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "mysticalevenmoretier");

    /**
     * A hostile-category mob 0.6 wide and 1.9 tall.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<PrayzeEntity>> PRAYZE =
            ENTITY_TYPES.register("prayze", () -> EntityType.Builder.of(PrayzeEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.9F)
                    .build("prayze"));

    /**
     * A small 0.3125 cube in the MISC category, tracked by clients within 4 chunks and synced
     * every 10 ticks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<PrayzeProjectileEntity>> PRAYZE_PROJECTILE =
            ENTITY_TYPES.register("prayze_projectile", () -> EntityType.Builder.<PrayzeProjectileEntity>of(PrayzeProjectileEntity::new, MobCategory.MISC)
                    .sized(0.3125F, 0.3125F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .build("prayze_projectile"));

    /**
     * Unlike the other two, this build id is the full namespaced string rather than the bare path.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SoulAmberEntity>> SOUL_AMBER =
            ENTITY_TYPES.register("soul_amber", () -> EntityType.Builder.of(SoulAmberEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.2F)
                    .build(ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "soul_amber").toString()));
}
