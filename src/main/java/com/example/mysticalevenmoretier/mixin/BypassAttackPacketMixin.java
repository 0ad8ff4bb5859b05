package com.example.mysticalevenmoretier.mixin;

import com.example.mysticalevenmoretier.MysticaliumSwordItem;
import com.example.mysticalevenmoretier.util.ExterminationRegistry;

import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs inside the server's packet listener for every entity interaction packet from this
 * connection's player.
 */
@Mixin(ServerGamePacketListenerImpl.class)
public class BypassAttackPacketMixin {
    @Shadow
    public ServerPlayer player;

    /**
     * Injects right after the packet is moved onto the server thread, so it runs once, there. It
     * is marked cancellable, but never cancels, so the normal interaction handling still runs
     * afterwards.
     */
    @Inject(method = "handleInteract", at = @At(value = "INVOKE", shift = At.Shift.AFTER,
            target = "Lnet/minecraft/network/protocol/PacketUtils;ensureRunningOnSameThread(Lnet/minecraft/network/protocol/Packet;Lnet/minecraft/network/PacketListener;Lnet/minecraft/server/level/ServerLevel;)V"),
            cancellable = true)
    private void onHandleInteract(ServerboundInteractPacket packet, CallbackInfo ci) {
        // Only the main-hand item is checked, so holding the sword in the off hand does nothing.
        if (player.getMainHandItem().getItem() instanceof MysticaliumSwordItem) {
            // Only the attack branch does anything; the two interaction callbacks are left empty.
            packet.dispatch(new ServerboundInteractPacket.Handler() {
                @Override
                public void onInteraction(InteractionHand hand) {
                }

                @Override
                public void onInteraction(InteractionHand hand, Vec3 interactionPoint) {
                }

                @Override
                public void onAttack() {
                    // The target can be null if the entity id no longer exists in the player's
                    // current level.
                    Entity target = packet.getTarget(player.serverLevel());
                    // Skips players (the player themself too), targets outside the world border,
                    // and targets farther away than the 3.0 allowance passed to
                    // canInteractWithEntity.
                    if (target != null
                            && target != player
                            && !(target instanceof ServerPlayer)
                            && player.serverLevel().getWorldBorder().isWithinBounds(target.blockPosition())
                            && player.canInteractWithEntity(target.getBoundingBox(), 3.0)) {
                        // The entity is marked before discard() so the save hooks already know to
                        // skip it.
                        ExterminationRegistry.markForEradication(target.getUUID());
                        target.discard();
                    }
                }
            });
        }
    }
}
