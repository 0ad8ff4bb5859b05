package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

/**
 * Sword with a speed multiplier of 0.75 and the highest attack modifier, 3.2.
 */
public final class SingularitiumSwordItem extends MysticSwordItem {
    public SingularitiumSwordItem(Item.Properties properties) {
        super(properties,
            243.0f,    // damageMultiplier
            0.75f,     // speedMultiplier
            485.0,     // durabilityMultiplier
            3.2,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            225.0f     // efficiency
        );
    }
}
