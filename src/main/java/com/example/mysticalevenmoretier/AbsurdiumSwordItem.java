/*
 * Builds the Absurdium sword by passing its properties and a fixed set of stat values to
 * MysticSwordItem.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.world.item.Item;

public final class AbsurdiumSwordItem extends MysticSwordItem {

    public AbsurdiumSwordItem(Item.Properties properties) {
        super(properties, 162.0f, 0.625f, 323.0, 3.2, 0.0, 210.0f);
    }
}
