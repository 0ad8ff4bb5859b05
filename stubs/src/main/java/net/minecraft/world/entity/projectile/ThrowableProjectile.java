// Stand-in for the game (Minecraft 1.21.1): a thrown projectile; each tick it checks what its path hits, then moves with drag and gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.getX(), shooter.getY() + shooter.getEyeHeight() - 0.1, shooter.getZ());
        setOwner(shooter);
    }

    @Override
    public void tick() {
        super.tick();
        HitResult hit = findHit(position(), position().add(getDeltaMovement()));
        // NeoForge first posts ProjectileImpactEvent, which can cancel the hit; this stub calls
        // onHit directly.
        if (hit != null) onHit(hit);
        if (isRemoved()) return;
        Vec3 motion = getDeltaMovement();
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        // Drag is always 0.99 here; the game uses 0.8 while the projectile is in water.
        motion = motion.scale(0.99);
        if (!isNoGravity()) motion = motion.add(0, -0.03, 0);
        setDeltaMovement(motion);
    }

    private HitResult findHit(Vec3 from, Vec3 to) {
        double length = to.subtract(from).length();
        Vec3 blockHit = null;
        for (double t = 0; t <= length && blockHit == null; t += 0.1) {
            Vec3 p = length == 0 ? from : from.add(to.subtract(from).scale(t / length));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            if (!level().getBlockState(pos).getCollisionShape(level(), pos).isEmpty()) blockHit = p;
        }
        Vec3 end = blockHit != null ? blockHit : to;
        Entity nearest = null;
        double best = Double.MAX_VALUE;
        for (Entity e : level().getEntitiesOfClass(Entity.class, getBoundingBox().inflate(Math.max(1, length + 1)), this::canHitEntity)) {
            var at = e.getBoundingBox().inflate(0.3).clip(from, end);
            if (at.isPresent() && at.get().distanceToSqr(from) < best) {
                best = at.get().distanceToSqr(from);
                nearest = e;
            }
        }
        if (nearest != null) return new EntityHitResult(nearest);
        return blockHit != null ? new BlockHitResult() : null;
    }
}
