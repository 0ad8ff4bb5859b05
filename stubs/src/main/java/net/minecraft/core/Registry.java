// Stand-in for the game (Minecraft 1.21.1): a registry of ids to values, with its tags.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T>, HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Only a duplicate id is refused, and there is no frozen state, while the game's registry also
     * refuses a value that is already registered and refuses any registration once frozen. Here
     * the same value under a second id replaces its byValue entry, so getKey then gives the newer
     * id.
     */
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return holder;
    }

    /** An unknown id gives the registry's default value (air for items and blocks), or null. */
    public T get(ResourceLocation id) {
        Holder.Reference<T> h = byId.get(id);
        if (h == null) h = defaultKey == null ? null : byId.get(defaultKey);
        return h == null ? null : h.value();
    }

    public Optional<T> getOptional(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id)).map(Holder.Reference::value);
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h == null ? defaultKey : h.key().location();
    }


    /**
     * This is the id map's own key view, which allows remove, while the game's registry hands out
     * an unmodifiable set.
     */
    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    @Override
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return Optional.ofNullable(byId.get(key.location())); }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return get(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location()));
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h != null ? h : Holder.direct(value);
    }

    @Override
    public Iterator<T> iterator() {
        List<T> values = new ArrayList<>();
        byId.values().forEach(h -> values.add(h.value()));
        return values.iterator();
    }

    /** Used by the host when it loads tag files. */
    public void addToTag(ResourceLocation tag, T value) {
        tags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).add(value);
    }

    public boolean isInTag(TagKey<T> tag, T value) {
        Set<T> members = tags.get(tag.location());
        return members != null && members.contains(value);
    }
}
