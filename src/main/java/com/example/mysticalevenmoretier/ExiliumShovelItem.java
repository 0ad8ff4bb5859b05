/*
 * Builds the Exilium shovel by passing its properties and a fixed set of stat values to
 * MysticShovelItem.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

public final class ExiliumShovelItem extends MysticShovelItem {

    public ExiliumShovelItem(Item.Properties properties) {
        super(properties, 58.0f, 0.375f, 114.0, 2.0, 0.0, 216.0f);
    }
}
