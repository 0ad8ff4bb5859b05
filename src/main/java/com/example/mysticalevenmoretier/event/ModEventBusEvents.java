/*
 * Registers, on the mod event bus, the attribute sets for two custom entity types and the network
 * payload that carries shield values to clients. Each handler runs once during mod loading when
 * its registration event fires, and NeoForge finds the class through its subscriber annotation.
 */
package com.example.mysticalevenmoretier.event;

import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.entity.PrayzeEntity;
import com.example.mysticalevenmoretier.entity.SoulAmberEntity;
import com.example.mysticalevenmoretier.network.ShieldSyncPacket;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@EventBusSubscriber(modid = "mysticalevenmoretier", bus = EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.PRAYZE.get(), PrayzeEntity.createAttributes().build());
        event.put(ModEntities.SOUL_AMBER.get(), SoulAmberEntity.createAttributes().build());
    }

    /**
     * The string "1" is the payload group's protocol version, and playToClient limits the packet
     * to server-to-client sends.
     */
    @SubscribeEvent
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The shield value is sent to the client on every change, so the payload must be known.
        event.registrar("1").playToClient(ShieldSyncPacket.TYPE, ShieldSyncPacket.STREAM_CODEC, ShieldSyncPacket::handle);
    }

}
