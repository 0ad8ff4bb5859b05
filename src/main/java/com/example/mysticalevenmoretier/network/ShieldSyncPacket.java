/*
 * Carries the server's shield value to the client as one double and stores it in
 * ShieldOverlayHandler. handle queues the work on the main thread, where a drop from the stored
 * value also flags a hit.
 */
package com.example.mysticalevenmoretier.network;

import com.example.mysticalevenmoretier.client.ShieldOverlayHandler;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ShieldSyncPacket(double currentShield) implements CustomPacketPayload {
    public static final Type<ShieldSyncPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "shield_sync"));

    public static final StreamCodec<FriendlyByteBuf, ShieldSyncPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.DOUBLE, ShieldSyncPacket::currentShield,
            ShieldSyncPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final ShieldSyncPacket payload, final IPayloadContext context) {
        // Queued so the static client fields change on the main thread, not on the network thread.
        context.enqueueWork(() -> {
            // A lower value than the client had means a hit, which holds the white bar.
            if (payload.currentShield() < ShieldOverlayHandler.clientCurrentShield) ShieldOverlayHandler.markDamageReceived();
            // Assigned only after the comparison, which needs the old value: with 50.0 stored, a
            // packet of 30.0 marks damage and then stores 30.0.
            ShieldOverlayHandler.clientCurrentShield = payload.currentShield();
        });
    }
}
