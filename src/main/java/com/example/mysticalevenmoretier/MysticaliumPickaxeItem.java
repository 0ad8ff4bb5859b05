package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

/**
 * Pickaxe tier with a mystic percent damage of 0.875, the same as the other Mysticalium tools; the
 * efficiency is 1440.
 */
public final class MysticaliumPickaxeItem extends MysticPickaxeItem {
    public MysticaliumPickaxeItem(Item.Properties properties) {
        super(properties,
            274.0f,    // mysticDamage
            0.875f,    // mysticPercentDamage
            546.0,     // attackDamage
            2.4,       // attackSpeed
            0.0,       // entityReachBonus
            1440.0f    // customMiningSpeed (ultra fast mining)
        );
    }
}
