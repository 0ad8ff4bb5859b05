package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

/**
 * Shovel tier with a speed multiplier of 0.875 and an efficiency of 288; the damage multiplier
 * sits above the pickaxe's.
 */
public final class MysticaliumShovelItem extends MysticShovelItem {
    public MysticaliumShovelItem(Item.Properties properties) {
        super(properties,
            291.0f,    // damageMultiplier
            0.875f,    // speedMultiplier
            580.0,     // durabilityMultiplier
            2.0,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            288.0f     // efficiency (ultra fast mining)
        );
    }
}
