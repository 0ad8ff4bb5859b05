// Stand-in for the game (Minecraft 1.21.1): something that can be sent as particles.
package net.minecraft.core.particles;

public interface ParticleOptions {}
