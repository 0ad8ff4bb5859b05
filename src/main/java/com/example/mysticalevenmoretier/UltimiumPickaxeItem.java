package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

/**
 * Pickaxe with a mystic percent damage of 0.25; efficiency 990 sits between the Transcendentium
 * value of 900 and the Unitium value of 1170.
 */
public final class UltimiumPickaxeItem extends MysticPickaxeItem {
    public UltimiumPickaxeItem(Item.Properties properties) {
        super(properties,
            36.0f,      // mysticDamage
            0.25f,      // mysticPercentDamage
            71.0,      // attackDamage
            2.4,       // attackSpeed
            0.0,       // entityReachBonus
            990.0f     // customMiningSpeed - Excellent mining speed
        );
    }
}
