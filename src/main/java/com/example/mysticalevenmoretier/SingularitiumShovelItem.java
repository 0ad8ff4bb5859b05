package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

/**
 * Shovel with a speed multiplier of 0.75 and an efficiency of 270; damage 194 sits above the
 * pickaxe's 183.
 */
public final class SingularitiumShovelItem extends MysticShovelItem {
    public SingularitiumShovelItem(Item.Properties properties) {
        super(properties,
            194.0f,    // damageMultiplier
            0.75f,     // speedMultiplier
            387.0,     // durabilityMultiplier
            2.0,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            270.0f     // efficiency
        );
    }
}
