package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

/**
 * Pickaxe with a mystic percent damage of 0.75 and an efficiency of 1350, below the paxel's 4500.
 */
public final class SingularitiumPickaxeItem extends MysticPickaxeItem {
    public SingularitiumPickaxeItem(Item.Properties properties) {
        super(properties,
            183.0f,    // mysticDamage
            0.75f,     // mysticPercentDamage
            364.0,     // attackDamage
            2.4,       // attackSpeed
            0.0,       // entityReachBonus
            1350.0f    // customMiningSpeed
        );
    }
}
