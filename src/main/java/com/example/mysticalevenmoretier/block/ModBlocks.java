/*
 * Queues the mod's blocks on a deferred block register. It holds one portal block with its own
 * properties, plus four families of seven tiered metal blocks (storage, ingot, gemstone, reactor
 * core), all built through registerBlock. The static fields only hold handles; each block is built
 * by its supplier when the register runs, so a handle can be resolved only after registration.
 */
package com.example.mysticalevenmoretier.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    /**
     * Must stay declared above every field that registers through it: static initializers run top
     * to bottom, so a later declaration would leave BLOCKS null when those fields use it.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("mysticalevenmoretier");

    /**
     * A negative hardness makes the portal unbreakable by mining, and noLootTable means it drops
     * nothing. The light level ignores the state, so every axis glows at 11.
     */
    public static final DeferredHolder<Block, Block> MYSTICAL_PORTAL = BLOCKS.register("mystical_portal",
            () -> new MysticalPortalBlock(BlockBehaviour.Properties.of()
                    .noCollission()
                    .strength(-1.0F, 3600000.0F)
                    .lightLevel(state -> 11)
                    .noLootTable()));

    // Storage blocks
    public static final DeferredBlock<Block> TRANSCENDENTIUM_BLOCK = registerBlock("transcendentium_block", 15.0f, 3600000.0f);
    /**
     * Hardness doubles per tier, from 15 up to 960. Resistance doubles from 3,600,000 to
     * 57,600,000, rises twentyfold to 1,152,000,000 at singularitium, then doubles to
     * 2,304,000,000.
     */
    public static final DeferredBlock<Block> ULTIMIUM_BLOCK = registerBlock("ultimium_block", 30.0f, 7200000.0f);
    public static final DeferredBlock<Block> EXILIUM_BLOCK = registerBlock("exilium_block", 60.0f, 14400000.0f);
    public static final DeferredBlock<Block> UNITIUM_BLOCK = registerBlock("unitium_block", 120.0f, 28800000.0f);
    public static final DeferredBlock<Block> ABSURDIUM_BLOCK = registerBlock("absurdium_block", 240.0f, 57600000.0f);
    public static final DeferredBlock<Block> SINGULARITIUM_BLOCK = registerBlock("singularitium_block", 480.0f, 1152000000.0f);
    public static final DeferredBlock<Block> MYSTICALIUM_BLOCK = registerBlock("mysticalium_block", 960.0f, 2304000000.0f);

    // Ingot blocks
    public static final DeferredBlock<Block> TRANSCENDENTIUM_INGOT_BLOCK = registerBlock("transcendentium_ingot_block", 20.0f, 3600000.0f);
    /**
     * Ingot blocks start at hardness 20 and double to 1280, reusing the storage blocks' resistance
     * for each tier.
     */
    public static final DeferredBlock<Block> ULTIMIUM_INGOT_BLOCK = registerBlock("ultimium_ingot_block", 40.0f, 7200000.0f);
    public static final DeferredBlock<Block> EXILIUM_INGOT_BLOCK = registerBlock("exilium_ingot_block", 80.0f, 14400000.0f);
    public static final DeferredBlock<Block> UNITIUM_INGOT_BLOCK = registerBlock("unitium_ingot_block", 160.0f, 28800000.0f);
    public static final DeferredBlock<Block> ABSURDIUM_INGOT_BLOCK = registerBlock("absurdium_ingot_block", 320.0f, 57600000.0f);
    public static final DeferredBlock<Block> SINGULARITIUM_INGOT_BLOCK = registerBlock("singularitium_ingot_block", 640.0f, 1152000000.0f);
    public static final DeferredBlock<Block> MYSTICALIUM_INGOT_BLOCK = registerBlock("mysticalium_ingot_block", 1280.0f, 2304000000.0f);

    // Gemstone blocks
    public static final DeferredBlock<Block> TRANSCENDENTIUM_GEMSTONE_BLOCK = registerBlock("transcendentium_gemstone_block", 25.0f, 3600000.0f);
    /**
     * Gemstone blocks start at hardness 25 and double to 1600, again with the storage resistances.
     */
    public static final DeferredBlock<Block> ULTIMIUM_GEMSTONE_BLOCK = registerBlock("ultimium_gemstone_block", 50.0f, 7200000.0f);
    public static final DeferredBlock<Block> EXILIUM_GEMSTONE_BLOCK = registerBlock("exilium_gemstone_block", 100.0f, 14400000.0f);
    public static final DeferredBlock<Block> UNITIUM_GEMSTONE_BLOCK = registerBlock("unitium_gemstone_block", 200.0f, 28800000.0f);
    public static final DeferredBlock<Block> ABSURDIUM_GEMSTONE_BLOCK = registerBlock("absurdium_gemstone_block", 400.0f, 57600000.0f);
    public static final DeferredBlock<Block> SINGULARITIUM_GEMSTONE_BLOCK = registerBlock("singularitium_gemstone_block", 800.0f, 1152000000.0f);
    public static final DeferredBlock<Block> MYSTICALIUM_GEMSTONE_BLOCK = registerBlock("mysticalium_gemstone_block", 1600.0f, 2304000000.0f);

    // Reactor cores
    public static final DeferredBlock<Block> TRANSCENDENTIUM_REACTOR_CORE = registerBlock("transcendentium_reactor_core", 50.0f, 7200000.0f);
    /**
     * Reactor cores double hardness from 50 to 3200, but their resistances follow no single rule:
     * ultimium and exilium share 14,400,000, absurdium and singularitium share 1,152,000,000, and
     * mysticalium reaches 4,608,000,000.
     */
    public static final DeferredBlock<Block> ULTIMIUM_REACTOR_CORE = registerBlock("ultimium_reactor_core", 100.0f, 14400000.0f);
    public static final DeferredBlock<Block> EXILIUM_REACTOR_CORE = registerBlock("exilium_reactor_core", 200.0f, 14400000.0f);
    public static final DeferredBlock<Block> UNITIUM_REACTOR_CORE = registerBlock("unitium_reactor_core", 400.0f, 57600000.0f);
    public static final DeferredBlock<Block> ABSURDIUM_REACTOR_CORE = registerBlock("absurdium_reactor_core", 800.0f, 1152000000.0f);
    public static final DeferredBlock<Block> SINGULARITIUM_REACTOR_CORE = registerBlock("singularitium_reactor_core", 1600.0f, 1152000000.0f);
    public static final DeferredBlock<Block> MYSTICALIUM_REACTOR_CORE = registerBlock("mysticalium_reactor_core", 3200.0f, 4608000000.0f);

    /**
     * Builds a plain Block with METAL map colour and sound and the given hardness and blast
     * resistance. requiresCorrectToolForDrops means mining it without a suitable tool yields no
     * drop.
     */
    private static DeferredBlock<Block> registerBlock(String name, float hardness, float resistance) {
        return BLOCKS.registerSimpleBlock(name,
                BlockBehaviour.Properties.of()
                        .mapColor(MapColor.METAL)
                        .strength(hardness, resistance)
                        .sound(SoundType.METAL)
                        .requiresCorrectToolForDrops());
    }
}
