// Stand-in for the game (Minecraft 1.21.1): the value kind of a synced entity field.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
