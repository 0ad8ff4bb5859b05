package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPaxelItem;

import net.minecraft.world.item.Item;

/**
 * Paxel with the largest Singularitium values, efficiency 4500 and durability multiplier 728.
 */
public final class SingularitiumPaxelItem extends MysticPaxelItem {
    public SingularitiumPaxelItem(Item.Properties properties) {
        super(properties,
            365.0f,    // damageMultiplier
            0.75f,     // speedMultiplier
            728.0,     // durabilityMultiplier
            2.2,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            4500.0f    // efficiency
        );
    }
}
