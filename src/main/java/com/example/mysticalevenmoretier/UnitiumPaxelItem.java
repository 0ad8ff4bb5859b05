package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPaxelItem;

import net.minecraft.world.item.Item;

/**
 * Paxel with a speed multiplier of 0.5; efficiency 3900 sits between the Ultimium value of 3300
 * and the Singularitium value of 4500.
 */
public final class UnitiumPaxelItem extends MysticPaxelItem {
    public UnitiumPaxelItem(Item.Properties properties) {
        super(properties,
            162.0f,    // damageMultiplier
            0.5f,      // speedMultiplier
            323.0,     // durabilityMultiplier - Exceptional durability
            2.2,       // attackDamageModifier - Paxel attack damage
            0.0,       // attackSpeedModifier
            3900.0f    // efficiency - Excellent mining speed
        );
    }
}
