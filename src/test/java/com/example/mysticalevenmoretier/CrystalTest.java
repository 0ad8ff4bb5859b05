/*
 * Checks that the unlimited infusion crystal, looked up in the item registry by its id, gives a
 * crafting remainder. The remainder must be a separate one-item stack of the same item.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class CrystalTest {
    static {
        // Touching TestHost.HOST runs its class initialisation before the registry lookup.
        TestHost.HOST.toString();
    }

    @Test
    void craftingGetsTheCrystalBack() {
        Item crystal = BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(MysticalEvenMoreTier.MOD_ID, "unlimited_infusion_crystal"));
        ItemStack used = new ItemStack(crystal);
        // The remainder flag must be set, or crafting would simply use up the stack.
        assertTrue(used.getItem().hasCraftingRemainingItem(used));
        ItemStack back = used.getCraftingRemainingItem();
        // crafting takes the used stack out and puts the remainder in, so it must be a stack of its own
        assertNotSame(used, back);
        assertEquals(crystal, back.getItem());
        // The remainder must be one crystal, not the count of the used stack.
        assertEquals(1, back.getCount());
    }
}
