// Stand-in for the game (Minecraft 1.21.1): tooltip detail setting.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {};
}
