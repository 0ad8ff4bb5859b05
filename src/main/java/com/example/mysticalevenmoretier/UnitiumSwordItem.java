package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

/**
 * Sword with a mystic percent damage of 0.5 and an attack speed of 3.2; the efficiency of 195 is
 * the same as the Unitium axe's.
 */
public final class UnitiumSwordItem extends MysticSwordItem {
    public UnitiumSwordItem(Item.Properties properties) {
        super(properties,
            108.0f,    // mysticDamage
            0.5f,      // mysticPercentDamage
            215.0,     // attackDamage
            3.2,       // attackSpeed - Highest attack speed
            0.0,       // entityReachBonus
            195.0f    // customMiningSpeed - Excellent mining speed
        );
    }
}
