// Stand-in for the game (Minecraft 1.21.1): an enchantment, registered by id from data/*/enchantment/*.json (the mod reads only its level on a stack).
package net.minecraft.world.item.enchantment;

public final class Enchantment {}
