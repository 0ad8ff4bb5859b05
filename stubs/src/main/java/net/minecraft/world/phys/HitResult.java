// Stand-in for the game (Minecraft 1.21.1): what a moving projectile ran into.
package net.minecraft.world.phys;

public abstract class HitResult {}
