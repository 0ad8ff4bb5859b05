package com.example.mysticalevenmoretier.datagen;

import com.example.mysticalevenmoretier.MysticalEvenMoreTier;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.advancements.AdvancementProvider;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Adds every data provider of the mod to a data run; server data (recipes, loot, tags,
 * advancements) and client assets (block states and models) follow the run's include flags.
 */
@EventBusSubscriber(modid = MysticalEvenMoreTier.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // The registry lookup comes as a future; providers that read registries take it instead of
        // a ready value.
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeServer(), new ModRecipeProvider(output, lookupProvider));
        generator.addProvider(event.includeServer(), ModLootTableProvider.create(output, lookupProvider));
        // Client only: block states and models are assets, made only when the run includes the
        // client.
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, existingFileHelper));

        // The item tag provider gets the block tags' contents, so the block tag provider is kept.
        BlockTagsProvider blockTags = generator.addProvider(event.includeServer(), new ModBlockTagProvider(output, lookupProvider, existingFileHelper));
        // It uses the same includeServer flag as the block tags, so it never runs without the
        // block tag contents it reads.
        generator.addProvider(event.includeServer(), new ModItemTagProvider(output, lookupProvider, blockTags.contentsGetter(), existingFileHelper));
        generator.addProvider(event.includeServer(), new AdvancementProvider(output, lookupProvider, List.of(new ModAdvancementsSubProvider())));
    }
}
