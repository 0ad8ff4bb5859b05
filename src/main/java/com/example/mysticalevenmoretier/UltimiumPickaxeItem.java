package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

/**
 * Pickaxe with a speed multiplier of 0.25; efficiency 990 sits between the Transcendentium value
 * of 900 and the Unitium value of 1170.
 */
public final class UltimiumPickaxeItem extends MysticPickaxeItem {
    public UltimiumPickaxeItem(Item.Properties properties) {
        super(properties,
            36.0f,      // damageMultiplier
            0.25f,      // speedMultiplier
            71.0,      // durabilityMultiplier - Exceptional durability
            2.4,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            990.0f     // efficiency - Excellent mining speed
        );
    }
}
