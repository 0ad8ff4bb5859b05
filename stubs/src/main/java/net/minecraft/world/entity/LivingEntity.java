// Stand-in for the game (Minecraft 1.21.1) with NeoForge's damage and drop events: an entity with health, effects, attributes and equipment.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float lastHurt;
    private boolean dead;
    private int lastHurtByPlayerTime;
    public int hurtTime, hurtDuration, invulnerableTime, deathTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = (float) attributes.getInstance(Attributes.MAX_HEALTH).getBaseValue();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR);
    }

    public AttributeMap getAttributes() { return attributes; }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }

    /** The attribute's value with the modifiers of what the entity holds and wears. */
    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getAttribute(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        double value = instance.getBaseValue();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemAttributeModifiers mods = getItemBySlot(slot).get(DataComponents.ATTRIBUTE_MODIFIERS);
            if (mods == null) continue;
            for (ItemAttributeModifiers.Entry e : mods.modifiers())
                if (e.attribute().equals(attribute) && e.slot().test(slot)) value += e.modifier().amount();
        }
        return value;
    }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    @Override
    public boolean isAlive() { return !isRemoved() && health > 0; }

    @Override
    public boolean isPickable() { return !isRemoved(); }

    public float getSpeed() { return (float) getAttributeValue(Attributes.MOVEMENT_SPEED); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }

    // ---- effects

    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance current = activeEffects.get(instance.getEffect().value());
        if (current == null) {
            activeEffects.put(instance.getEffect().value(), instance);
            return true;
        }
        return current.update(instance);
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values()))
            if (!instance.tick(this)) activeEffects.remove(instance.getEffect().value());
    }

    // ---- damage and death

    /** The game's damage path: invulnerability frames, LivingDamageEvent.Pre, then health and death. */
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isRemoved() || health <= 0) return false;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) return false;
            actuallyHurt(source, amount - lastHurt);
            lastHurt = amount;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(source, amount);
            hurtDuration = 10;
            hurtTime = hurtDuration;
        }
        if (source.getEntity() instanceof Player) lastHurtByPlayerTime = 100;
        // Plays on every hit, partial ones included, and before the death sound; the game plays
        // one of the two, for fresh hits only.
        playSound(getHurtSound(source));
        if (health <= 0) die(source);
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        // Damage reaches the event without the armor, resistance and absorption reductions the
        // game applies.
        LivingDamageEvent.Pre event = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, amount));
        if (event.getNewDamage() > 0) setHealth(health - event.getNewDamage());
    }

    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        dead = true;
        playSound(getDeathSound());
        if (level() instanceof ServerLevel serverLevel) dropAllDeathLoot(serverLevel, source);
    }

    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        dropCustomDeathLoot(level, source, lastHurtByPlayerTime > 0);
        // Drops are already spawned when the event is posted; the game gathers them first and
        // spawns them only if the event is not cancelled.
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source));
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {}

    protected SoundEvent getHurtSound(DamageSource source) { return null; }

    protected SoundEvent getDeathSound() { return null; }

    private void playSound(SoundEvent sound) {
        // Always HOSTILE here; the game uses each entity's own source, such as PLAYERS for
        // players.
        if (sound != null) level().playSound(null, getX(), getY(), getZ(), sound, SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    // ---- ticking

    @Override
    public void tick() {
        super.tick();
        if (hurtTime > 0) hurtTime--;
        if (invulnerableTime > 0) invulnerableTime--;
        if (lastHurtByPlayerTime > 0) lastHurtByPlayerTime--;
        tickEffects();
        if (!isRemoved()) aiStep();
        if (health <= 0 && !isRemoved() && ++deathTime >= 20) remove(RemovalReason.KILLED);
    }

    public void aiStep() {
        if (!level().isClientSide()) serverAiStep();
        travel(getDeltaMovement());
    }

    protected void serverAiStep() {}

    /** Moves by the motion with gravity (unless isNoGravity), then applies air drag. */
    public void travel(Vec3 motion) {
        if (!isNoGravity()) motion = motion.add(0, -0.08, 0);
        setDeltaMovement(motion);
        move(motion);
        // Drag stays 0.91 on the ground; the game uses block friction times 0.91, 0.546 for most
        // blocks.
        setDeltaMovement(getDeltaMovement().multiply(0.91, 0.98, 0.91));
    }

    // ---- saving

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", health);
        // Saved as a compound of base values only, and effects are not saved; the game writes a
        // list with modifiers, plus active_effects.
        CompoundTag saved = new CompoundTag();
        for (Attribute a : BuiltInRegistries.ATTRIBUTE) {
            AttributeInstance instance = getAttribute(BuiltInRegistries.ATTRIBUTE.wrapAsHolder(a));
            if (instance != null) saved.putDouble(BuiltInRegistries.ATTRIBUTE.getKey(a).toString(), instance.getBaseValue());
        }
        tag.put("attributes", saved);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        CompoundTag saved = tag.getCompound("attributes");
        for (String key : saved.getAllKeys()) {
            AttributeInstance instance = getAttribute(BuiltInRegistries.ATTRIBUTE.wrapAsHolder(BuiltInRegistries.ATTRIBUTE.get(ResourceLocation.parse(key))));
            if (instance != null) instance.setBaseValue(saved.getDouble(key));
        }
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
    }
}
