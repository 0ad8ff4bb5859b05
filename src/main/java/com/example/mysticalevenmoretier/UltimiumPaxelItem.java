package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPaxelItem;

import net.minecraft.world.item.Item;

/**
 * Paxel with a mystic percent damage of 0.25; efficiency 3300 sits between Transcendentium's 3000
 * and Unitium's 3900.
 */
public final class UltimiumPaxelItem extends MysticPaxelItem {
    public UltimiumPaxelItem(Item.Properties properties) {
        super(properties,
            72.0f,     // mysticDamage
            0.25f,     // mysticPercentDamage
            143.0,     // attackDamage
            2.2,       // attackSpeed
            0.0,       // entityReachBonus
            3300.0f    // customMiningSpeed - Excellent mining speed
        );
    }
}
