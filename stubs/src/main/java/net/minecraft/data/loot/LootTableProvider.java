// Stand-in for the game (Minecraft 1.21.1): writes the loot tables of its sub-providers to data/<ns>/loot_table/.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Set<ResourceKey<LootTable>> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
                             CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        HolderLookup.Provider lookup = registries.join();
        Map<ResourceLocation, JsonObject> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().apply(lookup).generate((id, table) -> {
                // The game also writes a random_sequence named after the table id; this stub
                // writes only type and pools.
                JsonObject json = new JsonObject();
                json.addProperty("type", entry.paramSet().id().toString());
                json.add("pools", table.pools());
                if (tables.put(id, json) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
        }
        // Unlike the game, no table is validated against its parameter set; this stub only checks
        // that the required tables are present.
        for (ResourceKey<LootTable> required : requiredTables)
            if (!tables.containsKey(required.location())) throw new IllegalStateException("Missing built-in table: " + required.location());
        tables.forEach((id, json) -> DataProvider.saveStable(cache, json, output.data("loot_table", id)));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Loot Tables"; }

    public record SubProviderEntry(Function<HolderLookup.Provider, ? extends LootTableSubProvider> provider, LootContextParamSet paramSet) {}
}
