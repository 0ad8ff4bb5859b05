/*
 * Writes two block tags during data generation, one marking blocks as mined with a pickaxe and one
 * requiring at least a diamond-tier tool. The same 28 blocks go into both tags: plain, ingot and
 * gemstone storage blocks plus a reactor core for each of seven tiers. The two lists are kept
 * identical, so a block added to one should be added to the other to keep its mining rules
 * consistent.
 */
package com.example.mysticalevenmoretier.datagen;

import com.example.mysticalevenmoretier.block.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagProvider extends BlockTagsProvider {
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // The mod id decides the namespace of the generated tag files, and existingFileHelper may
        // be null as the annotation allows. Because the tag keys come from vanilla BlockTags, the
        // generated files land in the minecraft namespace and merge with the vanilla entries
        // rather than replacing them.
        super(output, lookupProvider, "mysticalevenmoretier", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // MINEABLE_WITH_PICKAXE makes the pickaxe the effective tool for these blocks, so other
        // tools break them at base speed. The list runs plain blocks, then ingot blocks, then
        // gemstone blocks, then reactor cores, each from transcendentium to mysticalium. The order
        // has no effect on the tag, but following it makes gaps easy to spot.
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(ModBlocks.TRANSCENDENTIUM_BLOCK.get())
                .add(ModBlocks.ULTIMIUM_BLOCK.get())
                .add(ModBlocks.EXILIUM_BLOCK.get())
                .add(ModBlocks.UNITIUM_BLOCK.get())
                .add(ModBlocks.ABSURDIUM_BLOCK.get())
                .add(ModBlocks.SINGULARITIUM_BLOCK.get())
                .add(ModBlocks.MYSTICALIUM_BLOCK.get())
                .add(ModBlocks.TRANSCENDENTIUM_INGOT_BLOCK.get())
                .add(ModBlocks.ULTIMIUM_INGOT_BLOCK.get())
                .add(ModBlocks.EXILIUM_INGOT_BLOCK.get())
                .add(ModBlocks.UNITIUM_INGOT_BLOCK.get())
                .add(ModBlocks.ABSURDIUM_INGOT_BLOCK.get())
                .add(ModBlocks.SINGULARITIUM_INGOT_BLOCK.get())
                .add(ModBlocks.MYSTICALIUM_INGOT_BLOCK.get())
                .add(ModBlocks.TRANSCENDENTIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.ULTIMIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.EXILIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.UNITIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.ABSURDIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.SINGULARITIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.MYSTICALIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.TRANSCENDENTIUM_REACTOR_CORE.get())
                .add(ModBlocks.ULTIMIUM_REACTOR_CORE.get())
                .add(ModBlocks.EXILIUM_REACTOR_CORE.get())
                .add(ModBlocks.UNITIUM_REACTOR_CORE.get())
                .add(ModBlocks.ABSURDIUM_REACTOR_CORE.get())
                .add(ModBlocks.SINGULARITIUM_REACTOR_CORE.get())
                .add(ModBlocks.MYSTICALIUM_REACTOR_CORE.get());

        // NEEDS_DIAMOND_TOOL means tools below diamond tier do not count as correct for these
        // blocks. Whether that stops drops depends on the blocks' own properties. The list matches
        // the pickaxe tag entry for entry, 28 blocks in the same order.
        tag(BlockTags.NEEDS_DIAMOND_TOOL)
                .add(ModBlocks.TRANSCENDENTIUM_BLOCK.get())
                .add(ModBlocks.ULTIMIUM_BLOCK.get())
                .add(ModBlocks.EXILIUM_BLOCK.get())
                .add(ModBlocks.UNITIUM_BLOCK.get())
                .add(ModBlocks.ABSURDIUM_BLOCK.get())
                .add(ModBlocks.SINGULARITIUM_BLOCK.get())
                .add(ModBlocks.MYSTICALIUM_BLOCK.get())
                .add(ModBlocks.TRANSCENDENTIUM_INGOT_BLOCK.get())
                .add(ModBlocks.ULTIMIUM_INGOT_BLOCK.get())
                .add(ModBlocks.EXILIUM_INGOT_BLOCK.get())
                .add(ModBlocks.UNITIUM_INGOT_BLOCK.get())
                .add(ModBlocks.ABSURDIUM_INGOT_BLOCK.get())
                .add(ModBlocks.SINGULARITIUM_INGOT_BLOCK.get())
                .add(ModBlocks.MYSTICALIUM_INGOT_BLOCK.get())
                .add(ModBlocks.TRANSCENDENTIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.ULTIMIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.EXILIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.UNITIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.ABSURDIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.SINGULARITIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.MYSTICALIUM_GEMSTONE_BLOCK.get())
                .add(ModBlocks.TRANSCENDENTIUM_REACTOR_CORE.get())
                .add(ModBlocks.ULTIMIUM_REACTOR_CORE.get())
                .add(ModBlocks.EXILIUM_REACTOR_CORE.get())
                .add(ModBlocks.UNITIUM_REACTOR_CORE.get())
                .add(ModBlocks.ABSURDIUM_REACTOR_CORE.get())
                .add(ModBlocks.SINGULARITIUM_REACTOR_CORE.get())
                .add(ModBlocks.MYSTICALIUM_REACTOR_CORE.get());
    }
}
