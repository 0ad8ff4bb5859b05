/*
 * Gives tests one shared host and helpers on it: start a fresh server, join a named player at a
 * position in a dimension, spawn an entity into a level, and run the server for a number of ticks.
 */
package com.example.mysticalevenmoretier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import standin.Host;

/**
 * Shared set-up for the tests: the host with both mods loaded, fresh servers, players and mobs.
 */
public final class TestHost {
    public static final Host HOST = Host.get();

    private TestHost() {}

    public static MinecraftServer server() { return HOST.newServer(); }

    public static ServerPlayer player(MinecraftServer server, String name, ResourceKey<Level> dimension, double x, double y, double z) {
        return HOST.join(server, name, dimension, x, y, z);
    }

    public static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T entity = type.create(level);
        // The position is set before the entity is added, so it enters the level where asked; yaw
        // and pitch start at zero.
        entity.moveTo(x, y, z, 0, 0);
        level.addFreshEntity(entity);
        return entity;
    }

    public static void tick(MinecraftServer server, int ticks) {
        // A count of zero or less runs no tick.
        for (int i = 0; i < ticks; i++) server.tick();
    }
}
