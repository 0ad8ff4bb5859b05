/*
 * Declares the mod's sound events through a NeoForge deferred register; its single entry is bound
 * only once SOUND_EVENTS is registered on the mod event bus.
 */
package com.example.mysticalevenmoretier.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(Registries.SOUND_EVENT, "mysticalevenmoretier");

    /**
     * A variable-range event: hearing distance follows the played volume. Its id matches the
     * registry name.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> MYSTIC_DAMAGE_SOUND =
            SOUND_EVENTS.register("mystic_damage_sound",
                    () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mystic_damage_sound")));
}
