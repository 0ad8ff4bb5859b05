package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPaxelItem;

import net.minecraft.world.item.Item;

/**
 * Paxel with a mystic percent damage of 0.125 and an efficiency of 3000, far above the other
 * Transcendentium tools.
 */
public final class TranscendentiumPaxelItem extends MysticPaxelItem {
    public TranscendentiumPaxelItem(Item.Properties properties) {
        super(properties,
            48.0f,     // mysticDamage
            0.125f,    // mysticPercentDamage
            95.0,      // attackDamage
            2.2,       // attackSpeed
            0.0,       // entityReachBonus
            3000.0f    // customMiningSpeed - Exceptional mining speed
        );
    }
}
