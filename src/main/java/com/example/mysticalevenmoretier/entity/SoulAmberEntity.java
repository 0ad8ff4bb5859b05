/*
 * A hostile mob that rests on the ground until it is hurt, or until a nearby entity with the
 * mystical tag is hurt, and then flies. While awake on the server it gives regeneration,
 * resistance and fire resistance every tick to tagged entities near it. The awake flag is synced
 * to clients, which use it to switch between the dormant and active animations. Two goals drive
 * flight, with a higher mystic level winning disputes: the orbit goal claims a tagged entity
 * through the public currentTargetUUID field, which other ambers read, and the wander goal runs
 * only while no claim is held.
 */
package com.example.mysticalevenmoretier.entity;

import com.example.mysticalevenmoretier.item.ModItems;
import com.example.mysticalevenmoretier.tag.ModTags;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SoulAmberEntity extends Monster {

    /**
     * Synced so clients can pick the animation and so isNoGravity gives the same answer on both
     * sides; it is set by hurt, by the wake scan and by save loading.
     */
    private static final EntityDataAccessor<Boolean> IS_AWAKE =
            SynchedEntityData.defineId(SoulAmberEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Driven only on the client by setupAnimationStates, which keeps exactly one of the two
     * running, chosen by the awake flag.
     */
    public final AnimationState dormantAnimationState = new AnimationState();
    public final AnimationState activeAnimationState = new AnimationState();

    /**
     * Both the wake scan and the buff grow the bounding box by this amount on every side.
     */
    private static final double BUFF_RADIUS = 8.0;
    /**
     * readAdditionalSaveData restores this directly rather than through setMysticLevel, so loading
     * neither clamps it nor resets health.
     */
    private int mysticLevel = 1;

    /**
     * Public so that other ambers' orbit goals can compare claims. It is not saved, so after
     * loading it starts null and the orbit goal searches again.
     */
    public UUID currentTargetUUID = null;

    public SoulAmberEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        // Lets the renderer draw the entity even when its bounding box is outside the view.
        this.noCulling = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        // New ambers start dormant, so they stay on the ground and play the dormant animation.
        pBuilder.define(IS_AWAKE, false);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Both goals claim MOVE and LOOK, so the lower-numbered orbit goal takes over from wander
        // whenever it can run.
        this.goalSelector.addGoal(1, new SoulAmberOrbitGoal(this));
        this.goalSelector.addGoal(2, new SoulAmberWanderGoal(this));
    }

    public static boolean checkSoulAmberSpawnRules(EntityType<SoulAmberEntity> entityType, ServerLevelAccessor level,
                                                   MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return Monster.checkMonsterSpawnRules(entityType, level, spawnType, pos, random);
    }

    public boolean isAwake() { return this.entityData.get(IS_AWAKE); }

    public void setAwake(boolean awake) { this.entityData.set(IS_AWAKE, awake); }

    public int getMysticLevel() { return this.mysticLevel; }

    public void setMysticLevel(int level) {
        // Levels below 1 become 1, so 0 or -3 both give level 1.
        int newLevel = Math.max(1, level);
        this.mysticLevel = newLevel;
        updateStatsForLevel(newLevel);
    }

    private void updateStatsForLevel(int level) {
        AttributeInstance maxHealthAttr = this.getAttribute(Attributes.MAX_HEALTH);
        if (maxHealthAttr != null) {
            double baseHealth = 20.0;
            // Health is 20 plus 10 per level above 1, so level 3 gives 20 + 2 * 10 = 40.
            double bonusHealth = (level - 1) * 10.0;
            maxHealthAttr.setBaseValue(baseHealth + bonusHealth);
            // Setting health to the new maximum fully heals the amber on every level change.
            this.setHealth(this.getMaxHealth());
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The base health of 20 matches level 1 in updateStatsForLevel.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.FLYING_SPEED, 0.4D)
                .add(Attributes.ARMOR, 8.0D);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean hitByPlayer) {
        super.dropCustomDeathLoot(level, source, hitByPlayer);

        // Only kills credited to a player add soul amber; other deaths give only the base loot.
        if (!hitByPlayer) return;

        // One item per mystic level, split into stacks no larger than the item's default maximum.
        // With a maximum of 64, level 70 drops a stack of 64 and then one of 6.
        int count = Math.max(1, this.getMysticLevel());
        Item dropItem = ModItems.SOUL_AMBER.get();

        while (count > 0) {
            int stackSize = Math.min(count, dropItem.getDefaultMaxStackSize());
            this.spawnAtLocation(new ItemStack(dropItem, stackSize));
            count -= stackSize;
        }
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.AMETHYST_BLOCK_HIT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.AMETHYST_BLOCK_BREAK;
    }

    @Override
    public boolean hurt(DamageSource pSource, float pAmount) {
        boolean result = super.hurt(pSource, pAmount);
        // Wakes only on the server, and only when the base hurt reports that damage was applied;
        // clients learn of it through the synced flag.
        if (!this.level().isClientSide() && result && !this.isAwake()) {
            this.setAwake(true);
        }
        return result;
    }

    @Override
    public boolean isNoGravity() {
        // Awake ambers fly, while dormant ones fall unless something else sets them to no gravity.
        return isAwake() || super.isNoGravity();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putBoolean("IsAwake", this.isAwake());
        compound.putInt("MysticLevel", this.mysticLevel);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // A missing key keeps the default, so old data loads as dormant and level 1.
        if (compound.contains("IsAwake")) this.setAwake(compound.getBoolean("IsAwake"));
        if (compound.contains("MysticLevel")) this.mysticLevel = compound.getInt("MysticLevel");
    }

    @Override
    public void aiStep() {
        if (isAwake()) {
            // Vertical speed is cut to 60% each step before the base movement runs, so 0.5 becomes
            // 0.3. This damps the bobbing the goals add, and horizontal speed is left as it is.
            setDeltaMovement(getDeltaMovement().multiply(1.0, 0.6, 1.0));
        }
        super.aiStep();
    }

    @Override
    public void tick() {
        super.tick();

        if (!this.level().isClientSide()) {
            // The wake check runs first, so an amber woken by this tick's scan buffs its
            // neighbours in the same tick.
            if (!isAwake()) checkWakeUpByProtectedEntities();
            if (isAwake()) applyBuffToMysticEntities();
        } else {
            // Clients only update animations; all wake and buff logic stays on the server.
            setupAnimationStates();
        }
    }

    private void checkWakeUpByProtectedEntities() {
        AABB scanBox = this.getBoundingBox().inflate(BUFF_RADIUS);
        // Only living, tagged entities other than this one and other ambers can wake it.
        List<LivingEntity> entities = this.level().getEntitiesOfClass(LivingEntity.class, scanBox,
                e -> e != this && e.isAlive() && !(e instanceof SoulAmberEntity)
                        && e.getType().is(ModTags.Entities.MYSTICAL_ENTITIES));

        for (LivingEntity entity : entities) {
            // hurtTime is above zero only for a short while after a hit, so any recent hit on a
            // protected neighbour wakes the amber.
            if (entity.hurtTime > 0) {
                setAwake(true);
                break;
            }
        }
    }

    private void setupAnimationStates() {
        if (isAwake()) {
            dormantAnimationState.stop();
            activeAnimationState.startIfStopped(tickCount);
        } else {
            dormantAnimationState.startIfStopped(tickCount);
            activeAnimationState.stop();
        }
    }

    private void applyBuffToMysticEntities() {
        AABB area = this.getBoundingBox().inflate(BUFF_RADIUS);
        List<LivingEntity> entities = this.level().getEntitiesOfClass(LivingEntity.class, area);

        // Level 1 gives amplifier 0, which is Regeneration I. The clamp keeps very high levels
        // inside the 0 to 255 amplifier range.
        int amplifier = Math.clamp(this.mysticLevel - 1, 0, 255);

        for (LivingEntity entity : entities) {
            if (entity.getType().is(ModTags.Entities.MYSTICAL_ENTITIES)) {
                // Short duration, refreshed every tick while awake
                entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 40, amplifier, false, false));
                // Resistance is capped at amplifier 3, so level 10 gives regeneration amplifier 9
                // but resistance 3. Since each effect lasts 40 ticks, it fades about two seconds
                // after the entity leaves range or the amber stops buffing.
                entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, Math.clamp(amplifier, 0, 3), false, false));
                entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 40, 0, false, false));

                // tick calls this only on the server, but the cast is needed to reach
                // sendParticles.
                if (this.level() instanceof ServerLevel serverLevel) {
                    // Spawn particles every 10 ticks
                    if (this.tickCount % 10 == 0) {
                        // Two sculk soul particles appear at the mid-height of each buffed entity.
                        serverLevel.sendParticles(
                            ParticleTypes.SCULK_SOUL,
                            entity.getX(), entity.getY() + entity.getBbHeight() * 0.5, entity.getZ(),
                            2, 0.3, 0.3, 0.3, 0.02
                        );
                    }
                }
            }
        }
    }

    /* =======================
       AI GOAL: Orbit
       ======================= */

    public static class SoulAmberOrbitGoal extends Goal {
        /**
         * The orbit goal circles a claimed mystical entity at a radius of 3. A claim made here
         * blocks other ambers of equal or lower level from picking the same entity.
         */
        private final SoulAmberEntity amber;

        public SoulAmberOrbitGoal(SoulAmberEntity amber) {
            this.amber = amber;
            // The same flags as the wander goal, so the two never run together.
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (!this.amber.isAwake()) return false;
            // Keeps a target that is still valid and searches only when there is none. The claim
            // is stored before canUse returns, so other ambers see it at once.
            updateOrFindTarget();
            return this.amber.currentTargetUUID != null;
        }

        @Override
        public boolean canContinueToUse() {
            if (!this.amber.isAwake() || this.amber.currentTargetUUID == null) return false;
            LivingEntity target = getTargetEntity();
            if (target == null) return false;

            // Only one amber per target; a higher level takes priority
            AABB searchBox = this.amber.getBoundingBox().inflate(16.0);
            // Only a strictly higher level forces a release here, and only from an amber within 16
            // blocks. Equal levels are settled only when a target is picked in findBestTarget.
            boolean higherLevelAmberExists = !this.amber.level().getEntitiesOfClass(SoulAmberEntity.class, searchBox,
                    otherAmber -> otherAmber != this.amber
                            && otherAmber.isAlive()
                            && otherAmber.currentTargetUUID != null
                            && otherAmber.currentTargetUUID.equals(target.getUUID())
                            && otherAmber.getMysticLevel() > this.amber.getMysticLevel()
            ).isEmpty();

            if (higherLevelAmberExists) {
                // Clearing the claim lets the wander goal run and makes canUse search again the
                // next time.
                this.amber.currentTargetUUID = null;
                return false;
            }
            return true;
        }

        @Override
        public void tick() {
            LivingEntity currentTarget = getTargetEntity();
            if (currentTarget == null) {
                // Losing the target mid-run clears the claim, so the next canContinueToUse returns
                // false.
                this.amber.currentTargetUUID = null;
                return;
            }

            double orbitRadius = 3.0;
            double speed = 0.04;
            // The angle advances 0.04 radians per tick, which is about 157 ticks per lap. The
            // entity id shifts each amber's starting angle.
            double angle = this.amber.tickCount * speed + this.amber.getId() * 0.5;
            double targetX = currentTarget.getX() + Math.cos(angle) * orbitRadius;
            // Height bobs 0.5 above and below the target's mid-height, with a period of about 126
            // ticks (2π / 0.05).
            double targetY = currentTarget.getY() + currentTarget.getBbHeight() * 0.5 + Math.sin(this.amber.tickCount * 0.05) * 0.5;
            double targetZ = currentTarget.getZ() + Math.sin(angle) * orbitRadius;

            Vec3 currentPos = this.amber.position();
            Vec3 targetPos = new Vec3(targetX, targetY, targetZ);
            Vec3 direction = targetPos.subtract(currentPos);

            // Adds 12% of the offset to the velocity and then keeps 80% of the result. For
            // example, a 5-block offset from rest gives 5 * 0.12 * 0.8 = 0.48 per tick.
            this.amber.setDeltaMovement(this.amber.getDeltaMovement().add(direction.scale(0.12)).scale(0.8));
            this.amber.getLookControl().setLookAt(currentTarget.getX(), currentTarget.getY() + currentTarget.getEyeHeight(), currentTarget.getZ(), 30.0f, 30.0f);
        }

        private LivingEntity getTargetEntity() {
            // Entities can only be looked up by UUID in a server level, so on the client this
            // always gives null.
            if (this.amber.currentTargetUUID == null || !(this.amber.level() instanceof ServerLevel serverLevel)) return null;
            net.minecraft.world.entity.Entity entity = serverLevel.getEntity(this.amber.currentTargetUUID);
            // A dead entity, or one that is not living, counts as no target.
            return (entity instanceof LivingEntity living && living.isAlive()) ? living : null;
        }

        private void updateOrFindTarget() {
            if (getTargetEntity() != null) return;
            // Searches 64 blocks around the amber's bounding box.
            AABB searchBox = this.amber.getBoundingBox().inflate(64.0);
            LivingEntity bestTarget = findBestTarget(searchBox);
            this.amber.currentTargetUUID = (bestTarget != null) ? bestTarget.getUUID() : null;
        }

        private LivingEntity findBestTarget(AABB searchBox) {
            List<LivingEntity> nearbyEntities = this.amber.level().getEntitiesOfClass(LivingEntity.class, searchBox,
                    e -> e != this.amber && e.isAlive() && !(e instanceof SoulAmberEntity) && e.getType().is(ModTags.Entities.MYSTICAL_ENTITIES));

            if (nearbyEntities.isEmpty()) return null;

            AABB wideSearchBox = this.amber.getBoundingBox().inflate(64.0);
            List<SoulAmberEntity> otherAmbers = this.amber.level().getEntitiesOfClass(SoulAmberEntity.class, wideSearchBox, other -> other != this.amber);
            // Sorting nearest first means the closest unclaimed candidate wins.
            nearbyEntities.sort(Comparator.comparingDouble(this.amber::distanceToSqr));

            for (LivingEntity candidate : nearbyEntities) {
                UUID candidateUUID = candidate.getUUID();
                boolean claimedByHigherOrEqual = false;
                for (SoulAmberEntity other : otherAmbers) {
                    if (other.currentTargetUUID != null && other.currentTargetUUID.equals(candidateUUID)) {
                        // Claims by ambers of equal or higher level block a candidate, while
                        // lower-level claims are ignored. The lower amber then gives way in its
                        // own canContinueToUse, but only if it is within 16 blocks of this one.
                        if (other.getMysticLevel() >= this.amber.getMysticLevel()) {
                            claimedByHigherOrEqual = true;
                            break;
                        }
                    }
                }
                if (!claimedByHigherOrEqual) return candidate;
            }
            // Returns null when every candidate is claimed, leaving the amber to wander.
            return null;
        }
    }

    /* =======================
       AI GOAL: Wander
       ======================= */

    public static class SoulAmberWanderGoal extends Goal {
        /**
         * Moves the amber towards random nearby points while it is awake and holds no claim.
         */
        private final SoulAmberEntity amber;
        private double wanderTargetX;
        private double wanderTargetY;
        private double wanderTargetZ;
        /**
         * Counts down the ticks until a new destination is forced, even if the current one has not
         * been reached.
         */
        private int flightTimer = 0;

        public SoulAmberWanderGoal(SoulAmberEntity amber) {
            this.amber = amber;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() { return this.amber.isAwake() && this.amber.currentTargetUUID == null; }

        @Override
        public boolean canContinueToUse() { return this.amber.isAwake() && this.amber.currentTargetUUID == null; }

        /**
         * Each time the goal starts, it clears the timer and picks a fresh destination.
         */
        @Override
        public void start() { this.flightTimer = 0; selectNewDestination(); }

        private void selectNewDestination() {
            Vec3 pos = this.amber.position();
            // Destinations lie up to 6 blocks away on each horizontal axis and up to 3 blocks
            // vertically.
            this.wanderTargetX = pos.x + (this.amber.random.nextDouble() - 0.5) * 12.0;
            this.wanderTargetY = pos.y + (this.amber.random.nextDouble() - 0.5) * 6.0;
            this.wanderTargetZ = pos.z + (this.amber.random.nextDouble() - 0.5) * 12.0;
            // Allows 80 to 139 ticks before forcing a new destination.
            this.flightTimer = 80 + this.amber.random.nextInt(60);
        }

        @Override
        public void tick() {
            this.flightTimer--;
            Vec3 currentPos = this.amber.position();
            // Picks again once the timer runs out or the amber is within 3 blocks of the point,
            // since 9 is 3 squared.
            if (this.flightTimer <= 0 || currentPos.distanceToSqr(this.wanderTargetX, this.wanderTargetY, this.wanderTargetZ) < 9.0) {
                selectNewDestination();
            }
            Vec3 targetPos = new Vec3(this.wanderTargetX, this.wanderTargetY, this.wanderTargetZ);
            Vec3 direction = targetPos.subtract(currentPos);
            // Because the direction is normalised, the push is a constant 0.05 per tick at any
            // distance. With 0.85 damping, speed settles near 0.0425 / 0.15 ≈ 0.28.
            this.amber.setDeltaMovement(this.amber.getDeltaMovement().add(direction.normalize().scale(0.05)).scale(0.85));
            // Turns more slowly than the orbit goal, which allows 30 degrees per step.
            this.amber.getLookControl().setLookAt(this.wanderTargetX, this.wanderTargetY, this.wanderTargetZ, 10.0f, 10.0f);
        }
    }
}
