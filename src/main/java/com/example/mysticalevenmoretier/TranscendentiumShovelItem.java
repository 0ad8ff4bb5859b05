package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

/**
 * Shovel with a mystic percent damage of 0.125; mystic damage 52 is higher than the paxel's 48 even
 * though this is a shovel.
 */
public final class TranscendentiumShovelItem extends MysticShovelItem {
    public TranscendentiumShovelItem(Item.Properties properties) {
        super(properties,
            52.0f,     // mysticDamage
            0.125f,   // mysticPercentDamage
            51.0,     // attackDamage
            2.0,      // attackSpeed
            0.0,      // entityReachBonus
            180.0f    // customMiningSpeed - Good mining speed
        );
    }
}
