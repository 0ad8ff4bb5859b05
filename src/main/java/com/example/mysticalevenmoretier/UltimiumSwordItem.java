package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

/**
 * Sword with a mystic percent damage of 0.25 and an attack speed of 3.2; the efficiency of 165 is
 * the same as the Ultimium axe's.
 */
public final class UltimiumSwordItem extends MysticSwordItem {
    public UltimiumSwordItem(Item.Properties properties) {
        super(properties,
            48.0f,     // mysticDamage
            0.25f,     // mysticPercentDamage
            95.0,      // attackDamage
            3.2,       // attackSpeed - Highest attack speed
            0.0,       // entityReachBonus
            165.0f     // customMiningSpeed - Excellent mining speed
        );
    }
}
