package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticAxeItem;

import net.minecraft.world.item.Item;

/**
 * Axe with a speed multiplier of 0.25, the same across every Ultimium tool; its attack speed
 * modifier of −0.25 makes it slower than the others in this tier.
 */
public final class UltimiumAxeItem extends MysticAxeItem {
    public UltimiumAxeItem(Item.Properties properties) {
        super(properties,
            60.0f,     // damageMultiplier
            0.25f,     // speedMultiplier
            119.0,     // durabilityMultiplier - Exceptional durability
            2.0,       // attackDamageModifier
           -0.25,      // attackSpeedModifier - Slower attack speed
            165.0f     // efficiency - Excellent mining speed
        );
    }
}
