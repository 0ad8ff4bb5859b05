// Stand-in for Mystical Agriculture: reads and installs the augments of a stack.
package com.blakebr0.mysticalagriculture.api.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.blakebr0.mysticalagriculture.api.MysticalAgricultureDataComponentTypes;
import com.blakebr0.mysticalagriculture.api.tinkering.Augment;
import com.blakebr0.mysticalagriculture.api.tinkering.ITinkerable;
import com.blakebr0.mysticalagriculture.registry.AugmentRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class AugmentUtils {
    private AugmentUtils() {}

    /** The installed, known augments in slot order: an empty slot or an unknown id is left out. */
    public static List<Augment> getAugments(ItemStack stack) {
        List<Augment> augments = new ArrayList<>();
        for (ResourceLocation id : stack.getOrDefault(MysticalAgricultureDataComponentTypes.EQUIPPED_AUGMENTS.get(), List.<ResourceLocation>of())) {
            Augment augment = id == null ? null : AugmentRegistry.getInstance().getAugmentById(id);
            if (augment != null) augments.add(augment);
        }
        return augments;
    }

    /** What the tinkering table does: checks the item can take the augment in that slot and stores it. */
    public static void setAugment(ItemStack stack, Augment augment, int slot) {
        if (!(stack.getItem() instanceof ITinkerable t) || slot >= t.getAugmentSlots() || augment.getTier() > t.getTinkerableTier()
                || Collections.disjoint(augment.getAugmentTypes(), t.getAugmentTypes()))
            throw new IllegalArgumentException(augment.getId() + " cannot go in slot " + slot + " of " + stack);
        List<ResourceLocation> ids = new ArrayList<>(stack.getOrDefault(MysticalAgricultureDataComponentTypes.EQUIPPED_AUGMENTS.get(), List.<ResourceLocation>of()));
        while (ids.size() <= slot) ids.add(null);
        ids.set(slot, augment.getId());
        stack.set(MysticalAgricultureDataComponentTypes.EQUIPPED_AUGMENTS.get(), ids);
    }
}
