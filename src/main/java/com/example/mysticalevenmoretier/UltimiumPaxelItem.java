package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPaxelItem;

import net.minecraft.world.item.Item;

/**
 * Paxel with a speed multiplier of 0.25; efficiency 3300 sits between Transcendentium's 3000 and
 * Unitium's 3900.
 */
public final class UltimiumPaxelItem extends MysticPaxelItem {
    public UltimiumPaxelItem(Item.Properties properties) {
        super(properties,
            72.0f,     // damageMultiplier
            0.25f,     // speedMultiplier
            143.0,     // durabilityMultiplier - Exceptional durability
            2.2,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            3300.0f    // efficiency - Excellent mining speed
        );
    }
}
