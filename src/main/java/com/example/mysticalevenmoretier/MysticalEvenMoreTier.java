/*
 * Serves as the mod's entry point. The constructor attaches every deferred register to the mod
 * event bus, so the blocks, items, tabs, effects, sounds, entities, features, armor materials and
 * data components are added when the registry events fire. The mystic incompatibility effect is
 * declared and registered here. A client-only nested subscriber registers the Prayze model layer
 * and entity renderer.
 */
package com.example.mysticalevenmoretier;

import com.example.mysticalevenmoretier.block.ModBlocks;
import com.example.mysticalevenmoretier.client.renderer.PrayzeModel;
import com.example.mysticalevenmoretier.client.renderer.PrayzeRenderer;
import com.example.mysticalevenmoretier.component.ModDataComponents;
import com.example.mysticalevenmoretier.effect.MysticIncompatibilityEffect;
import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.item.ModArmorMaterials;
import com.example.mysticalevenmoretier.item.ModCreativeTabs;
import com.example.mysticalevenmoretier.item.ModItems;
import com.example.mysticalevenmoretier.sound.ModSounds;
import com.example.mysticalevenmoretier.worldgen.ModFeatures;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(MysticalEvenMoreTier.MOD_ID)
public final class MysticalEvenMoreTier {
    public static final String MOD_ID = "mysticalevenmoretier";

    /**
     * Only holds entries until it is attached to the mod bus in the constructor.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, MOD_ID);

    /**
     * This holder resolves to the effect only after registration has run, so it must not be
     * dereferenced during class loading.
     */
    public static final DeferredHolder<MobEffect, MobEffect> MYSTIC_INCOMPATIBILITY_EFFECT =
            MOB_EFFECTS.register("mystic_incompatibility", MysticIncompatibilityEffect::new);

    /**
     * NeoForge passes the mod event bus to this constructor, and every register must be attached
     * before the registry events fire.
     */
    public MysticalEvenMoreTier(IEventBus modEventBus) {
        ModArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
        MOB_EFFECTS.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);
        ModDataComponents.register(modEventBus);
    }

    /**
     * Limited to the physical client, so these client-only renderer classes are never loaded on a
     * dedicated server.
     */
    @EventBusSubscriber(modid = MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Gives the Prayze model's layer location its body layer definition, so a renderer can
            // bake the model from it.
            event.registerLayerDefinition(PrayzeModel.LAYER_LOCATION, PrayzeModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // Entity types are registered by the time renderers are registered, so calling get on
            // PRAYZE here resolves.
            event.registerEntityRenderer(ModEntities.PRAYZE.get(), PrayzeRenderer::new);
        }
    }
}
