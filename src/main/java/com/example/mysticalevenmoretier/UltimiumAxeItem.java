package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticAxeItem;

import net.minecraft.world.item.Item;

/**
 * Axe with a mystic percent damage of 0.25, the same across every Ultimium tool; its reach
 * bonus of −0.25 gives it a shorter reach than the others in this tier.
 */
public final class UltimiumAxeItem extends MysticAxeItem {
    public UltimiumAxeItem(Item.Properties properties) {
        super(properties,
            60.0f,     // mysticDamage
            0.25f,     // mysticPercentDamage
            119.0,     // attackDamage
            2.0,       // attackSpeed
           -0.25,      // entityReachBonus - Shorter reach
            165.0f     // customMiningSpeed - Excellent mining speed
        );
    }
}
