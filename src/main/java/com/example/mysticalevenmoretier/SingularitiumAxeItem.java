package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticAxeItem;

import net.minecraft.world.item.Item;

/**
 * Axe with a mystic percent damage of 0.75, the same across every Singularitium tool, and a
 * negative reach bonus of −0.25.
 */
public final class SingularitiumAxeItem extends MysticAxeItem {
    public SingularitiumAxeItem(Item.Properties properties) {
        super(properties,
            304.0f,    // mysticDamage
            0.75f,     // mysticPercentDamage
            607.0,     // attackDamage
            2.0,       // attackSpeed
            -0.25,     // entityReachBonus
            225.0f     // customMiningSpeed
        );
    }
}
