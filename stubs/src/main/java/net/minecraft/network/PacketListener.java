// Stand-in for the game (Minecraft 1.21.1): what handles the packets of one connection.
package net.minecraft.network;

public interface PacketListener {}
