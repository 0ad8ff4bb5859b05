package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

/**
 * Sword with a speed multiplier of 0.125 and an attack modifier of 3.2; the efficiency of 150 is
 * the same as the axe's.
 */
public final class TranscendentiumSwordItem extends MysticSwordItem {
    public TranscendentiumSwordItem(Item.Properties properties) {
        super(properties,
            32.0f,     // damageMultiplier
            0.125f,    // speedMultiplier
            63.0,      // durabilityMultiplier - Good durability
            3.2,       // attackDamageModifier - Highest base attack damage
            0.0,       // attackSpeedModifier
            150.0f     // efficiency - Good mining speed
        );
    }
}
