// Stand-in for the game (Minecraft 1.21.1): marks a stack as never taking durability damage.
package net.minecraft.world.item.component;

public record Unbreakable(boolean showInTooltip) {}
