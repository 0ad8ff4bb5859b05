// Stand-in for the game (Minecraft 1.21.1): the hand used for an action.
package net.minecraft.world;

/**
 * No OFF_HAND, which the game has.
 */
public enum InteractionHand { MAIN_HAND }
