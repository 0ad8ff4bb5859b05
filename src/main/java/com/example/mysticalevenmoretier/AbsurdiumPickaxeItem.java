/*
 * Builds the Absurdium pickaxe by passing its properties and a fixed set of stat values to
 * MysticPickaxeItem.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

public final class AbsurdiumPickaxeItem extends MysticPickaxeItem {

    public AbsurdiumPickaxeItem(Item.Properties properties) {
        super(properties, 122.0f, 0.625f, 242.0, 2.4, 0.0, 1260.0f);
    }
}
