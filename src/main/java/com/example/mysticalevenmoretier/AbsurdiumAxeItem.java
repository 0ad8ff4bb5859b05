/*
 * Builds the Absurdium axe by passing its properties and a fixed set of stat values to
 * MysticAxeItem.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticAxeItem;

import net.minecraft.world.item.Item;

public final class AbsurdiumAxeItem extends MysticAxeItem {

    public AbsurdiumAxeItem(Item.Properties properties) {
        super(properties, 203.0f, 0.625f, 404.0, 2.0, -0.25, 210.0f);
    }
}
