package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

/**
 * Shovel with a mystic percent damage of 0.75 and an efficiency of 270; mystic damage 194 sits
 * above the pickaxe's 183.
 */
public final class SingularitiumShovelItem extends MysticShovelItem {
    public SingularitiumShovelItem(Item.Properties properties) {
        super(properties,
            194.0f,    // mysticDamage
            0.75f,     // mysticPercentDamage
            387.0,     // attackDamage
            2.0,       // attackSpeed
            0.0,       // entityReachBonus
            270.0f     // customMiningSpeed
        );
    }
}
