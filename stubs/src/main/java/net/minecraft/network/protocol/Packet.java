// Stand-in for the game (Minecraft 1.21.1): a packet, handled by its connection's listener.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
    void handle(T handler);
}
