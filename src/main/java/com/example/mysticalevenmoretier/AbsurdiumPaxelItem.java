/*
 * Builds the Absurdium paxel by passing its properties and a fixed set of stat values to
 * MysticPaxelItem.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPaxelItem;

import net.minecraft.world.item.Item;

public final class AbsurdiumPaxelItem extends MysticPaxelItem {

    public AbsurdiumPaxelItem(Item.Properties properties) {
        super(properties, 243.0f, 0.625f, 485.0, 2.2, 0.0, 4200.0f);
    }
}
