/*
 * Adds the seven shield module items to Mystical Agriculture's augments item tag during data
 * generation, so those items join that mod's augment item group.
 */
package com.example.mysticalevenmoretier.datagen;

import com.example.mysticalevenmoretier.item.ModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModItemTagProvider extends ItemTagsProvider {
    /**
     * The key points into the mysticalagriculture namespace. The generated file therefore extends
     * that mod's existing augments tag instead of creating a new tag under this mod's id.
     */
    public static final TagKey<Item> MYSTICAL_AGRICULTURE_AUGMENTS = TagKey.create(
            Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "augments")
    );

    public ModItemTagProvider(PackOutput output,
                              CompletableFuture<HolderLookup.Provider> lookupProvider,
                              CompletableFuture<TagsProvider.TagLookup<Block>> blockTags,
                              @Nullable ExistingFileHelper existingFileHelper) {
        // The blockTags future lets the parent copy block tags into item tags, though addTags here
        // copies none and only adds items directly.
        super(output, lookupProvider, blockTags, "mysticalevenmoretier", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Adds one shield module per tier, transcendentium through mysticalium, matching the seven
        // augments registered in the plugin.
        tag(MYSTICAL_AGRICULTURE_AUGMENTS)
                .add(ModItems.TRANSCENDENTIUM_SHIELD_MODULE.get())
                .add(ModItems.ULTIMIUM_SHIELD_MODULE.get())
                .add(ModItems.EXILIUM_SHIELD_MODULE.get())
                .add(ModItems.UNITIUM_SHIELD_MODULE.get())
                .add(ModItems.ABSURDIUM_SHIELD_MODULE.get())
                .add(ModItems.SINGULARITIUM_SHIELD_MODULE.get())
                .add(ModItems.MYSTICALIUM_SHIELD_MODULE.get());
    }
}
