// Stand-in for the game (Minecraft 1.21.1): a player on the server, with its connection.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile, null);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    /** Moves the player, into another level if needed. */
    public void teleportTo(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        if (target != level()) {
            level().removeEntity(this);
            setLevel(target);
            target.addFreshEntity(this);
        }
        moveTo(x, y, z, yRot, xRot);
    }

    /** The client moves its player; the server does not simulate it. */
    @Override
    public void travel(Vec3 motion) {}

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(server, this); }
}
