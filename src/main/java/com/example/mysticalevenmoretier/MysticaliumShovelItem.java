package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

/**
 * Shovel tier with a mystic percent damage of 0.875 and an efficiency of 288; the mystic damage
 * sits above the pickaxe's.
 */
public final class MysticaliumShovelItem extends MysticShovelItem {
    public MysticaliumShovelItem(Item.Properties properties) {
        super(properties,
            291.0f,    // mysticDamage
            0.875f,    // mysticPercentDamage
            580.0,     // attackDamage
            2.0,       // attackSpeed
            0.0,       // entityReachBonus
            288.0f     // customMiningSpeed (ultra fast mining)
        );
    }
}
