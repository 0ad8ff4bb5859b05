package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticAxeItem;

import net.minecraft.world.item.Item;

/**
 * Axe with a speed multiplier of 0.75, the same across every Singularitium tool, and a negative
 * attack speed modifier of −0.25.
 */
public final class SingularitiumAxeItem extends MysticAxeItem {
    public SingularitiumAxeItem(Item.Properties properties) {
        super(properties,
            304.0f,    // damageMultiplier
            0.75f,     // speedMultiplier
            607.0,     // durabilityMultiplier
            2.0,       // attackDamageModifier
            -0.25,     // attackSpeedModifier
            225.0f     // efficiency
        );
    }
}
