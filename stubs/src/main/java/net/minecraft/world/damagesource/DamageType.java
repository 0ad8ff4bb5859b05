// Stand-in for the game (Minecraft 1.21.1): a damage type, read from data/*/damage_type/*.json.
package net.minecraft.world.damagesource;

/**
 * Only msgId; the game's type also holds scaling and exhaustion.
 */
public record DamageType(String msgId) {}
