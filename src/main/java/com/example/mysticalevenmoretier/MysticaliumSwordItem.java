package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

/**
 * Sword tier with a speed multiplier of 0.875 and the highest attack modifier, 3.2; the efficiency
 * is 225.
 */
public final class MysticaliumSwordItem extends MysticSwordItem {
    public MysticaliumSwordItem(Item.Properties properties) {
        super(properties,
            364.5f,    // damageMultiplier
            0.875f,    // speedMultiplier
            729.0,     // durabilityMultiplier
            3.2,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            225.0f     // efficiency (ultra fast mining)
        );
    }
}
