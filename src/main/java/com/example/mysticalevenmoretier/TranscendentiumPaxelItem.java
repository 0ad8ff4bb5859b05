package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPaxelItem;

import net.minecraft.world.item.Item;

/**
 * Paxel with a speed multiplier of 0.125 and an efficiency of 3000, far above the other
 * Transcendentium tools.
 */
public final class TranscendentiumPaxelItem extends MysticPaxelItem {
    public TranscendentiumPaxelItem(Item.Properties properties) {
        super(properties,
            48.0f,     // damageMultiplier
            0.125f,    // speedMultiplier
            95.0,      // durabilityMultiplier - Exceptional durability
            2.2,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            3000.0f    // efficiency - Exceptional mining speed
        );
    }
}
