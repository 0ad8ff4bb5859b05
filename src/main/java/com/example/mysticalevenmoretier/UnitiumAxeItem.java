package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticAxeItem;

import net.minecraft.world.item.Item;

/**
 * Axe with a mystic percent damage of 0.5, the same across every Unitium tool; its reach
 * bonus of −0.25 gives it a shorter reach than the others in this tier.
 */
public final class UnitiumAxeItem extends MysticAxeItem {
    public UnitiumAxeItem(Item.Properties properties) {
        super(properties,
            135.0f,    // mysticDamage
            0.5f,      // mysticPercentDamage
            269.0,     // attackDamage
            2.0,       // attackSpeed - Axe attack speed
            -0.25,     // entityReachBonus - Shorter reach
            195.0f     // customMiningSpeed - Excellent mining speed
        );
    }
}
