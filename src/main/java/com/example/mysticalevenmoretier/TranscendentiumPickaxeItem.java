package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

/**
 * Pickaxe with a speed multiplier of 0.125; efficiency 900 is the second highest in this tier,
 * after the paxel.
 */
public final class TranscendentiumPickaxeItem extends MysticPickaxeItem {
    public TranscendentiumPickaxeItem(Item.Properties properties) {
        super(properties,
            24.0f,     // damageMultiplier
            0.125f,    // speedMultiplier
            47.0,      // durabilityMultiplier - Good durability
            2.4,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            900.0f     // efficiency - Excellent mining speed
        );
    }
}
