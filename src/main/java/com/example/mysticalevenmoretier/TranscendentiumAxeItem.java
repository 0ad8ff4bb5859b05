package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticAxeItem;

import net.minecraft.world.item.Item;

/**
 * Axe with a speed multiplier of 0.125, the same across every Transcendentium tool; its attack
 * speed modifier of −0.25 makes it the only slower one in this tier.
 */
public final class TranscendentiumAxeItem extends MysticAxeItem {
    public TranscendentiumAxeItem(Item.Properties properties) {
        super(properties,
            40.0f,     // damageMultiplier
            0.125f,    // speedMultiplier
            79.0,      // durabilityMultiplier - Good durability
            2.0,       // attackDamageModifier
            -0.25,     // attackSpeedModifier - Slower attack speed
            150.0f     // efficiency - Good mining speed
        );
    }
}
