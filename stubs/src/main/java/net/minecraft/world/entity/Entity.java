// Stand-in for the game (Minecraft 1.21.1): anything in a level with a position, motion and saved data.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid;
    private double x, y, z;
    private AABB bb;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public int tickCount;
    public float walkDist, walkDistO;
    public boolean noCulling;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private boolean onGround, noGravity, sprinting;
    private RemovalReason removalReason;
    private int portalCooldown;
    private String team;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.uuid = UUID.nameUUIDFromBytes(("entity" + id + "/" + random.nextDouble()).getBytes());
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    public Level level() { return level; }

    /** Host use: moves the entity object into another level. */
    public void setLevel(Level level) { this.level = level; }

    public EntityType<?> getType() { return type; }

    public int getId() { return id; }

    public UUID getUUID() { return uuid; }

    public DamageSources damageSources() { return level.damageSources(); }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = type.getWidth() / 2;
        this.bb = new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public AABB getBoundingBox() { return bb; }

    public float getBbHeight() { return type.getHeight(); }

    public float getEyeHeight() { return type.getHeight() * 0.85F; }

    public Vec3 getEyePosition() { return new Vec3(x, y + getEyeHeight(), z); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    /** The unit vector the entity looks along, from its rotations. */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double distanceToSqr(Entity other) { return position().distanceToSqr(other.position()); }

    public boolean onGround() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public boolean isNoGravity() { return noGravity; }

    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

    public boolean isSprinting() { return sprinting; }

    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    public boolean isSpectator() { return false; }

    /** Host use: puts the entity on a scoreboard team; entities of one team are allied. */
    public void setTeam(String team) { this.team = team; }

    public boolean isAlliedTo(Entity other) { return team != null && team.equals(other.team); }

    public int getPortalCooldown() { return portalCooldown; }

    public void setPortalCooldown() { this.portalCooldown = 300; }

    /** Nothing in the host rides or carries another entity. */
    public boolean isPassenger() { return false; }

    public boolean isVehicle() { return false; }

    public boolean canChangeDimensions(Level from, Level to) { return isAlive(); }

    public boolean isRemoved() { return removalReason != null; }

    public RemovalReason getRemovalReason() { return removalReason; }

    public void remove(RemovalReason reason) {
        if (removalReason != null) return;
        removalReason = reason;
        level.removeEntity(this);
    }

    public void discard() { remove(RemovalReason.DISCARDED); }

    public boolean isAlive() { return !isRemoved(); }

    public boolean hurt(DamageSource source, float amount) { return false; }

    public boolean isPickable() { return false; }

    public void tick() {
        tickCount++;
        walkDistO = walkDist;
        if (portalCooldown > 0) portalCooldown--;
        // Runs the inside-block check every tick even without movement; the game runs it at the
        // end of move.
        checkInsideBlocks();
    }

    /** Moves by the given motion, stopped by solid blocks one axis at a time. */
    public void move(Vec3 motion) {
        // Collides Y, then X, then Z, with no step-up or entity collisions; the game moves along
        // the larger horizontal axis first and lets mobs climb low steps.
        AABB box = bb;
        double dy = collide(box, 1, motion.y);
        box = box.move(0, dy, 0);
        double dx = collide(box, 0, motion.x);
        box = box.move(dx, 0, 0);
        double dz = collide(box, 2, motion.z);
        onGround = dy != motion.y && motion.y < 0;
        deltaMovement = new Vec3(dx != motion.x ? 0 : deltaMovement.x, dy != motion.y ? 0 : deltaMovement.y, dz != motion.z ? 0 : deltaMovement.z);
        setPos(x + dx, y + dy, z + dz);
        walkDist += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
    }

    private double collide(AABB box, int axis, double d) {
        if (d == 0) return 0;
        AABB swept = axis == 0 ? box.move(d, 0, 0) : axis == 1 ? box.move(0, d, 0) : box.move(0, 0, d);
        double minX = Math.min(box.minX, swept.minX), minY = Math.min(box.minY, swept.minY), minZ = Math.min(box.minZ, swept.minZ);
        double maxX = Math.max(box.maxX, swept.maxX), maxY = Math.max(box.maxY, swept.maxY), maxZ = Math.max(box.maxZ, swept.maxZ);
        for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(minX, minY, minZ), BlockPos.containing(maxX - 1.0E-7, maxY - 1.0E-7, maxZ - 1.0E-7))) {
            // Any non-empty collision shape blocks as a full cube here, whereas the game collides
            // with the shape itself, such as a slab's lower half.
            if (level.getBlockState(p).getCollisionShape(level, p).isEmpty()) continue;
            double[] lo = {p.getX(), p.getY(), p.getZ()}, boxLo = {box.minX, box.minY, box.minZ}, boxHi = {box.maxX, box.maxY, box.maxZ};
            boolean overlaps = true;
            for (int a = 0; a < 3; a++)
                if (a != axis && (boxHi[a] <= lo[a] + 1.0E-7 || boxLo[a] >= lo[a] + 1 - 1.0E-7)) overlaps = false;
            if (!overlaps) continue;
            if (d > 0 && lo[axis] >= boxHi[axis] - 1.0E-7) d = Math.min(d, lo[axis] - boxHi[axis]);
            else if (d < 0 && lo[axis] + 1 <= boxLo[axis] + 1.0E-7) d = Math.max(d, lo[axis] + 1 - boxLo[axis]);
        }
        return d;
    }

    /** Tells every block the entity stands in, as the game does while it moves; stops once a block has moved it to another level. */
    protected void checkInsideBlocks() {
        AABB box = bb.inflate(-1.0E-7);
        Level from = level;
        for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            if (isRemoved() || level != from) return;
            BlockPos pos = p.immutable();
            BlockState state = level.getBlockState(pos);
            if (!state.isAir()) state.entityInside(level, pos, this);
        }
    }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty()) return null;
        // No client-side check; the game returns null without spawning when the level is
        // client-side.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }

    /** Writes the type id and the entity's data; false for a removed entity, which is not saved. */
    public boolean saveAsPassenger(CompoundTag tag) {
        if (removalReason != null) return false;
        tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
        saveWithoutId(tag);
        return true;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Position and rotation go under PosX, PosY, PosZ, Yaw and Pitch here; the game writes the
        // lists Pos and Rotation and also saves Motion, OnGround and more.
        tag.putDouble("PosX", x);
        tag.putDouble("PosY", y);
        tag.putDouble("PosZ", z);
        tag.putFloat("Yaw", yRot);
        tag.putFloat("Pitch", xRot);
        tag.putUUID("UUID", uuid);
        tag.putInt("PortalCooldown", portalCooldown);
        if (noGravity) tag.putBoolean("NoGravity", true);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        moveTo(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
        if (tag.contains("UUID")) uuid = tag.getUUID("UUID");
        portalCooldown = tag.getInt("PortalCooldown");
        noGravity = tag.getBoolean("NoGravity");
        readAdditionalSaveData(tag);
    }

    public void addAdditionalSaveData(CompoundTag tag) {}

    public void readAdditionalSaveData(CompoundTag tag) {}

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + BuiltInRegistries.ENTITY_TYPE.getKey(type) + "'/" + id + ", x=" + Mth.floor(x) + ", y=" + Mth.floor(y) + ", z=" + Mth.floor(z) + "]";
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
