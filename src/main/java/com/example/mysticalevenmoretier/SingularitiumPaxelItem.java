package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPaxelItem;

import net.minecraft.world.item.Item;

/**
 * Paxel with the largest Singularitium values, efficiency 4500 and attack damage 728.
 */
public final class SingularitiumPaxelItem extends MysticPaxelItem {
    public SingularitiumPaxelItem(Item.Properties properties) {
        super(properties,
            365.0f,    // mysticDamage
            0.75f,     // mysticPercentDamage
            728.0,     // attackDamage
            2.2,       // attackSpeed
            0.0,       // entityReachBonus
            4500.0f    // customMiningSpeed
        );
    }
}
