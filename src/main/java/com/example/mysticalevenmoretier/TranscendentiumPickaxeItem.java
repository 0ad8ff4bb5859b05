package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

/**
 * Pickaxe with a mystic percent damage of 0.125; efficiency 900 is the second highest in this tier,
 * after the paxel.
 */
public final class TranscendentiumPickaxeItem extends MysticPickaxeItem {
    public TranscendentiumPickaxeItem(Item.Properties properties) {
        super(properties,
            24.0f,     // mysticDamage
            0.125f,    // mysticPercentDamage
            47.0,      // attackDamage
            2.4,       // attackSpeed
            0.0,       // entityReachBonus
            900.0f     // customMiningSpeed - Excellent mining speed
        );
    }
}
