package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

/**
 * Pickaxe with a speed multiplier of 0.5; efficiency 1170 sits between the Ultimium value of 990
 * and the Singularitium value of 1350.
 */
public final class UnitiumPickaxeItem extends MysticPickaxeItem {
    public UnitiumPickaxeItem(Item.Properties properties) {
        super(properties,
            81.0f,     // damageMultiplier
            0.5f,      // speedMultiplier
            161.0,     // durabilityMultiplier - Exceptional durability
            2.4,       // attackDamageModifier - Pickaxe attack damage
            0.0,       // attackSpeedModifier
            1170.0f    // efficiency - Excellent mining speed
        );
    }
}
