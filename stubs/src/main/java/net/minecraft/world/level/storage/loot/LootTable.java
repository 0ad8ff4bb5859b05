// Stand-in for the game (Minecraft 1.21.1): a loot table, kept as its pools in data-pack JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;

public record LootTable(JsonArray pools) {}
