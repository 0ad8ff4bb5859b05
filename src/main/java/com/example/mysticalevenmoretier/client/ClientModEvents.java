/*
 * Sets up client-side drawing for the mod's entities through two handlers on the mod event bus.
 * registerLayerDefinitions binds model layer locations to the methods that build their geometry.
 * registerRenderers then ties each entity type to a renderer. SoulAmberRenderer bakes
 * SoulAmberModel.LAYER_LOCATION, so that layer must be registered in the first handler.
 */
package com.example.mysticalevenmoretier.client;

import com.example.mysticalevenmoretier.client.renderer.PrayzeModel;
import com.example.mysticalevenmoretier.client.renderer.PrayzeRenderer;
import com.example.mysticalevenmoretier.client.renderer.SoulAmberModel;
import com.example.mysticalevenmoretier.client.renderer.SoulAmberRenderer;
import com.example.mysticalevenmoretier.entity.ModEntities;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "mysticalevenmoretier", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    public static final ModelLayerLocation PRAYZE_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "prayze"), "main");
    @SubscribeEvent
    public static void registerLayerDefinitions(final EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(PRAYZE_LAYER, PrayzeModel::createBodyLayer);
        event.registerLayerDefinition(SoulAmberModel.LAYER_LOCATION, SoulAmberModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.PRAYZE.get(), PrayzeRenderer::new);
        // The projectile is drawn as a flat thrown-item sprite by the vanilla ThrownItemRenderer,
        // so it needs no custom model layer of its own.
        event.registerEntityRenderer(ModEntities.PRAYZE_PROJECTILE.get(),
                (EntityRendererProvider.Context context) -> new ThrownItemRenderer(context));
        event.registerEntityRenderer(ModEntities.SOUL_AMBER.get(), SoulAmberRenderer::new);
    }
}
