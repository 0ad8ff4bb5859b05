/*
 * Registers a single world-generation feature under the mysticalevenmoretier namespace. FEATURES
 * must be registered on the mod event bus before the holder below can resolve.
 */
package com.example.mysticalevenmoretier.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {
  public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "mysticalevenmoretier");

  /**
   * The feature takes no settings, so it uses the empty NoneFeatureConfiguration codec.
   */
  public static final DeferredHolder<Feature<?>, MysticalCropFeature> MYSTICAL_CROP_FEATURE =
      FEATURES.register("mystical_crop_feature", () -> new MysticalCropFeature(NoneFeatureConfiguration.CODEC));
}
