// Stand-in for the game (Minecraft 1.21.1): moves a packet read on a network thread onto the server thread.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;
import net.minecraft.server.RunningOnDifferentThreadException;
import net.minecraft.server.level.ServerLevel;

public final class PacketUtils {
    private PacketUtils() {}

    /** Off the server thread, queues the packet to be handled again there and stops this handling. */
    public static <T extends PacketListener> void ensureRunningOnSameThread(Packet<T> packet, T processor, ServerLevel level) throws RunningOnDifferentThreadException {
        if (!level.getServer().isSameThread()) {
            level.getServer().executeIfPossible(() -> packet.handle(processor));
            throw RunningOnDifferentThreadException.RUNNING_ON_DIFFERENT_THREAD;
        }
    }
}
