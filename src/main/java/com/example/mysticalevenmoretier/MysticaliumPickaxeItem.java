package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

/**
 * Pickaxe tier with a speed multiplier of 0.875, the same as the other Mysticalium tools; the
 * efficiency is 1440.
 */
public final class MysticaliumPickaxeItem extends MysticPickaxeItem {
    public MysticaliumPickaxeItem(Item.Properties properties) {
        super(properties,
            274.0f,    // damageMultiplier
            0.875f,    // speedMultiplier
            546.0,     // durabilityMultiplier
            2.4,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            1440.0f    // efficiency (ultra fast mining)
        );
    }
}
