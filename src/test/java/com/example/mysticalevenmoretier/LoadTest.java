/*
 * Loads the mods once through Host.get() and then checks that the registration came through. Every
 * public DeferredHolder field of the registration classes must resolve, both mod entities must
 * have default attributes, and exactly seven augments must sit in this mod's namespace. A second
 * test builds the creative tab and checks its order: the infusion crystal first, then each tool
 * kind in a block of seven tiers.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import com.blakebr0.mysticalagriculture.api.tinkering.Augment;
import com.blakebr0.mysticalagriculture.registry.AugmentRegistry;
import com.example.mysticalevenmoretier.block.ModBlocks;
import com.example.mysticalevenmoretier.component.ModDataComponents;
import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.item.ModArmorMaterials;
import com.example.mysticalevenmoretier.item.ModCreativeTabs;
import com.example.mysticalevenmoretier.item.ModItems;
import com.example.mysticalevenmoretier.sound.ModSounds;
import com.example.mysticalevenmoretier.worldgen.ModFeatures;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

class LoadTest {
    @BeforeAll
    static void loadMods() {
        // Runs before any test so that the registries are filled when the holders are read.
        Host.get();
    }

    @Test
    void everyHolderResolvesAndTheLoaderRanEveryHook() throws Exception {
        // Reads each public field of each class reflectively; only values that are DeferredHolders
        // are checked, and holder.get() must return a registered object.
        for (Class<?> holders : List.of(ModItems.class, ModBlocks.class, ModArmorMaterials.class, ModCreativeTabs.class, ModEntities.class,
                ModSounds.class, ModFeatures.class, ModDataComponents.class, MysticalEvenMoreTier.class))
            for (Field f : holders.getFields())
                if (f.get(null) instanceof DeferredHolder<?, ?> holder) assertNotNull(holder.get(), f.getName());
        assertTrue(DefaultAttributes.hasSupplier(ModEntities.PRAYZE.get()));
        assertTrue(DefaultAttributes.hasSupplier(ModEntities.SOUL_AMBER.get()));
        // Keeps only augment ids in the "mysticalevenmoretier" namespace, so augments from
        // Mystical Agriculture itself are not counted.
        List<String> augments = AugmentRegistry.getInstance().getAugments().stream().map(Augment::getId).map(Object::toString)
                .filter(id -> id.startsWith("mysticalevenmoretier:")).toList();
        assertEquals(7, augments.size());
    }

    @Test
    void creativeTabListsTheCrystalFirstThenEachSectionInTierOrder() {
        CreativeModeTab tab = ModCreativeTabs.CREATIVE_TAB.get();
        // Builds the tab's contents with permissions on before they are read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        List<String> ids = tab.getDisplayItems().stream().map(ItemStack::getItem).map(i -> BuiltInRegistries.ITEM.getKey(i).getPath()).toList();
        assertEquals("unlimited_infusion_crystal", ids.get(0));
        List<String> tiers = List.of("transcendentium", "ultimium", "exilium", "unitium", "absurdium", "singularitium", "mysticalium");
        for (String kind : List.of("sword", "axe", "pickaxe", "shovel", "paxel")) {
            // From the first tier of each kind, the next seven entries must be the seven tiers in
            // order, with no other item between them.
            int first = ids.indexOf("transcendentium_" + kind);
            for (int t = 0; t < tiers.size(); t++) assertEquals(tiers.get(t) + "_" + kind, ids.get(first + t));
        }
        // The sword block must finish before the axe block begins.
        assertTrue(ids.indexOf("mysticalium_sword") < ids.indexOf("transcendentium_axe"));
    }
}
