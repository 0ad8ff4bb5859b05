package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

/**
 * Shovel with a speed multiplier of 0.125; damage 52 is higher than the paxel's 48 even though
 * this is a shovel.
 */
public final class TranscendentiumShovelItem extends MysticShovelItem {
    public TranscendentiumShovelItem(Item.Properties properties) {
        super(properties,
            52.0f,     // damageMultiplier
            0.125f,   // speedMultiplier
            51.0,     // durabilityMultiplier - Good durability
            2.0,      // attackDamageModifier
            0.0,      // attackSpeedModifier
            180.0f    // efficiency - Good mining speed
        );
    }
}
