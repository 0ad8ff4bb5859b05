// Stand-in for the game (Minecraft 1.21.1): a client's attack on an entity.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ServerboundInteractPacket implements Packet<ServerGamePacketListenerImpl> {
    private final int entityId;

    private ServerboundInteractPacket(int entityId) { this.entityId = entityId; }

    public static ServerboundInteractPacket createAttackPacket(Entity target, boolean usingSecondaryAction) { return new ServerboundInteractPacket(target.getId()); }

    /** The entity with the packet's id in that level, or null. */
    public Entity getTarget(ServerLevel level) { return level.getEntity(entityId); }

    @Override
    public void handle(ServerGamePacketListenerImpl listener) { listener.handleInteract(this); }

    /**
     * Only attack packets exist here, so dispatch always calls onAttack and createAttackPacket
     * drops the secondary-action flag, which the game's packet keeps.
     */
    public void dispatch(Handler handler) { handler.onAttack(); }

    public interface Handler {
        void onInteraction(InteractionHand hand);

        void onInteraction(InteractionHand hand, Vec3 interactionLocation);

        void onAttack();
    }
}
