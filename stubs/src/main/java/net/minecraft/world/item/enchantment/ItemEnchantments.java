// Stand-in for the game (Minecraft 1.21.1): the enchantments on a stack and their levels.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public final class ItemEnchantments {
    private final Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>();

    public int getLevel(Holder<Enchantment> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }

    public ItemEnchantments with(Holder<Enchantment> enchantment, int level) {
        ItemEnchantments copy = new ItemEnchantments();
        copy.levels.putAll(levels);
        copy.levels.put(enchantment, level);
        return copy;
    }
}
