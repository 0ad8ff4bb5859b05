// Stand-in for Mystical Agriculture: its item data components.
package com.blakebr0.mysticalagriculture.api;

import java.util.List;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class MysticalAgricultureDataComponentTypes {
    public static final DeferredRegister<DataComponentType<?>> REGISTRY = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "mysticalagriculture");

    /** The ids of the augments installed in a tinkerable item, one per slot. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<List<ResourceLocation>>> EQUIPPED_AUGMENTS =
            REGISTRY.register("equipped_augments", () -> DataComponentType.<List<ResourceLocation>>builder().build());

    private MysticalAgricultureDataComponentTypes() {}
}
