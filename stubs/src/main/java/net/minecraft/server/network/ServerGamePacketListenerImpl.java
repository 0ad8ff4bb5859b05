// Stand-in for the game (Minecraft 1.21.1): the server side of a player's connection.
package net.minecraft.server.network;

import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.PacketUtils;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ServerGamePacketListenerImpl implements PacketListener {
    public ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    /** A player attacks or uses an entity that is in reach and inside the world border; handled on the server thread. */
    public void handleInteract(ServerboundInteractPacket packet) {
        PacketUtils.ensureRunningOnSameThread(packet, this, player.serverLevel());
        ServerLevel level = player.serverLevel();
        Entity target = packet.getTarget(level);
        if (target == null || !level.getWorldBorder().isWithinBounds(target.blockPosition())) return;
        if (!player.canInteractWithEntity(target.getBoundingBox(), 3.0)) return;
        packet.dispatch(new ServerboundInteractPacket.Handler() {
            public void onInteraction(InteractionHand hand) {}

            public void onInteraction(InteractionHand hand, Vec3 interactionLocation) {}

            // The game refuses some targets first, such as item entities or the player itself.
            public void onAttack() { player.attack(target); }
        });
    }
}
