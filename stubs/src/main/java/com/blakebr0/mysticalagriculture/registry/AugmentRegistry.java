// Stand-in for Mystical Agriculture: the augment registry, keyed by augment id.
package com.blakebr0.mysticalagriculture.registry;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.blakebr0.mysticalagriculture.api.registry.IAugmentRegistry;
import com.blakebr0.mysticalagriculture.api.tinkering.Augment;

import net.minecraft.resources.ResourceLocation;

public final class AugmentRegistry implements IAugmentRegistry {
    private static final AugmentRegistry INSTANCE = new AugmentRegistry();
    private final Map<ResourceLocation, Augment> augments = new LinkedHashMap<>();

    public static AugmentRegistry getInstance() { return INSTANCE; }

    @Override
    public void register(Augment augment) {
        if (augments.putIfAbsent(augment.getId(), augment) != null) throw new IllegalStateException("Augment id already registered: " + augment.getId());
    }

    public Collection<Augment> getAugments() { return augments.values(); }

    public Augment getAugmentById(ResourceLocation id) { return augments.get(id); }
}
