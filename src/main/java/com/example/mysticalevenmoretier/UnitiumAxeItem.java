package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticAxeItem;

import net.minecraft.world.item.Item;

/**
 * Axe with a speed multiplier of 0.5, the same across every Unitium tool; its attack speed
 * modifier of −0.25 makes it slower than the others in this tier.
 */
public final class UnitiumAxeItem extends MysticAxeItem {
    public UnitiumAxeItem(Item.Properties properties) {
        super(properties,
            135.0f,    // damageMultiplier
            0.5f,      // speedMultiplier
            269.0,     // durabilityMultiplier - Exceptional durability
            2.0,       // attackDamageModifier - Axe attack damage
            -0.25,     // attackSpeedModifier - Slightly slower attack speed
            195.0f     // efficiency - Excellent mining speed
        );
    }
}
