// Stand-in for the game (Minecraft 1.21.1): who runs a command, and on which server.
package net.minecraft.commands;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;

    public CommandSourceStack(MinecraftServer server, Entity entity) {
        this.server = server;
        this.entity = entity;
    }

    /** Null when the server console runs the command. */
    public Entity getEntity() { return entity; }

    public MinecraftServer getServer() { return server; }
}
