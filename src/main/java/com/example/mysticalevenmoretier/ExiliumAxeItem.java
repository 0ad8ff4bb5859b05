/*
 * Builds the Exilium axe by passing its properties and a fixed set of stat values to
 * MysticAxeItem.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticAxeItem;

import net.minecraft.world.item.Item;

public final class ExiliumAxeItem extends MysticAxeItem {

    public ExiliumAxeItem(Item.Properties properties) {
        super(properties, 90.0f, 0.375f, 179.0, 2.0, -0.25, 180.0f);
    }
}
