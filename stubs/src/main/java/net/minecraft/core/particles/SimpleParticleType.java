// Stand-in for the game (Minecraft 1.21.1): a particle type without options.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
    @Override
    public String toString() { return "minecraft:" + name; }
}
