package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

/**
 * Shovel with a speed multiplier of 0.5; efficiency 234 sits between the Ultimium value of 198 and
 * the Singularitium value of 270.
 */
public final class UnitiumShovelItem extends MysticShovelItem {
    public UnitiumShovelItem(Item.Properties properties) {
        super(properties,
            87.0f,     // damageMultiplier
            0.5f,      // speedMultiplier
            172.0,     // durabilityMultiplier - Exceptional durability
            2.0,       // attackDamageModifier - Shovel attack damage
            0.0,       // attackSpeedModifier
            234.0f     // efficiency - Excellent mining speed
        );
    }
}
