// Stand-in for the game (Minecraft 1.21.1): a player's 36 slots, 4 armour slots and offhand.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    private final Player player;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return items.get(selected); }

    /** Every stack gets its inventory tick, with its index within its own list. */
    public void tick() {
        for (List<ItemStack> list : List.of(items, armor, offhand))
            for (int i = 0; i < list.size(); i++)
                list.get(i).inventoryTick(player.level(), player, i, list == items && selected == i);
    }
}
