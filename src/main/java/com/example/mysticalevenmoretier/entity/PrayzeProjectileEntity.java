/*
 * A thrown projectile that flies straight at a constant velocity. On impact it makes a blast that
 * leaves blocks intact, bursts witch particles and gives Mystic Incompatibility to nearby living
 * entities, all scaled by a synced mystic level. shoot records the launch velocity and tick puts
 * it back after every base tick, which undoes gravity and drag. The level and the velocity are
 * saved and reloaded with the entity. Entities tagged as mystical are ignored: hits on them return
 * before any base handling, and they are skipped when the effect is given out.
 */
package com.example.mysticalevenmoretier.entity;

import com.example.mysticalevenmoretier.MysticalEvenMoreTier;
import com.example.mysticalevenmoretier.item.ModItems;
import com.example.mysticalevenmoretier.tag.ModTags;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class PrayzeProjectileEntity extends ThrowableItemProjectile {
    /**
     * Synced so the client copy also knows the level; it starts at 1 in defineSynchedData.
     */
    private static final EntityDataAccessor<Integer> MYSTIC_LEVEL =
            SynchedEntityData.defineId(PrayzeProjectileEntity.class, EntityDataSerializers.INT);

    // Vélocité fixe qui ne doit jamais changer
    private Vec3 fixedVelocity;

    public PrayzeProjectileEntity(EntityType<? extends PrayzeProjectileEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Used when a living shooter fires it; the base constructor places it at the shooter and sets
     * the shooter as owner.
     */
    public PrayzeProjectileEntity(Level level, LivingEntity shooter) {
        super(ModEntities.PRAYZE_PROJECTILE.get(), shooter, level);
    }

    @Override
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // The velocity is captured after the base call has scaled the direction and added
        // inaccuracy, so the random spread is frozen as well.
        super.shoot(x, y, z, velocity, inaccuracy);
        // Sauvegarder la vélocité après le shoot
        this.fixedVelocity = this.getDeltaMovement();
    }

    @Override
    public void tick() {
        super.tick();
        // Forcer la vélocité après chaque tick pour qu'elle ne soit jamais modifiée
        if (fixedVelocity != null) {
            // fixedVelocity stays null for a projectile that was neither shot nor loaded with a
            // saved velocity, and such a projectile keeps normal physics.
            this.setDeltaMovement(fixedVelocity);
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(MYSTIC_LEVEL, 1);
    }

    public int getMysticLevel() {
        return this.entityData.get(MYSTIC_LEVEL);
    }

    public void setMysticLevel(int level) {
        // Clamps the level to at least 1, so 0 or a negative value becomes 1. This keeps the blast
        // power at 2.0 or more and the effect amplifier at 0 or more.
        this.entityData.set(MYSTIC_LEVEL, Math.max(1, level));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("MysticLevel", getMysticLevel());
        // All three components are written together, because loading checks only the X key.
        if (fixedVelocity != null) {
            compound.putDouble("FixedVelocityX", fixedVelocity.x);
            compound.putDouble("FixedVelocityY", fixedVelocity.y);
            compound.putDouble("FixedVelocityZ", fixedVelocity.z);
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        if (compound.contains("MysticLevel")) {
            // Going through setMysticLevel clamps a stored value below 1.
            setMysticLevel(compound.getInt("MysticLevel"));
        }
        // A projectile saved in flight keeps flying straight at its fixed speed once loaded.
        if (compound.contains("FixedVelocityX")) {
            this.fixedVelocity = new Vec3(compound.getDouble("FixedVelocityX"), compound.getDouble("FixedVelocityY"), compound.getDouble("FixedVelocityZ"));
        }
    }

    @Override
    protected Item getDefaultItem() {
        // Supplies the item the base class shows for the projectile when no item has been set.
        return ModItems.PRAYZE_PROJECTILE_ITEM.get();
    }

    // SURCHARGE CRITIQUE: Protéger les mobs mystiques de toutes manières
    @Override
    protected void onHitEntity(EntityHitResult entityHitResult) {
        Entity targetEntity = entityHitResult.getEntity();

        // Les mobs mystiques sont COMPLÈTEMENT ignorés - pas de hit, pas de dégâts
        if (targetEntity.getType().is(ModTags.Entities.MYSTICAL_ENTITIES)) {
            // Returning here skips the base handling, so the target takes no hit damage.
            return;
        }

        super.onHitEntity(entityHitResult);
    }

    // SURCHARGE: Vérifier aussi onHit global
    @Override
    protected void onHit(HitResult hitResult) {
        // Vérifier si on touche un mob mystique
        if (hitResult instanceof EntityHitResult entityHitResult) {
            Entity targetEntity = entityHitResult.getEntity();
            if (targetEntity.getType().is(ModTags.Entities.MYSTICAL_ENTITIES)) {
                // Returning before super.onHit means no blast, no effect and no discard for this
                // hit.
                return; // Ignorer complètement les mobs mystiques
            }
        }

        super.onHit(hitResult);

        // The blast, particles, effects and discard happen only on the server.
        if (!this.level().isClientSide()) {
            int level = getMysticLevel();
            // Level 1 gives power 2.0 and each level adds 0.05, so level 5 gives 2.2 and level 21
            // gives 3.0.
            float explosionPower = 2.0F + ((level - 1) * 0.05F);

            Entity owner = this.getOwner();
            // NONE hurts and pushes entities but breaks no blocks. The owner, which may be null,
            // is passed as the blast's source entity.
            this.level().explode(
                    owner,
                    this.getX(),
                    this.getY(),
                    this.getZ(),
                    explosionPower,
                    Level.ExplosionInteraction.NONE
            );

            if (this.level() instanceof ServerLevel serverLevel) {
                // One particle burst per rounded power point: level 1 (2.0) gives 2 bursts and
                // level 21 (3.0) gives 3.
                int explosionCount = Math.round(explosionPower);

                for (int i = 0; i < explosionCount; i++) {
                    // Each burst sends 20 + 15 × level particles, 35 at level 1, spread by half
                    // the power on each axis at speed 0.15.
                    int witchCount = 20 + (level * 15);
                    double spread = explosionPower * 0.5;

                    serverLevel.sendParticles(
                            ParticleTypes.WITCH,
                            this.getX(),
                            this.getY(),
                            this.getZ(),
                            witchCount,
                            spread,
                            spread,
                            spread,
                            0.15
                    );
                }
            }

            // === INFLIGE MYSTIC INCOMPATIBILITY AUX ALENTOURS ===
            AABB effectArea = this.getBoundingBox().inflate(explosionPower);
            // The box is the projectile's own bounds grown by the power on every side, so at level
            // 1 it reaches 2 blocks past them.
            List<LivingEntity> nearbyEntities = this.level().getEntitiesOfClass(
                    LivingEntity.class,
                    effectArea
            );

            // Amplifier = niveau - 1 (Level 1 = Mystic Incompatibility 1)
            int amplifier = level - 1;
            // 200 ticks = 10 secondes
            for (LivingEntity entity : nearbyEntities) {
                // === IMMUNITÉ COMPLÈTE POUR MOBS MYSTIQUES ===
                if (entity.getType().is(ModTags.Entities.MYSTICAL_ENTITIES)) {
                    continue; // Skip COMPLÈTEMENT - pas de dégâts, pas d'effet, RIEN
                }

                // The owner is not excluded, so it is affected when inside the box and not tagged
                // mystical.
                entity.addEffect(new MobEffectInstance(
                        MysticalEvenMoreTier.MYSTIC_INCOMPATIBILITY_EFFECT,
                        200, // Duration
                        amplifier, // Amplifier
                        false, // Ambient
                        true   // Visible
                ));
            }

            // The projectile is removed only here, after a hit on something other than a mystical
            // entity.
            this.discard();
        }
    }
}
