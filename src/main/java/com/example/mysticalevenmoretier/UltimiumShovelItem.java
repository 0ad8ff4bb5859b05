package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

/**
 * Shovel with a speed multiplier of 0.25; efficiency 198 sits between the Transcendentium value of
 * 180 and the Unitium value of 234.
 */
public final class UltimiumShovelItem extends MysticShovelItem {
    public UltimiumShovelItem(Item.Properties properties) {
        super(properties,
            39.0f,     // damageMultiplier
            0.25f,     // speedMultiplier
            76.0,      // durabilityMultiplier - Exceptional durability
            2.0,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            198.0f     // efficiency - Excellent mining speed
        );
    }
}
