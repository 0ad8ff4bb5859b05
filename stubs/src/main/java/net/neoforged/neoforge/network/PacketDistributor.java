// Stand-in for NeoForge: sends payloads; here the client is in the same process, so a payload is encoded, decoded and handed to its client handler.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {}

    /** Only the host's one client runs a handler, and only for payloads sent to its own player. */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Player client = Minecraft.getInstance().player;
        send(payload, client != null && client.getUUID().equals(player.getUUID()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void send(T payload, boolean toClient) {
        PayloadRegistrar.Registration<T> reg = (PayloadRegistrar.Registration<T>) PayloadRegistrar.TO_CLIENT.get(payload.type().id());
        if (reg == null) throw new UnsupportedOperationException("Payload " + payload.type().id() + " is not registered to be sent to clients");
        FriendlyByteBuf buf = new FriendlyByteBuf();
        reg.codec().encode(buf, payload);
        T received = reg.codec().decode(buf);
        if (!toClient) return;
        reg.handler().handle(received, work -> CompletableFuture.runAsync(work, Minecraft.getInstance()::execute));
    }
}
