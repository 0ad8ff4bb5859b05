/*
 * Builds the Exilium paxel by passing its properties and fixed stat values to MysticPaxelItem.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPaxelItem;

import net.minecraft.world.item.Item;

public final class ExiliumPaxelItem extends MysticPaxelItem {

    public ExiliumPaxelItem(Item.Properties properties) {
        super(properties, 108.0f, 0.375f, 215.0, 2.2, 0.0, 3600.0f);
    }
}
