package com.example.mysticalevenmoretier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Infusion crystal that is never used up: crafting leaves the crystal itself in its slot.
 */
public class UnlimitedInfusionCrystalItem extends Item {

    public UnlimitedInfusionCrystalItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        // Always true, so every craft that uses the crystal asks getCraftingRemainingItem what to
        // leave behind.
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        // A single crystal comes back, whatever the stack held.
        return stack.copyWithCount(1);
    }
}
