// Stand-in for the game (Minecraft 1.21.1): block loot tables (blocks/<name>); checks that every known block with a loot table got one.
package net.minecraft.data.loot.packs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class VanillaBlockLoot implements LootTableSubProvider {
    private final Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();

    public VanillaBlockLoot(HolderLookup.Provider registries) {}

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() { return BuiltInRegistries.BLOCK; }

    /** One pool, one roll, the block's own item. */
    protected void dropSelf(Block block) {
        // The game's dropSelf also puts a survives_explosion condition on the pool; this stub adds
        // no condition.
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", BuiltInRegistries.ITEM.getKey(block.asItem()).toString());
        JsonArray entries = new JsonArray();
        entries.add(entry);
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1);
        pool.add("entries", entries);
        JsonArray pools = new JsonArray();
        pools.add(pool);
        tables.put(tableId(block), new LootTable(pools));
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable> output) {
        generate();
        for (Block block : getKnownBlocks())
            if (block.properties().hasLootTable() && !tables.containsKey(tableId(block)))
                throw new IllegalStateException("Missing loottable '" + tableId(block) + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
        tables.forEach(output);
    }

    private static ResourceLocation tableId(Block block) { return BuiltInRegistries.BLOCK.getKey(block).withPrefix("blocks/"); }
}
