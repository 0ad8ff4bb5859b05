package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

/**
 * Sword tier with a mystic percent damage of 0.875 and the highest attack speed, 3.2; the
 * efficiency is 225.
 */
public final class MysticaliumSwordItem extends MysticSwordItem {
    public MysticaliumSwordItem(Item.Properties properties) {
        super(properties,
            364.5f,    // mysticDamage
            0.875f,    // mysticPercentDamage
            729.0,     // attackDamage
            3.2,       // attackSpeed
            0.0,       // entityReachBonus
            225.0f     // customMiningSpeed (ultra fast mining)
        );
    }
}
