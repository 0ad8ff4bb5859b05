// Stand-in for the game (Minecraft 1.21.1): writes the advancements of its sub-providers to data/<ns>/advancement/.
package net.minecraft.data.advancements;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

public class AdvancementProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final List<AdvancementSubProvider> subProviders;

    public AdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, List<AdvancementSubProvider> subProviders) {
        this.output = output;
        this.registries = registries;
        this.subProviders = subProviders;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        HolderLookup.Provider lookup = registries.join();
        // The game rejects a repeated advancement id itself; here a repeat fails only through
        // CachedOutput's duplicate-path error.
        for (AdvancementSubProvider sub : subProviders)
            sub.generate(lookup, holder -> DataProvider.saveStable(cache, holder.value().json(), output.data("advancement", holder.id())));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Advancements"; }
}
