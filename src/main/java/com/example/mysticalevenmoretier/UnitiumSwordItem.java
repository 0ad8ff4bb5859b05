package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

/**
 * Sword with a speed multiplier of 0.5 and an attack modifier of 3.2; the efficiency of 195 is the
 * same as the Unitium axe's.
 */
public final class UnitiumSwordItem extends MysticSwordItem {
    public UnitiumSwordItem(Item.Properties properties) {
        super(properties,
            108.0f,    // damageMultiplier
            0.5f,      // speedMultiplier
            215.0,     // durabilityMultiplier - Exceptional durability
            3.2,       // attackDamageModifier - Highest sword attack damage
            0.0,       // attackSpeedModifier
            195.0f    // efficiency - Excellent mining speed
        );
    }
}
