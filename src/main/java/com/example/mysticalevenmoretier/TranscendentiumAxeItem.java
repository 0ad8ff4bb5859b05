package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticAxeItem;

import net.minecraft.world.item.Item;

/**
 * Axe with a mystic percent damage of 0.125, the same across every Transcendentium tool; its reach
 * bonus of −0.25 makes it the only one in this tier with a shorter reach.
 */
public final class TranscendentiumAxeItem extends MysticAxeItem {
    public TranscendentiumAxeItem(Item.Properties properties) {
        super(properties,
            40.0f,     // mysticDamage
            0.125f,    // mysticPercentDamage
            79.0,      // attackDamage
            2.0,       // attackSpeed
            -0.25,     // entityReachBonus - Shorter reach
            150.0f     // customMiningSpeed - Good mining speed
        );
    }
}
