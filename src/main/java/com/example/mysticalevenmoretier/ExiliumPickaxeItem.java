/*
 * Builds the Exilium pickaxe by passing its properties and a fixed set of stat values to
 * MysticPickaxeItem.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticPickaxeItem;

import net.minecraft.world.item.Item;

public final class ExiliumPickaxeItem extends MysticPickaxeItem {

    public ExiliumPickaxeItem(Item.Properties properties) {
        super(properties, 54.0f, 0.375f, 107.0, 2.4, 0.0, 1080.0f);
    }
}
