/*
 * Holds the entity type tag key mystical_entities; which entity types belong to it is set by data
 * pack tag files, not here.
 */
package com.example.mysticalevenmoretier.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class ModTags {
    public static class Entities {
        public static final TagKey<EntityType<?>> MYSTICAL_ENTITIES = TagKey.create(
                Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mystical_entities"));
    }
}
