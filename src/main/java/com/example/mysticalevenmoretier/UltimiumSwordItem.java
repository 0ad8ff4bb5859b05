package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

/**
 * Sword with a speed multiplier of 0.25 and an attack modifier of 3.2; the efficiency of 165 is
 * the same as the Ultimium axe's.
 */
public final class UltimiumSwordItem extends MysticSwordItem {
    public UltimiumSwordItem(Item.Properties properties) {
        super(properties,
            48.0f,     // damageMultiplier
            0.25f,     // speedMultiplier
            95.0,      // durabilityMultiplier - Exceptional durability
            3.2,       // attackDamageModifier - Highest base attack damage
            0.0,       // attackSpeedModifier
            165.0f     // efficiency - Excellent mining speed
        );
    }
}
