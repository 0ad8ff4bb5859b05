// Stand-in for the game (Minecraft 1.21.1): the settings of a configured feature.
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {}
