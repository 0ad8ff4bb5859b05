/*
 * Holds fixed shield settings for a Mystical Agriculture augment that fits every armor slot:
 * maximum shield, recharge rate and cooldown in ticks, set once in the constructor and only read
 * through getters.
 */
package com.example.mysticalevenmoretier.augment;

import com.blakebr0.mysticalagriculture.api.tinkering.Augment;
import com.blakebr0.mysticalagriculture.api.tinkering.AugmentType;

import java.util.EnumSet;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ShieldAugment extends Augment {

    private final double maxShield;
    private final double rechargeRate;
    private final long cooldownTicks;
    private final Supplier<? extends Item> itemSupplier;

    public ShieldAugment(ResourceLocation id, int tier, double maxShield, double rechargeRate, long cooldownTicks, int primaryColor, int secondaryColor, Supplier<? extends Item> itemSupplier) {
        // The type set covers generic armor plus each armor piece, so the augment applies to any
        // of them.
        super(id, tier, EnumSet.of(AugmentType.ARMOR, AugmentType.HELMET, AugmentType.CHESTPLATE, AugmentType.LEGGINGS, AugmentType.BOOTS), primaryColor, secondaryColor);
        this.maxShield = maxShield;
        this.rechargeRate = rechargeRate;
        this.cooldownTicks = cooldownTicks;
        this.itemSupplier = itemSupplier;
    }

    public double getMaxShield() {
        return maxShield;
    }

    public double getRechargeRate() {
        return rechargeRate;
    }

    public long getCooldownTicks() {
        return cooldownTicks;
    }

    public Item getItem() {
        // Calls the supplier on each request instead of storing an item, and returns null when no
        // supplier was given.
        return itemSupplier != null ? itemSupplier.get() : null;
    }
}
