package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPaxelItem;

import net.minecraft.world.item.Item;

/**
 * Paxel with a mystic percent damage of 0.5; efficiency 3900 sits between the Ultimium value of
 * 3300 and the Singularitium value of 4500.
 */
public final class UnitiumPaxelItem extends MysticPaxelItem {
    public UnitiumPaxelItem(Item.Properties properties) {
        super(properties,
            162.0f,    // mysticDamage
            0.5f,      // mysticPercentDamage
            323.0,     // attackDamage
            2.2,       // attackSpeed - Paxel attack speed
            0.0,       // entityReachBonus
            3900.0f    // customMiningSpeed - Excellent mining speed
        );
    }
}
