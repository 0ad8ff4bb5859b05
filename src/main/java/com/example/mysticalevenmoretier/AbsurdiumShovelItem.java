/*
 * Builds the Absurdium shovel by passing its properties and a fixed set of stat values to
 * MysticShovelItem.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticShovelItem;

import net.minecraft.world.item.Item;

public final class AbsurdiumShovelItem extends MysticShovelItem {

    public AbsurdiumShovelItem(Item.Properties properties) {
        super(properties, 130.0f, 0.625f, 258.0, 2.0, 0.0, 252.0f);
    }
}
