// Stand-in for the game (Minecraft 1.21.1): why a mob was spawned.
package net.minecraft.world.entity;

public enum MobSpawnType { EVENT }
