// Stand-in for the game (Minecraft 1.21.1): a client's attack on, or use of, an entity.
package net.minecraft.network.protocol.game;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ServerboundInteractPacket {
    private final int entityId;
    private final InteractionHand hand;

    private ServerboundInteractPacket(int entityId, InteractionHand hand) {
        this.entityId = entityId;
        this.hand = hand;
    }

    public static ServerboundInteractPacket createAttackPacket(Entity target, boolean usingSecondaryAction) { return new ServerboundInteractPacket(target.getId(), null); }

    public static ServerboundInteractPacket createInteractionPacket(Entity target, boolean usingSecondaryAction, InteractionHand hand) {
        return new ServerboundInteractPacket(target.getId(), hand);
    }

    /** The entity with the packet's id in that level, or null. */
    public Entity getTarget(ServerLevel level) { return level.getEntity(entityId); }

    public void dispatch(Handler handler) {
        if (hand == null) handler.onAttack();
        else handler.onInteraction(hand);
    }

    public interface Handler {
        void onInteraction(InteractionHand hand);

        void onInteraction(InteractionHand hand, Vec3 interactionLocation);

        void onAttack();
    }
}
