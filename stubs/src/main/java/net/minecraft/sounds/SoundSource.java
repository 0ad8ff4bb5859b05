// Stand-in for the game (Minecraft 1.21.1): sound categories.
package net.minecraft.sounds;

/**
 * Three of the game's ten categories, so ordinals differ.
 */
public enum SoundSource { HOSTILE, PLAYERS, BLOCKS }
