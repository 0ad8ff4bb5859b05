/*
 * Builds the Mysticalium axe by passing its properties and a fixed set of stat values to
 * MysticAxeItem.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.item.MysticAxeItem;

import net.minecraft.world.item.Item;

public final class MysticaliumAxeItem extends MysticAxeItem {

    public MysticaliumAxeItem(Item.Properties properties) {
        super(properties, 456.0f, 0.875f, 911.0, 2.0, -0.25, 240.0f);
    }
}
