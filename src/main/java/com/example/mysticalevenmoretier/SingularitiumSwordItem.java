package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

/**
 * Sword with a mystic percent damage of 0.75 and the highest attack speed, 3.2.
 */
public final class SingularitiumSwordItem extends MysticSwordItem {
    public SingularitiumSwordItem(Item.Properties properties) {
        super(properties,
            243.0f,    // mysticDamage
            0.75f,     // mysticPercentDamage
            485.0,     // attackDamage
            3.2,       // attackSpeed
            0.0,       // entityReachBonus
            225.0f     // customMiningSpeed
        );
    }
}
