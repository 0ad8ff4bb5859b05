package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticArmorItem;
import com.example.mysticalevenmoretier.tag.ModTags;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public final class MysticDamageHandler {
    /**
     * Upper bound for one mystic hit; the int maximum widens to a float near 2.147e9.
     */
    private static final float MAX_DAMAGE = Integer.MAX_VALUE;
    /**
     * This key must exist in the damage type registry, or damageSource throws when a kill happens.
     */
    private static final ResourceKey<DamageType> MYSTIC_DAMAGE = ResourceKey.create(
            Registries.DAMAGE_TYPE,
            ResourceLocation.fromNamespaceAndPath(MysticalEvenMoreTier.MOD_ID, "mystic_damage")
    );

    // IMMUNITY: Mystical entities and players wearing any mystic armor piece take no damage from mystic weapons.
    // A mystical attacker hitting a mystical target deals no damage either.
    public static void apply(LivingEntity target, LivingEntity attacker, float mysticDamage, float currentHealthPercentageDamage) {
        // Dead or removed targets are skipped so that no sound, particles or second death occur.
        if (target.isRemoved() || !target.isAlive()) {
            return;
        }

        // ── Mystical entity attacking mystical entity → immune ────────────────
        if (attacker != null
                && attacker.getType().is(ModTags.Entities.MYSTICAL_ENTITIES)
                && target.getType().is(ModTags.Entities.MYSTICAL_ENTITIES)) {
            return;
        }

        // ── Mystical armor / mystical mob target immunity ─────────────────────
        if (isImmuneToMysticDamage(target)) {
            return;
        }

        // Step 1: Apply base vanilla damage through the normal hurt() pipeline.
        if (attacker != null) {
            // A player attacker gets a player attack source, so vanilla treats the hit as a player
            // kill.
            DamageSource vanillaSource = attacker instanceof Player player
                    ? target.damageSources().playerAttack(player)
                    : target.damageSources().mobAttack(attacker);
            // Attackers with no attack damage attribute fall back to 1 damage.
            float vanillaDamage = attacker.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE)
                    ? (float) attacker.getAttributeValue(Attributes.ATTACK_DAMAGE)
                    : 1.0F;

            target.hurt(vanillaSource, vanillaDamage);

            // The vanilla hit may already have killed the target; stopping here avoids calling die
            // twice.
            if (!target.isAlive()) {
                return;
            }
        }

        // Step 2: Clear invulnerability so the fixed mystic hit cannot be blocked by i-frames.
        target.invulnerableTime = 0;

        // Step 3: Calculate total mystic damage, including any % current health component.
        float totalDamage = clamp(mysticDamage + (target.getHealth() * currentHealthPercentageDamage));
        // Example: mysticDamage 10 against 40 health with 0.25 gives 10 + 10 = 20, leaving 20
        // health.
        float healthAfterHit = target.getHealth() - totalDamage;

        // Step 4: On the server, play a scraping sound and spawn spark particles.
        if (totalDamage > 0.0F && !target.level().isClientSide()) {
            target.level().playSound(
                    null,
                    target.getX(),
                    target.getY(),
                    target.getZ(),
                    SoundEvents.AXE_SCRAPE,
                    SoundSource.HOSTILE,
                    1.0F,
                    1.0F);

            // Particles are sent only from a server level, which also sends them to clients.
            if (target.level() instanceof ServerLevel serverLevel) {
                double cx = target.getX();
                double cy = target.getY() + target.getBbHeight() * 0.5D;
                double cz = target.getZ();
                // Eight sparks are spawned around the middle of the bounding box.
                serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK,
                        cx, cy, cz, 8, 0.4D, 0.5D, 0.4D, 0.05D);
            }
        }

        // Step 5: Apply health loss directly — this bypasses vanilla protections.
        // We call setHealth() directly instead of hurt() to ensure the full HP loss
        // lands without any resistance, absorption, or damage reduction effects.
        if (healthAfterHit > 0.0F) {
            // Entity survives: deduct the full mystic damage from their current health.
            target.setHealth(healthAfterHit);
        } else {
            // Mystic damage exceeds remaining HP: kill the entity outright.
            target.setHealth(0.0F);
            // die needs a source; a null attacker yields a source with no causing entity.
            target.die(damageSource(target, attacker));
        }

        // Step 6: Strip all i-frame and hurt-animation state so subsequent hits register instantly.
        target.invulnerableTime = 0;
        // Resetting the hurt timers as well lets the next hit show its animation again.
        target.hurtTime = 0;
        target.hurtDuration = 0;
    }

    /**
     * Only a player can gain immunity from armor; other mobs are immune only through the entity
     * tag.
     */
    private static boolean isImmuneToMysticDamage(LivingEntity target) {
        // Mystical entities are immune
        if (target.getType().is(ModTags.Entities.MYSTICAL_ENTITIES)) {
            return true;
        }
        // Players with any mystic armor worn are immune
        if (target instanceof Player player) {
            return hasAnyMysticArmor(player);
        }
        return false;
    }

    /**
     * One mystic piece in any of the four armor slots is enough.
     */
    private static boolean hasAnyMysticArmor(Player player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).getItem() instanceof MysticArmorItem
                || player.getItemBySlot(EquipmentSlot.CHEST).getItem() instanceof MysticArmorItem
                || player.getItemBySlot(EquipmentSlot.LEGS).getItem() instanceof MysticArmorItem
                || player.getItemBySlot(EquipmentSlot.FEET).getItem() instanceof MysticArmorItem;
    }

    /**
     * Negative sums become 0, which skips the effects and leaves health unchanged.
     */
    private static float clamp(float damage) {
        return Math.min(MAX_DAMAGE, Math.max(0.0F, damage));
    }

    /**
     * Resolved on each kill from the target's level registries.
     */
    private static DamageSource damageSource(LivingEntity target, LivingEntity attacker) {
        var holder = target.level().registryAccess()
                .registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(MYSTIC_DAMAGE);
        return attacker == null ? new DamageSource(holder) : new DamageSource(holder, attacker);
    }
}
