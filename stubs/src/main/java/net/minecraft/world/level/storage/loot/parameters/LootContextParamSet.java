// Stand-in for the game (Minecraft 1.21.1): the kind of context a loot table is rolled in; its id is the table's "type".
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParamSet(ResourceLocation id) {}
