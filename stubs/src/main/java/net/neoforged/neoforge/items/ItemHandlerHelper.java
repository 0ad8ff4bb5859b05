// Stand-in for NeoForge: item handler helpers.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public final class ItemHandlerHelper {
    private ItemHandlerHelper() {}

    /** Tops up stacks of the same item first, then fills empty slots; returns what did not fit. */
    public static ItemStack insertItemStacked(IItemHandler handler, ItemStack stack, boolean simulate) {
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++)
            for (int slot = 0; slot < handler.getSlots() && !stack.isEmpty(); slot++)
                if (handler.getStackInSlot(slot).isEmpty() == (pass == 1)) stack = handler.insertItem(slot, stack, simulate);
        return stack;
    }
}
