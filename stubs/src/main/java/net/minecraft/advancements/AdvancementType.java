// Stand-in for the game (Minecraft 1.21.1): the frame of an advancement.
package net.minecraft.advancements;

public enum AdvancementType {
    /**
     * The game also has GOAL; this stub has only these two.
     */
    TASK, CHALLENGE
}
