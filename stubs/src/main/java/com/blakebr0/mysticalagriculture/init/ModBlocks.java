// Stand-in for Mystical Agriculture: the blocks the mod looks up (storage blocks and a few crops).
package com.blakebr0.mysticalagriculture.init;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("mysticalagriculture");
    public static final DeferredBlock<Block> PROSPERITY_BLOCK = storage("prosperity_block");
    public static final DeferredBlock<Block> PROSPERITY_GEMSTONE_BLOCK = storage("prosperity_gemstone_block");
    public static final DeferredBlock<Block> PROSPERITY_INGOT_BLOCK = storage("prosperity_ingot_block");
    public static final DeferredBlock<Block> SUPREMIUM_BLOCK = storage("supremium_block");
    public static final DeferredBlock<Block> SUPREMIUM_GEMSTONE_BLOCK = storage("supremium_gemstone_block");
    public static final DeferredBlock<Block> SUPREMIUM_INGOT_BLOCK = storage("supremium_ingot_block");

    static {
        for (String tier : List.of("inferium", "prudentium", "tertium", "imperium", "supremium"))
            REGISTRY.register(tier + "_crop", () -> new CropBlock(BlockBehaviour.Properties.of().noCollission()));
    }

    private ModBlocks() {}

    private static DeferredBlock<Block> storage(String name) {
        return REGISTRY.registerSimpleBlock(name, BlockBehaviour.Properties.of().strength(5.0F, 6.0F).requiresCorrectToolForDrops());
    }
}
