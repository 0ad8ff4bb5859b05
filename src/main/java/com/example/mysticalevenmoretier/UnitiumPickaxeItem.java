package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

/**
 * Pickaxe with a mystic percent damage of 0.5; efficiency 1170 sits between the Ultimium value of
 * 990 and the Singularitium value of 1350.
 */
public final class UnitiumPickaxeItem extends MysticPickaxeItem {
    public UnitiumPickaxeItem(Item.Properties properties) {
        super(properties,
            81.0f,     // mysticDamage
            0.5f,      // mysticPercentDamage
            161.0,     // attackDamage
            2.4,       // attackSpeed - Pickaxe attack speed
            0.0,       // entityReachBonus
            1170.0f    // customMiningSpeed - Excellent mining speed
        );
    }
}
