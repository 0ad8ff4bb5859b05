package com.example.mysticalevenmoretier.event;

import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.entity.PrayzeEntity;
import com.example.mysticalevenmoretier.entity.SoulAmberEntity;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

/**
 * Attribute registration must happen before these entity types can be spawned; each custom living
 * entity type needs exactly one entry here.
 */
@EventBusSubscriber(modid = "mysticalevenmoretier")
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Builds a fresh attribute set from the entity class's own defaults.
        event.put(ModEntities.PRAYZE.get(), PrayzeEntity.createAttributes().build());
        event.put(ModEntities.SOUL_AMBER.get(), SoulAmberEntity.createAttributes().build());
    }

}
