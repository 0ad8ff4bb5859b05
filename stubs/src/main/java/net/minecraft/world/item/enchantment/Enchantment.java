// Stand-in for the game (Minecraft 1.21.1): an enchantment, read from data/*/enchantment/*.json.
package net.minecraft.world.item.enchantment;

public record Enchantment(String descriptionKey, int maxLevel) {}
