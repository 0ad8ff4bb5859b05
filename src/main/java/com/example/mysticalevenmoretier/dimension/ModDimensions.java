/*
 * Holds the registry key naming the mod's dimension, so code can look that level up by key instead
 * of repeating its namespace and path.
 */
package com.example.mysticalevenmoretier.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class ModDimensions {
    public static final ResourceKey<Level> MYSTICAL_DIMENSION_KEY = ResourceKey.create(
            Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mystical_dimension")
    );
}
