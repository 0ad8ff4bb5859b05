/*
 * Builds a data-generation loot table provider whose single block sub-provider makes each listed
 * mod block drop itself as an item when broken. create wraps the sub-provider in a
 * LootTableProvider and passes the registry lookup future through, and the sub-provider is built
 * from that lookup when generation runs. generate writes the tables, while getKnownBlocks hands
 * the base class every block in the mod's block register, which it checks against the written
 * tables, so a block left without a dropSelf line is reported as an error.
 */
package com.example.mysticalevenmoretier.datagen;

import com.example.mysticalevenmoretier.block.ModBlocks;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.loot.packs.VanillaBlockLoot;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class ModLootTableProvider {
    /**
     * Set.of() requires no particular table to exist. The only entry pairs the sub-provider
     * constructor with the block context set, so the generated tables accept the parameters of a
     * block break.
     */
    public static LootTableProvider create(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        return new LootTableProvider(
                output,
                Set.of(),
                List.of(
                        new LootTableProvider.SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.BLOCK)),
                registries);
    }

    /**
     * Gets its dropSelf helper and its missing-table check from vanilla's block loot base class.
     */
    private static class ModBlockLootTables extends VanillaBlockLoot {
        protected ModBlockLootTables(HolderLookup.Provider registries) {
            super(registries);
        }

        @Override
        protected void generate() {
            // Each dropSelf registers a table that drops one copy of the block itself. The 28
            // calls cover seven materials across four families: plain block, ingot block, gemstone
            // block and reactor core.
            dropSelf(ModBlocks.TRANSCENDENTIUM_BLOCK.get());
            dropSelf(ModBlocks.ULTIMIUM_BLOCK.get());
            dropSelf(ModBlocks.EXILIUM_BLOCK.get());
            dropSelf(ModBlocks.UNITIUM_BLOCK.get());
            dropSelf(ModBlocks.ABSURDIUM_BLOCK.get());
            dropSelf(ModBlocks.SINGULARITIUM_BLOCK.get());
            dropSelf(ModBlocks.MYSTICALIUM_BLOCK.get());

            dropSelf(ModBlocks.TRANSCENDENTIUM_INGOT_BLOCK.get());
            dropSelf(ModBlocks.ULTIMIUM_INGOT_BLOCK.get());
            dropSelf(ModBlocks.EXILIUM_INGOT_BLOCK.get());
            dropSelf(ModBlocks.UNITIUM_INGOT_BLOCK.get());
            dropSelf(ModBlocks.ABSURDIUM_INGOT_BLOCK.get());
            dropSelf(ModBlocks.SINGULARITIUM_INGOT_BLOCK.get());
            dropSelf(ModBlocks.MYSTICALIUM_INGOT_BLOCK.get());

            dropSelf(ModBlocks.TRANSCENDENTIUM_GEMSTONE_BLOCK.get());
            dropSelf(ModBlocks.ULTIMIUM_GEMSTONE_BLOCK.get());
            dropSelf(ModBlocks.EXILIUM_GEMSTONE_BLOCK.get());
            dropSelf(ModBlocks.UNITIUM_GEMSTONE_BLOCK.get());
            dropSelf(ModBlocks.ABSURDIUM_GEMSTONE_BLOCK.get());
            dropSelf(ModBlocks.SINGULARITIUM_GEMSTONE_BLOCK.get());
            dropSelf(ModBlocks.MYSTICALIUM_GEMSTONE_BLOCK.get());

            dropSelf(ModBlocks.TRANSCENDENTIUM_REACTOR_CORE.get());
            dropSelf(ModBlocks.ULTIMIUM_REACTOR_CORE.get());
            dropSelf(ModBlocks.EXILIUM_REACTOR_CORE.get());
            dropSelf(ModBlocks.UNITIUM_REACTOR_CORE.get());
            dropSelf(ModBlocks.ABSURDIUM_REACTOR_CORE.get());
            dropSelf(ModBlocks.SINGULARITIUM_REACTOR_CORE.get());
            dropSelf(ModBlocks.MYSTICALIUM_REACTOR_CORE.get());
        }

        @Override
        protected Iterable<Block> getKnownBlocks() {
            // Each deferred holder's get only works once registration has run. The <Block> type
            // witness lets holders of block subtypes collect into one list of Block.
            return ModBlocks.BLOCKS.getEntries().stream()
                    .<Block>map(DeferredHolder::get)
                    .toList();
        }
    }
}
