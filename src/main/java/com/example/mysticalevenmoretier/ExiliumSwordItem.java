/*
 * Builds the Exilium sword by passing its properties and a fixed set of stat values to
 * MysticSwordItem.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

public final class ExiliumSwordItem extends MysticSwordItem {

    public ExiliumSwordItem(Item.Properties properties) {
        super(properties, 72.0f, 0.375f, 143.0, 3.2, 0.0, 180.0f);
    }
}
