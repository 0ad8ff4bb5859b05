package com.example.mysticalevenmoretier.entity;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Hostile flyer of the mystical dimension; it hovers where it spawned and fires Prayze projectiles
 * carrying its mystic level at the nearest player.
 */
public class PrayzeEntity extends Monster {

    /**
     * Starts at 1 and is kept at 1 or more; saved as MysticLevel.
     */
    private int mysticLevel = 1;

    public PrayzeEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Priority 1; with only the LOOK flag it can run beside goals that move the mob.
        this.goalSelector.addGoal(1, new PrayzeShootGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.FLYING_SPEED, 0.4D)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    public int getMysticLevel() { return this.mysticLevel; }

    public void setMysticLevel(int level) {
        // Levels below 1 are raised to 1, like the projectile's own level.
        this.mysticLevel = Math.max(1, level);
    }

    @Override
    public boolean isNoGravity() {
        // A flyer: it is spawned in open air and stays there.
        return true;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("MysticLevel", this.mysticLevel);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // A save without the key keeps level 1; a stored value below 1 is raised to 1.
        if (compound.contains("MysticLevel")) setMysticLevel(compound.getInt("MysticLevel"));
    }

    /* =======================
       AI GOAL: Shoot
       ======================= */

    public static class PrayzeShootGoal extends Goal {
        private final PrayzeEntity prayze;
        private Player target;
        /**
         * The first shot comes 20 ticks after the goal starts. The counter is not reset when the
         * goal stops, so it resumes where it left off.
         */
        private int cooldown = 20;

        public PrayzeShootGoal(PrayzeEntity prayze) {
            this.prayze = prayze;
            this.setFlags(EnumSet.of(Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // Targets the nearest living player within the follow range, leaving out creative and
            // spectator players.
            double range = this.prayze.getAttributeValue(Attributes.FOLLOW_RANGE);
            // Chosen again on every canUse check, so the target switches to whoever is nearest
            // now.
            this.target = this.prayze.level().getEntitiesOfClass(Player.class, this.prayze.getBoundingBox().inflate(range),
                            p -> p.isAlive() && !p.isCreative() && !p.isSpectator())
                    .stream().min(Comparator.comparingDouble(this.prayze::distanceToSqr)).orElse(null);
            return this.target != null;
        }

        @Override
        public void tick() {
            this.prayze.getLookControl().setLookAt(this.target.getX(), this.target.getY() + this.target.getEyeHeight(), this.target.getZ(), 30.0f, 30.0f);
            // One shot every 40 ticks while a player is in range.
            if (--this.cooldown > 0) return;
            this.cooldown = 40;
            PrayzeProjectileEntity projectile = new PrayzeProjectileEntity(this.prayze.level(), this.prayze);
            projectile.setMysticLevel(this.prayze.getMysticLevel());
            // Aims from the projectile's spawn point at the middle of the target's hitbox; speed
            // 1.2, no spread.
            projectile.shoot(this.target.getX() - projectile.getX(),
                    this.target.getY() + this.target.getBbHeight() * 0.5 - projectile.getY(),
                    this.target.getZ() - projectile.getZ(), 1.2F, 0.0F);
            this.prayze.level().addFreshEntity(projectile);
        }
    }
}
