// Stand-in for Mystical Agriculture: what kinds of item an augment fits.
package com.blakebr0.mysticalagriculture.api.tinkering;

public enum AugmentType { WEAPON, TOOL, SWORD, PICKAXE, AXE, SHOVEL, ARMOR, HELMET, CHESTPLATE, LEGGINGS, BOOTS }
