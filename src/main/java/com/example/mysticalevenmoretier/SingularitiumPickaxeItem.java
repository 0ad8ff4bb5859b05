package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

/**
 * Pickaxe with a speed multiplier of 0.75 and an efficiency of 1350, below the paxel's 4500.
 */
public final class SingularitiumPickaxeItem extends MysticPickaxeItem {
    public SingularitiumPickaxeItem(Item.Properties properties) {
        super(properties,
            183.0f,    // damageMultiplier
            0.75f,     // speedMultiplier
            364.0,     // durabilityMultiplier
            2.4,       // attackDamageModifier
            0.0,       // attackSpeedModifier
            1350.0f    // efficiency
        );
    }
}
