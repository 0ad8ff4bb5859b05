package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

/**
 * Shovel with a mystic percent damage of 0.5; efficiency 234 sits between the Ultimium value of 198
 * and the Singularitium value of 270.
 */
public final class UnitiumShovelItem extends MysticShovelItem {
    public UnitiumShovelItem(Item.Properties properties) {
        super(properties,
            87.0f,     // mysticDamage
            0.5f,      // mysticPercentDamage
            172.0,     // attackDamage
            2.0,       // attackSpeed - Shovel attack speed
            0.0,       // entityReachBonus
            234.0f     // customMiningSpeed - Excellent mining speed
        );
    }
}
