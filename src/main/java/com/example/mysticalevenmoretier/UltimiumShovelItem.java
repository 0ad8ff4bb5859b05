package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

/**
 * Shovel with a mystic percent damage of 0.25; efficiency 198 sits between the Transcendentium
 * value of 180 and the Unitium value of 234.
 */
public final class UltimiumShovelItem extends MysticShovelItem {
    public UltimiumShovelItem(Item.Properties properties) {
        super(properties,
            39.0f,     // mysticDamage
            0.25f,     // mysticPercentDamage
            76.0,      // attackDamage
            2.0,       // attackSpeed
            0.0,       // entityReachBonus
            198.0f     // customMiningSpeed - Excellent mining speed
        );
    }
}
