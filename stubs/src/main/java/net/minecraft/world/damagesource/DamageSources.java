// Stand-in for the game (Minecraft 1.21.1): builds damage sources from the level's damage type registry.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> types;

    public DamageSources(RegistryAccess registryAccess) { this.types = registryAccess.registryOrThrow(Registries.DAMAGE_TYPE); }

    public DamageSource playerAttack(Player player) { return new DamageSource(types.getHolderOrThrow(DamageTypes.PLAYER_ATTACK), player); }

    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(types.getHolderOrThrow(DamageTypes.MOB_ATTACK), mob); }

    /**
     * Builds a new source per call; the game returns one cached generic instance.
     */
    public DamageSource generic() { return new DamageSource(types.getHolderOrThrow(DamageTypes.GENERIC)); }
}
