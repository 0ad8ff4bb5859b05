package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

/**
 * Sword with a mystic percent damage of 0.125 and an attack speed of 3.2; the efficiency of 150 is
 * the same as the axe's.
 */
public final class TranscendentiumSwordItem extends MysticSwordItem {
    public TranscendentiumSwordItem(Item.Properties properties) {
        super(properties,
            32.0f,     // mysticDamage
            0.125f,    // mysticPercentDamage
            63.0,      // attackDamage
            3.2,       // attackSpeed - Highest attack speed
            0.0,       // entityReachBonus
            150.0f     // customMiningSpeed - Good mining speed
        );
    }
}
