/*
 * Sets up a deferred registry of data component types under the mysticalevenmoretier namespace
 * with one entry, shield_data, whose values are ShieldDataComponent records. register must be
 * called with the mod event bus so that the entry is created when the game registers data
 * component types.
 */
package com.example.mysticalevenmoretier.component;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "mysticalevenmoretier");

    /**
     * Because the type is persistent with ShieldDataComponent.CODEC, the value is saved with the
     * item stack. The holder resolves only after the registry has run.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ShieldDataComponent>> SHIELD_DATA =
            DATA_COMPONENT_TYPES.register("shield_data", () -> DataComponentType.<ShieldDataComponent>builder()
                    .persistent(ShieldDataComponent.CODEC)
                    .build());

    public static void register(IEventBus eventBus) {
        DATA_COMPONENT_TYPES.register(eventBus);
    }
}
