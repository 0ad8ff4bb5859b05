/*
 * Generates blockstate, block model and item model files for 21 storage blocks: a plain, ingot and
 * gemstone block for each of seven tiers. Every block goes through simpleBlockWithItem, which
 * gives it a single-texture cube and points its block item at the same model.
 */
package com.example.mysticalevenmoretier.datagen;

import com.example.mysticalevenmoretier.block.ModBlocks;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // The mod id passed here sets the namespace that the generated files are written under.
        // The parent uses the helper to check files that the models refer to.
        super(output, "mysticalevenmoretier", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // Reactor cores are not listed here, so their blockstates and models are not produced by
        // this provider.
        simpleBlockWithItem(ModBlocks.TRANSCENDENTIUM_BLOCK.get());
        simpleBlockWithItem(ModBlocks.TRANSCENDENTIUM_INGOT_BLOCK.get());
        simpleBlockWithItem(ModBlocks.TRANSCENDENTIUM_GEMSTONE_BLOCK.get());
        simpleBlockWithItem(ModBlocks.ULTIMIUM_BLOCK.get());
        simpleBlockWithItem(ModBlocks.ULTIMIUM_INGOT_BLOCK.get());
        simpleBlockWithItem(ModBlocks.ULTIMIUM_GEMSTONE_BLOCK.get());
        simpleBlockWithItem(ModBlocks.EXILIUM_BLOCK.get());
        simpleBlockWithItem(ModBlocks.EXILIUM_INGOT_BLOCK.get());
        simpleBlockWithItem(ModBlocks.EXILIUM_GEMSTONE_BLOCK.get());
        simpleBlockWithItem(ModBlocks.UNITIUM_BLOCK.get());
        simpleBlockWithItem(ModBlocks.UNITIUM_INGOT_BLOCK.get());
        simpleBlockWithItem(ModBlocks.UNITIUM_GEMSTONE_BLOCK.get());
        simpleBlockWithItem(ModBlocks.ABSURDIUM_BLOCK.get());
        simpleBlockWithItem(ModBlocks.ABSURDIUM_INGOT_BLOCK.get());
        simpleBlockWithItem(ModBlocks.ABSURDIUM_GEMSTONE_BLOCK.get());
        simpleBlockWithItem(ModBlocks.SINGULARITIUM_BLOCK.get());
        simpleBlockWithItem(ModBlocks.SINGULARITIUM_INGOT_BLOCK.get());
        simpleBlockWithItem(ModBlocks.SINGULARITIUM_GEMSTONE_BLOCK.get());
        simpleBlockWithItem(ModBlocks.MYSTICALIUM_BLOCK.get());
        simpleBlockWithItem(ModBlocks.MYSTICALIUM_INGOT_BLOCK.get());
        simpleBlockWithItem(ModBlocks.MYSTICALIUM_GEMSTONE_BLOCK.get());
    }

    /**
     * cubeAll derives the model name and the block/<id> texture path from the block's registry id,
     * so a texture with that name has to exist. Both calls build the same cube_all model, which
     * makes the block item render exactly like the placed block.
     */
    private void simpleBlockWithItem(Block block) {
        simpleBlock(block, cubeAll(block));
        simpleBlockItem(block, cubeAll(block));
    }
}
