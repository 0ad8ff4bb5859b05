package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import com.example.mysticalevenmoretier.client.ClientModEvents;
import com.example.mysticalevenmoretier.client.renderer.PrayzeRenderer;
import com.example.mysticalevenmoretier.client.renderer.SoulAmberModel;
import com.example.mysticalevenmoretier.client.renderer.SoulAmberRenderer;
import com.example.mysticalevenmoretier.entity.ModEntities;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.junit.jupiter.api.Test;

import standin.Client;
import standin.Resources;

class RenderersTest {
    @Test
    @SuppressWarnings("unchecked")
    void clientStartBuildsAllThreeRenderersFromTwoLayers() {
        // each renderer is constructed here, baking its layer; a layer nobody registered throws
        Map<EntityType<?>, EntityRenderer<?>> renderers = Client.startRenderers(TestHost.HOST);
        assertEquals(3, renderers.size());
        assertInstanceOf(PrayzeRenderer.class, renderers.get(ModEntities.PRAYZE.get()));
        assertInstanceOf(ThrownItemRenderer.class, renderers.get(ModEntities.PRAYZE_PROJECTILE.get()));
        assertInstanceOf(SoulAmberRenderer.class, renderers.get(ModEntities.SOUL_AMBER.get()));

        // both subscribers register the Prayze layer: one layer under two names, so two definitions in all
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        TestHost.HOST.postToModBuses(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        assertEquals(Set.of(ClientModEvents.PRAYZE_LAYER, SoulAmberModel.LAYER_LOCATION), layers.keySet());

        ServerLevel level = TestHost.server().overworld();
        for (EntityType<?> type : Set.of(ModEntities.PRAYZE.get(), ModEntities.SOUL_AMBER.get())) {
            Entity mob = type.create(level);
            String texture = ((EntityRenderer<Entity>) renderers.get(type)).getTextureLocation(mob).getPath();
            assertTrue(Resources.exists("assets/mysticalevenmoretier/" + texture), texture);
        }
    }
}
