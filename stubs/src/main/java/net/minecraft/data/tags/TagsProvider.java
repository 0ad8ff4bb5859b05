// Stand-in for the game (Minecraft 1.21.1): collects a mod's tags of one registry and writes data/<ns>/tags/<registry>/.
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final String modId;
    private final Map<ResourceLocation, List<String>> tags = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                           String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    /** Entries added to the same tag in several calls end up in one file. */
    @SuppressWarnings("unchecked")
    protected TagAppender<T> tag(TagKey<T> tag) {
        return new TagAppender<>(tags.computeIfAbsent(tag.location(), k -> new ArrayList<>()), (Registry<T>) BuiltInRegistries.REGISTRY.get(registryKey));
    }

    /** The tags this provider makes, for another provider to copy; no provider here copies tags, so it never completes. */
    public CompletableFuture<TagLookup<T>> contentsGetter() { return new CompletableFuture<>(); }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Unlike the game, which chains addTags and the file writes onto the lookup future, this
        // blocks on the lookup, writes every file, then returns an already completed future; the
        // ExistingFileHelper passed in is also ignored, while NeoForge uses it to check tag
        // references.
        addTags(lookupProvider.join());
        tags.forEach((id, values) -> {
            JsonArray array = new JsonArray();
            values.forEach(array::add);
            JsonObject json = new JsonObject();
            json.add("values", array);
            DataProvider.saveStable(cache, json, output.data("tags/" + registryKey.location().getPath(), id));
        });
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Tags for " + registryKey.location() + " mod id " + modId; }

    public interface TagLookup<T> {}

    public static class TagAppender<T> {
        private final List<String> values;
        private final Registry<T> registry;

        TagAppender(List<String> values, Registry<T> registry) {
            this.values = values;
            this.registry = registry;
        }

        public TagAppender<T> add(T value) {
            values.add(registry.getKey(value).toString());
            return this;
        }
    }
}
