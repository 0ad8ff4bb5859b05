// Stand-in for Mystical Agriculture: the items the mod looks up (essences, ingots, gemstones, the wand, storage block items).
package com.blakebr0.mysticalagriculture.init;

import java.util.List;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("mysticalagriculture");
    public static final DeferredItem<Item> SUPREMIUM_ESSENCE = REGISTRY.registerSimpleItem("supremium_essence");
    public static final DeferredItem<Item> PROSPERITY_SHARD = REGISTRY.registerSimpleItem("prosperity_shard");

    static {
        for (String tier : List.of("inferium", "prudentium", "tertium", "imperium", "supremium"))
            for (String kind : List.of("essence", "gemstone", "ingot"))
                if (!(tier + "_" + kind).equals("supremium_essence")) REGISTRY.registerSimpleItem(tier + "_" + kind);
        for (String name : List.of("prosperity_ingot", "prosperity_gemstone", "wand")) REGISTRY.registerSimpleItem(name);
        for (var block : List.of(ModBlocks.PROSPERITY_BLOCK, ModBlocks.PROSPERITY_GEMSTONE_BLOCK, ModBlocks.PROSPERITY_INGOT_BLOCK,
                ModBlocks.SUPREMIUM_BLOCK, ModBlocks.SUPREMIUM_GEMSTONE_BLOCK, ModBlocks.SUPREMIUM_INGOT_BLOCK))
            REGISTRY.registerSimpleBlockItem(block);
    }

    private ModItems() {}
}
