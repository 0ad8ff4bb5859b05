/*
 * Generates the crafting, tag-based upgrade and infusion recipe data for a ladder of material
 * tiers that continues past tiers owned by two other namespaces. The base class calls buildRecipes
 * once with a single RecipeOutput, and every builder below feeds that same sink, either inline or
 * through private static helpers that each stamp out one family of recipes: tier step-ups, pack
 * and unpack, essence to ingot or gemstone, gemstone and ingot upgrades, equipment and paxel
 * upgrades, hearts and infusion. Items from other namespaces are fetched from the built-in item
 * registry by namespace and path at the moment each recipe is built, so those mods have to be
 * loaded and registered during data generation. Ids are either derived from the result item or
 * given explicitly under this mod's namespace, and every id produced in one run has to be
 * distinct, because the vanilla recipe provider rejects a second recipe with the same id.
 */
package com.example.mysticalevenmoretier.datagen;

import com.blakebr0.mysticalagriculture.data.recipe.InfusionRecipeBuilder;
import com.example.mysticalevenmoretier.item.ModItems;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nonnull;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * Holds no instance state beyond what the base class keeps. The helpers are static because they
 * depend only on their arguments, the constants below, the item lookups and the static has
 * criterion factory inherited from RecipeProvider.
 */
public final class ModRecipeProvider extends RecipeProvider {
    /**
     * Top essence of the mysticalextendedtier ladder, read through ouraniumEssence(). That item
     * feeds the 8-to-1 transcendentium essence recipe, the 1-to-8 unpack, the
     * ouranium-to-transcendentium gemstone and ingot upgrade, and the first heart upgrade.
     */
    private static final ResourceLocation OURANIUM_ESSENCE_ID =
            ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ouranium_essence");
    /**
     * Top essence block of the extended ladder, read through ouraniumBlock(). It is the ingredient
     * of the transcendentium block bridge and sits in the four corners of the unlimited infusion
     * crystal recipe, which also uses it as that recipe's unlock condition.
     */
    private static final ResourceLocation OURANIUM_BLOCK_ID =
            ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ouranium_block");
    /**
     * Base ingot that addMaterialRecipes combines with 2 essences to make each tier's ingot, so
     * every one of the seven tiers draws on this single item.
     */
    private static final ResourceLocation PROSPERITY_INGOT_ID =
            ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "prosperity_ingot");
    /**
     * Base gemstone paired with 2 essences in addMaterialRecipes to make each tier's gemstone,
     * mirroring the ingot constant above.
     */
    private static final ResourceLocation PROSPERITY_GEMSTONE_ID =
            ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "prosperity_gemstone");
    /**
     * Item tag used as a single shapeless ingredient in the gemstone, ingot and heart upgrade
     * recipes. Any item in the tag satisfies that slot, and the tag's members are defined outside
     * this class.
     */
    private static final TagKey<Item> INFUSION_CRYSTALS_TAG =
            ItemTags.create(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "infusion_crystals"));

    /**
     * The registry lookup future goes straight to the base class, whose run step waits for it
     * before calling buildRecipes. This provider therefore cannot rely on registries inside the
     * constructor.
     */
    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    /**
     * Entry point called once per data run with the sink that collects every recipe. The order of
     * the sections below does not change the written files. Adding a recipe means checking that
     * its id, derived or explicit, is not already produced by any other section.
     */
    @Override
    protected void buildRecipes(@Nonnull RecipeOutput output) {
        // Bridge from the extended ladder into this mod's ladder: 8 ouranium essences around one
        // unlimited infusion crystal make 1 transcendentium essence. It is saved under the default
        // id taken from the result item, so no other recipe with that result may also use the
        // default id; the ones further down all pass explicit ids.
        ShapedRecipeBuilder
                .shaped(RecipeCategory.MISC, ModItems.TRANSCENDENTIUM_ESSENCE.get())
                .pattern("OOO")
                .pattern("OCO")
                .pattern("OOO")
                .define('O', ouraniumEssence())
                .define('C', ModItems.UNLIMITED_INFUSION_CRYSTAL.get())
                .unlockedBy("has_unlimited_infusion_crystal", has(ModItems.UNLIMITED_INFUSION_CRYSTAL.get()))
                .save(output);

        // Each call puts 4 essences of the lower tier in a plus shape around the crystal and
        // yields 1 essence of the next tier. Reaching mysticalium from transcendentium takes six
        // steps, so one mysticalium essence costs 4^6 = 4096 transcendentium essences. The char is
        // the pattern key for the ingredient, and the helper reserves 'C' and the space.
        addTierEssenceRecipe(output, ModItems.ULTIMIUM_ESSENCE.get(), ModItems.TRANSCENDENTIUM_ESSENCE.get(), 'T');
        addTierEssenceRecipe(output, ModItems.EXILIUM_ESSENCE.get(), ModItems.ULTIMIUM_ESSENCE.get(), 'U');
        addTierEssenceRecipe(output, ModItems.UNITIUM_ESSENCE.get(), ModItems.EXILIUM_ESSENCE.get(), 'E');
        addTierEssenceRecipe(output, ModItems.ABSURDIUM_ESSENCE.get(), ModItems.UNITIUM_ESSENCE.get(), 'N');
        addTierEssenceRecipe(output, ModItems.SINGULARITIUM_ESSENCE.get(), ModItems.ABSURDIUM_ESSENCE.get(), 'A');
        addTierEssenceRecipe(output, ModItems.MYSTICALIUM_ESSENCE.get(), ModItems.SINGULARITIUM_ESSENCE.get(), 'S');

        // 8 supremium essences plus the crystal make 1 ornium essence. The default id would come
        // from the result's own registry id in the mysticalextendedtier namespace, so the explicit
        // id keeps this recipe under this mod's namespace.
        ShapedRecipeBuilder
                .shaped(RecipeCategory.MISC, item("mysticalextendedtier", "ornium_essence"))
                .pattern("SSS")
                .pattern("SCS")
                .pattern("SSS")
                .define('S', item("mysticalagriculture", "supremium_essence"))
                .define('C', ModItems.UNLIMITED_INFUSION_CRYSTAL.get())
                .unlockedBy("has_unlimited_infusion_crystal", has(ModItems.UNLIMITED_INFUSION_CRYSTAL.get()))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "ornium_essence_from_supremium"));

        // Rebuilds the extended ladder ornium, lightium, tornium, ouranium at the same 4-to-1 plus
        // shape with the crystal. Each step gets an explicit path because the results belong to
        // another namespace. The keys 'O', 'L' and 'T' are only labels inside each pattern and may
        // repeat across calls.
        addExtendedTierEssenceRecipe(output,
                item("mysticalextendedtier", "lightium_essence"),
                item("mysticalextendedtier", "ornium_essence"),
                'O',
                "lightium_essence_from_ornium"
        );
        addExtendedTierEssenceRecipe(output,
                item("mysticalextendedtier", "tornium_essence"),
                item("mysticalextendedtier", "lightium_essence"),
                'L',
                "tornium_essence_from_lightium"
        );
        addExtendedTierEssenceRecipe(output,
                item("mysticalextendedtier", "ouranium_essence"),
                item("mysticalextendedtier", "tornium_essence"),
                'T',
                "ouranium_essence_from_tornium"
        );

        // Block form of the essence bridge: 8 ouranium blocks around the crystal make 1
        // transcendentium block, saved under an explicit path. Its result is the same block that
        // the storage recipes further down pack from 9 transcendentium essences.
        ShapedRecipeBuilder
                .shaped(RecipeCategory.BUILDING_BLOCKS, ModItems.TRANSCENDENTIUM_BLOCK_ITEM.get())
                .pattern("OOO")
                .pattern("OCO")
                .pattern("OOO")
                .define('O', ouraniumBlock())
                .define('C', ModItems.UNLIMITED_INFUSION_CRYSTAL.get())
                .unlockedBy("has_unlimited_infusion_crystal", has(ModItems.UNLIMITED_INFUSION_CRYSTAL.get()))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "transcendentium_block_from_ouranium_block"));

        // Block step-ups at 4 to 1. Because each of these blocks packs 9 essences through
        // addStorageBlockRecipes, the ratio matches the essence ladder. For example, 4
        // transcendentium blocks hold 36 transcendentium essences, and the ultimium block they
        // make unpacks to 9 ultimium essences, which is 9 × 4 = 36 transcendentium essences'
        // worth.
        addTierBlockRecipe4(output, ModItems.ULTIMIUM_BLOCK_ITEM.get(), ModItems.TRANSCENDENTIUM_BLOCK_ITEM.get(), "ultimium_block_from_transcendentium_block");
        addTierBlockRecipe4(output, ModItems.EXILIUM_BLOCK_ITEM.get(), ModItems.ULTIMIUM_BLOCK_ITEM.get(), "exilium_block_from_ultimium_block");
        addTierBlockRecipe4(output, ModItems.UNITIUM_BLOCK_ITEM.get(), ModItems.EXILIUM_BLOCK_ITEM.get(), "unitium_block_from_exilium_block");
        addTierBlockRecipe4(output, ModItems.ABSURDIUM_BLOCK_ITEM.get(), ModItems.UNITIUM_BLOCK_ITEM.get(), "absurdium_block_from_unitium_block");
        addTierBlockRecipe4(output, ModItems.SINGULARITIUM_BLOCK_ITEM.get(), ModItems.ABSURDIUM_BLOCK_ITEM.get(), "singularitium_block_from_absurdium_block");
        addTierBlockRecipe4(output, ModItems.MYSTICALIUM_BLOCK_ITEM.get(), ModItems.SINGULARITIUM_BLOCK_ITEM.get(), "mysticalium_block_from_singularitium_block");

        // 8 supremium blocks plus the crystal make 1 ornium block, the block counterpart of the
        // ornium essence recipe above, with an explicit id in this mod's namespace.
        ShapedRecipeBuilder
                .shaped(RecipeCategory.BUILDING_BLOCKS, item("mysticalextendedtier", "ornium_block"))
                .pattern("BBB")
                .pattern("BCB")
                .pattern("BBB")
                .define('B', item("mysticalagriculture", "supremium_block"))
                .define('C', ModItems.UNLIMITED_INFUSION_CRYSTAL.get())
                .unlockedBy("has_unlimited_infusion_crystal", has(ModItems.UNLIMITED_INFUSION_CRYSTAL.get()))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "ornium_block_from_supremium_block"));

        // Inverse of the bridge recipe: 1 transcendentium essence gives back 8 ouranium essences,
        // so the round trip returns the same count. It sits under the deconstruction folder and
        // uses the same resultId_from_inputId naming as the helper below.
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, ouraniumEssence(), 8)
                .requires(ModItems.TRANSCENDENTIUM_ESSENCE.get())
                .unlockedBy("has_transcendentium_essence", has(ModItems.TRANSCENDENTIUM_ESSENCE.get()))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "deconstruction/ouranium_from_transcendentium"));
        // Each extended-tier essence breaks down into 4 of the tier below it. For example, this
        // call writes the id deconstruction/tornium_from_ouranium, and its unlock criterion is
        // named has_ouranium_essence.
        addDeconstructionRecipe(output, item("mysticalextendedtier", "ouranium_essence"), item("mysticalextendedtier", "tornium_essence"), "ouranium", "tornium");
        addDeconstructionRecipe(output, item("mysticalextendedtier", "tornium_essence"), item("mysticalextendedtier", "lightium_essence"), "tornium", "lightium");
        addDeconstructionRecipe(output, item("mysticalextendedtier", "lightium_essence"), item("mysticalextendedtier", "ornium_essence"), "lightium", "ornium");
        addDeconstructionRecipe(output, item("mysticalextendedtier", "ornium_essence"), item("mysticalagriculture", "supremium_essence"), "ornium", "supremium");

        // Extended-tier blocks step up 4 to 1 around the crystal, following the same plus layout
        // as the block chain of this mod, with explicit paths.
        addExtendedTierBlockRecipe4(output,
                item("mysticalextendedtier", "lightium_block"),
                item("mysticalextendedtier", "ornium_block"),
                "lightium_block_from_ornium_block"
        );
        addExtendedTierBlockRecipe4(output,
                item("mysticalextendedtier", "tornium_block"),
                item("mysticalextendedtier", "lightium_block"),
                "tornium_block_from_lightium_block"
        );
        addExtendedTierBlockRecipe4(output,
                item("mysticalextendedtier", "ouranium_block"),
                item("mysticalextendedtier", "tornium_block"),
                "ouranium_block_from_tornium_block"
        );

        // For each of the seven tiers, registers one ingot and one gemstone recipe. Each takes 2
        // essences of that tier plus the shared base ingot or base gemstone. Both recipes carry
        // the same unlock name, which is fine because they are separate builders.
        addMaterialRecipes(output, ModItems.TRANSCENDENTIUM_ESSENCE.get(), ModItems.TRANSCENDENTIUM_INGOT.get(), ModItems.TRANSCENDENTIUM_GEMSTONE.get(), "has_transcendentium");
        addMaterialRecipes(output, ModItems.ULTIMIUM_ESSENCE.get(), ModItems.ULTIMIUM_INGOT.get(), ModItems.ULTIMIUM_GEMSTONE.get(), "has_ultimium");
        addMaterialRecipes(output, ModItems.EXILIUM_ESSENCE.get(), ModItems.EXILIUM_INGOT.get(), ModItems.EXILIUM_GEMSTONE.get(), "has_exilium");
        addMaterialRecipes(output, ModItems.UNITIUM_ESSENCE.get(), ModItems.UNITIUM_INGOT.get(), ModItems.UNITIUM_GEMSTONE.get(), "has_unitium");
        addMaterialRecipes(output, ModItems.ABSURDIUM_ESSENCE.get(), ModItems.ABSURDIUM_INGOT.get(), ModItems.ABSURDIUM_GEMSTONE.get(), "has_absurdium");
        addMaterialRecipes(output, ModItems.SINGULARITIUM_ESSENCE.get(), ModItems.SINGULARITIUM_INGOT.get(), ModItems.SINGULARITIUM_GEMSTONE.get(), "has_singularitium");
        addMaterialRecipes(output, ModItems.MYSTICALIUM_ESSENCE.get(), ModItems.MYSTICALIUM_INGOT.get(), ModItems.MYSTICALIUM_GEMSTONE.get(), "has_mysticalium");

        // Fifteen upgrade steps run from prudentium through mysticalium across three namespaces,
        // each producing one gemstone and one ingot recipe, so 30 recipes in all. The essence
        // passed in each call is the one of the tier being upgraded from. For example, inferium
        // gemstone plus 6 inferium essence plus any tagged infusion crystal gives 1 prudentium
        // gemstone.
        addGemstoneIngotUpgradeRecipes(output,
                item("mysticalagriculture", "inferium_gemstone"), item("mysticalagriculture", "inferium_ingot"), item("mysticalagriculture", "inferium_essence"),
                item("mysticalagriculture", "prudentium_gemstone"), item("mysticalagriculture", "prudentium_ingot"), "prudentium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                item("mysticalagriculture", "prudentium_gemstone"), item("mysticalagriculture", "prudentium_ingot"), item("mysticalagriculture", "prudentium_essence"),
                item("mysticalagriculture", "tertium_gemstone"), item("mysticalagriculture", "tertium_ingot"), "tertium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                item("mysticalagriculture", "tertium_gemstone"), item("mysticalagriculture", "tertium_ingot"), item("mysticalagriculture", "tertium_essence"),
                item("mysticalagriculture", "imperium_gemstone"), item("mysticalagriculture", "imperium_ingot"), "imperium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                item("mysticalagriculture", "imperium_gemstone"), item("mysticalagriculture", "imperium_ingot"), item("mysticalagriculture", "imperium_essence"),
                item("mysticalagriculture", "supremium_gemstone"), item("mysticalagriculture", "supremium_ingot"), "supremium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                item("mysticalagriculture", "supremium_gemstone"), item("mysticalagriculture", "supremium_ingot"), item("mysticalagriculture", "supremium_essence"),
                item("mysticalextendedtier", "ornium_gemstone"), item("mysticalextendedtier", "ornium_ingot"), "ornium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                item("mysticalextendedtier", "ornium_gemstone"), item("mysticalextendedtier", "ornium_ingot"), item("mysticalextendedtier", "ornium_essence"),
                item("mysticalextendedtier", "lightium_gemstone"), item("mysticalextendedtier", "lightium_ingot"), "lightium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                item("mysticalextendedtier", "lightium_gemstone"), item("mysticalextendedtier", "lightium_ingot"), item("mysticalextendedtier", "lightium_essence"),
                item("mysticalextendedtier", "tornium_gemstone"), item("mysticalextendedtier", "tornium_ingot"), "tornium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                item("mysticalextendedtier", "tornium_gemstone"), item("mysticalextendedtier", "tornium_ingot"), item("mysticalextendedtier", "tornium_essence"),
                item("mysticalextendedtier", "ouranium_gemstone"), item("mysticalextendedtier", "ouranium_ingot"), "ouranium_upgrade"
        );
        // Joins the extended ladder to this mod's ladder: an ouranium gemstone or ingot plus 6
        // ouranium essences and a tagged crystal becomes the transcendentium gemstone or ingot.
        addGemstoneIngotUpgradeRecipes(output,
                item("mysticalextendedtier", "ouranium_gemstone"), item("mysticalextendedtier", "ouranium_ingot"), ouraniumEssence(),
                ModItems.TRANSCENDENTIUM_GEMSTONE.get(), ModItems.TRANSCENDENTIUM_INGOT.get(), "transcendentium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                ModItems.TRANSCENDENTIUM_GEMSTONE.get(), ModItems.TRANSCENDENTIUM_INGOT.get(), ModItems.TRANSCENDENTIUM_ESSENCE.get(),
                ModItems.ULTIMIUM_GEMSTONE.get(), ModItems.ULTIMIUM_INGOT.get(), "ultimium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                ModItems.ULTIMIUM_GEMSTONE.get(), ModItems.ULTIMIUM_INGOT.get(), ModItems.ULTIMIUM_ESSENCE.get(),
                ModItems.EXILIUM_GEMSTONE.get(), ModItems.EXILIUM_INGOT.get(), "exilium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                ModItems.EXILIUM_GEMSTONE.get(), ModItems.EXILIUM_INGOT.get(), ModItems.EXILIUM_ESSENCE.get(),
                ModItems.UNITIUM_GEMSTONE.get(), ModItems.UNITIUM_INGOT.get(), "unitium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                ModItems.UNITIUM_GEMSTONE.get(), ModItems.UNITIUM_INGOT.get(), ModItems.UNITIUM_ESSENCE.get(),
                ModItems.ABSURDIUM_GEMSTONE.get(), ModItems.ABSURDIUM_INGOT.get(), "absurdium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                ModItems.ABSURDIUM_GEMSTONE.get(), ModItems.ABSURDIUM_INGOT.get(), ModItems.ABSURDIUM_ESSENCE.get(),
                ModItems.SINGULARITIUM_GEMSTONE.get(), ModItems.SINGULARITIUM_INGOT.get(), "singularitium_upgrade"
        );
        addGemstoneIngotUpgradeRecipes(output,
                ModItems.SINGULARITIUM_GEMSTONE.get(), ModItems.SINGULARITIUM_INGOT.get(), ModItems.SINGULARITIUM_ESSENCE.get(),
                ModItems.MYSTICALIUM_GEMSTONE.get(), ModItems.MYSTICALIUM_INGOT.get(), "mysticalium_upgrade"
        );

        // Seven tiers times essence, ingot and gemstone gives 21 calls and 42 recipes. The base
        // names must differ because each one becomes two ids, for example
        // transcendentium_essence_block and transcendentium_essence_block_unpack.
        addStorageBlockRecipes(output, ModItems.TRANSCENDENTIUM_ESSENCE.get(), ModItems.TRANSCENDENTIUM_BLOCK_ITEM.get(), "transcendentium_essence_block");
        addStorageBlockRecipes(output, ModItems.TRANSCENDENTIUM_INGOT.get(), ModItems.TRANSCENDENTIUM_INGOT_BLOCK_ITEM.get(), "transcendentium_ingot_block");
        addStorageBlockRecipes(output, ModItems.TRANSCENDENTIUM_GEMSTONE.get(), ModItems.TRANSCENDENTIUM_GEMSTONE_BLOCK_ITEM.get(), "transcendentium_gemstone_block");
        addStorageBlockRecipes(output, ModItems.ULTIMIUM_ESSENCE.get(), ModItems.ULTIMIUM_BLOCK_ITEM.get(), "ultimium_essence_block");
        addStorageBlockRecipes(output, ModItems.ULTIMIUM_INGOT.get(), ModItems.ULTIMIUM_INGOT_BLOCK_ITEM.get(), "ultimium_ingot_block");
        addStorageBlockRecipes(output, ModItems.ULTIMIUM_GEMSTONE.get(), ModItems.ULTIMIUM_GEMSTONE_BLOCK_ITEM.get(), "ultimium_gemstone_block");
        addStorageBlockRecipes(output, ModItems.EXILIUM_ESSENCE.get(), ModItems.EXILIUM_BLOCK_ITEM.get(), "exilium_essence_block");
        addStorageBlockRecipes(output, ModItems.EXILIUM_INGOT.get(), ModItems.EXILIUM_INGOT_BLOCK_ITEM.get(), "exilium_ingot_block");
        addStorageBlockRecipes(output, ModItems.EXILIUM_GEMSTONE.get(), ModItems.EXILIUM_GEMSTONE_BLOCK_ITEM.get(), "exilium_gemstone_block");
        addStorageBlockRecipes(output, ModItems.UNITIUM_ESSENCE.get(), ModItems.UNITIUM_BLOCK_ITEM.get(), "unitium_essence_block");
        addStorageBlockRecipes(output, ModItems.UNITIUM_INGOT.get(), ModItems.UNITIUM_INGOT_BLOCK_ITEM.get(), "unitium_ingot_block");
        addStorageBlockRecipes(output, ModItems.UNITIUM_GEMSTONE.get(), ModItems.UNITIUM_GEMSTONE_BLOCK_ITEM.get(), "unitium_gemstone_block");
        addStorageBlockRecipes(output, ModItems.ABSURDIUM_ESSENCE.get(), ModItems.ABSURDIUM_BLOCK_ITEM.get(), "absurdium_essence_block");
        addStorageBlockRecipes(output, ModItems.ABSURDIUM_INGOT.get(), ModItems.ABSURDIUM_INGOT_BLOCK_ITEM.get(), "absurdium_ingot_block");
        addStorageBlockRecipes(output, ModItems.ABSURDIUM_GEMSTONE.get(), ModItems.ABSURDIUM_GEMSTONE_BLOCK_ITEM.get(), "absurdium_gemstone_block");
        addStorageBlockRecipes(output, ModItems.SINGULARITIUM_ESSENCE.get(), ModItems.SINGULARITIUM_BLOCK_ITEM.get(), "singularitium_essence_block");
        addStorageBlockRecipes(output, ModItems.SINGULARITIUM_INGOT.get(), ModItems.SINGULARITIUM_INGOT_BLOCK_ITEM.get(), "singularitium_ingot_block");
        addStorageBlockRecipes(output, ModItems.SINGULARITIUM_GEMSTONE.get(), ModItems.SINGULARITIUM_GEMSTONE_BLOCK_ITEM.get(), "singularitium_gemstone_block");
        addStorageBlockRecipes(output, ModItems.MYSTICALIUM_ESSENCE.get(), ModItems.MYSTICALIUM_BLOCK_ITEM.get(), "mysticalium_essence_block");
        addStorageBlockRecipes(output, ModItems.MYSTICALIUM_INGOT.get(), ModItems.MYSTICALIUM_INGOT_BLOCK_ITEM.get(), "mysticalium_ingot_block");
        addStorageBlockRecipes(output, ModItems.MYSTICALIUM_GEMSTONE.get(), ModItems.MYSTICALIUM_GEMSTONE_BLOCK_ITEM.get(), "mysticalium_gemstone_block");

        // The unlimited infusion crystal used by every step-up recipe is made from 4 ouranium
        // blocks in the corners, 4 prosperity blocks on the edges and an ouranium gemstone block
        // in the centre. The whole step-up chain therefore needs an ouranium block first, which is
        // also the unlock condition. It is saved under the default id of the crystal item.
        ShapedRecipeBuilder
                .shaped(RecipeCategory.MISC, ModItems.UNLIMITED_INFUSION_CRYSTAL.get())
                .pattern("OPO")
                .pattern("PQP")
                .pattern("OPO")
                .define('O', ouraniumBlock())
                .define('P', item(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "prosperity_block")))
                .define('Q', item(ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ouranium_gemstone_block")))
                .unlockedBy("has_ouranium_block", has(ouraniumBlock()))
                .save(output);

        // The staff has a diagonal layout: stick bottom left, wand in the centre, soul amber above
        // and to the right of it, and the projectile item in the top right corner. Every letter in
        // the pattern is defined, which the vanilla builder checks on save. It is saved under the
        // default id of the staff item.
        ShapedRecipeBuilder
                .shaped(RecipeCategory.MISC, ModItems.PRAYZE_STAFF.get())
                .pattern(" AM")
                .pattern(" WA")
                .pattern("S  ")
                .define('M', item(ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "prayze_projectile_item")))
                .define('A', item(ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "soul_amber")))
                .define('W', item(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "wand")))
                .define('S', Items.STICK)
                .unlockedBy("has_soul_amber", has(item(ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "soul_amber"))))
                .save(output);

        // One inferium essence, one gunpowder and one prosperity shard make a single projectile
        // item in any grid arrangement. The id is passed explicitly as a ResourceLocation.
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, item("mysticalevenmoretier", "prayze_projectile_item"))
                .requires(item("mysticalagriculture", "inferium_essence"))
                .requires(Items.GUNPOWDER)
                .requires(item("mysticalagriculture", "prosperity_shard"))
                .unlockedBy("has_inferium_essence", has(item("mysticalagriculture", "inferium_essence")))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "prayze_projectile_item"));

        // Sword upgrades: each tier's sword takes 2 gemstones and 2 ingots of its tier around the
        // previous sword. The transcendentium sword starts from the extended ladder's ouranium
        // sword. The unlock condition is always possession of the previous sword, whatever the
        // criterion label says.
        addEquipmentRecipe(output, ModItems.TRANSCENDENTIUM_SWORD.get(), ModItems.TRANSCENDENTIUM_GEMSTONE.get(), ModItems.TRANSCENDENTIUM_INGOT.get(), item(ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ouranium_sword")), "transcendentium_sword", "has_transcendentium_gemstone");
        addEquipmentRecipe(output, ModItems.ULTIMIUM_SWORD.get(), ModItems.ULTIMIUM_GEMSTONE.get(), ModItems.ULTIMIUM_INGOT.get(), ModItems.TRANSCENDENTIUM_SWORD.get(), "ultimium_sword", "has_transcendentium_sword");
        addEquipmentRecipe(output, ModItems.EXILIUM_SWORD.get(), ModItems.EXILIUM_GEMSTONE.get(), ModItems.EXILIUM_INGOT.get(), ModItems.ULTIMIUM_SWORD.get(), "exilium_sword", "has_ultimium_sword");
        addEquipmentRecipe(output, ModItems.UNITIUM_SWORD.get(), ModItems.UNITIUM_GEMSTONE.get(), ModItems.UNITIUM_INGOT.get(), ModItems.EXILIUM_SWORD.get(), "unitium_sword", "has_exilium_sword");
        addEquipmentRecipe(output, ModItems.ABSURDIUM_SWORD.get(), ModItems.ABSURDIUM_GEMSTONE.get(), ModItems.ABSURDIUM_INGOT.get(), ModItems.UNITIUM_SWORD.get(), "absurdium_sword", "has_unitium_sword");
        addEquipmentRecipe(output, ModItems.SINGULARITIUM_SWORD.get(), ModItems.SINGULARITIUM_GEMSTONE.get(), ModItems.SINGULARITIUM_INGOT.get(), ModItems.ABSURDIUM_SWORD.get(), "singularitium_sword", "has_absurdium_sword");
        addEquipmentRecipe(output, ModItems.MYSTICALIUM_SWORD.get(), ModItems.MYSTICALIUM_GEMSTONE.get(), ModItems.MYSTICALIUM_INGOT.get(), ModItems.SINGULARITIUM_SWORD.get(), "mysticalium_sword", "has_singularitium_sword");

        // Axe upgrades follow the same cross layout and chain as the swords, starting from the
        // extended ladder's ouranium axe.
        addEquipmentRecipe(output, ModItems.TRANSCENDENTIUM_AXE.get(), ModItems.TRANSCENDENTIUM_GEMSTONE.get(), ModItems.TRANSCENDENTIUM_INGOT.get(), item(ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ouranium_axe")), "transcendentium_axe", "has_transcendentium_gemstone");
        addEquipmentRecipe(output, ModItems.ULTIMIUM_AXE.get(), ModItems.ULTIMIUM_GEMSTONE.get(), ModItems.ULTIMIUM_INGOT.get(), ModItems.TRANSCENDENTIUM_AXE.get(), "ultimium_axe", "has_transcendentium_axe");
        addEquipmentRecipe(output, ModItems.EXILIUM_AXE.get(), ModItems.EXILIUM_GEMSTONE.get(), ModItems.EXILIUM_INGOT.get(), ModItems.ULTIMIUM_AXE.get(), "exilium_axe", "has_ultimium_axe");
        addEquipmentRecipe(output, ModItems.UNITIUM_AXE.get(), ModItems.UNITIUM_GEMSTONE.get(), ModItems.UNITIUM_INGOT.get(), ModItems.EXILIUM_AXE.get(), "unitium_axe", "has_exilium_axe");
        addEquipmentRecipe(output, ModItems.ABSURDIUM_AXE.get(), ModItems.ABSURDIUM_GEMSTONE.get(), ModItems.ABSURDIUM_INGOT.get(), ModItems.UNITIUM_AXE.get(), "absurdium_axe", "has_unitium_axe");
        addEquipmentRecipe(output, ModItems.SINGULARITIUM_AXE.get(), ModItems.SINGULARITIUM_GEMSTONE.get(), ModItems.SINGULARITIUM_INGOT.get(), ModItems.ABSURDIUM_AXE.get(), "singularitium_axe", "has_absurdium_axe");
        addEquipmentRecipe(output, ModItems.MYSTICALIUM_AXE.get(), ModItems.MYSTICALIUM_GEMSTONE.get(), ModItems.MYSTICALIUM_INGOT.get(), ModItems.SINGULARITIUM_AXE.get(), "mysticalium_axe", "has_singularitium_axe");

        // Pickaxe upgrades, starting from the extended ladder's ouranium pickaxe, with the same 2
        // gemstones, 2 ingots and previous tool per step.
        addEquipmentRecipe(output, ModItems.TRANSCENDENTIUM_PICKAXE.get(), ModItems.TRANSCENDENTIUM_GEMSTONE.get(), ModItems.TRANSCENDENTIUM_INGOT.get(), item(ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ouranium_pickaxe")), "transcendentium_pickaxe", "has_transcendentium_gemstone");
        addEquipmentRecipe(output, ModItems.ULTIMIUM_PICKAXE.get(), ModItems.ULTIMIUM_GEMSTONE.get(), ModItems.ULTIMIUM_INGOT.get(), ModItems.TRANSCENDENTIUM_PICKAXE.get(), "ultimium_pickaxe", "has_transcendentium_pickaxe");
        addEquipmentRecipe(output, ModItems.EXILIUM_PICKAXE.get(), ModItems.EXILIUM_GEMSTONE.get(), ModItems.EXILIUM_INGOT.get(), ModItems.ULTIMIUM_PICKAXE.get(), "exilium_pickaxe", "has_ultimium_pickaxe");
        addEquipmentRecipe(output, ModItems.UNITIUM_PICKAXE.get(), ModItems.UNITIUM_GEMSTONE.get(), ModItems.UNITIUM_INGOT.get(), ModItems.EXILIUM_PICKAXE.get(), "unitium_pickaxe", "has_exilium_pickaxe");
        addEquipmentRecipe(output, ModItems.ABSURDIUM_PICKAXE.get(), ModItems.ABSURDIUM_GEMSTONE.get(), ModItems.ABSURDIUM_INGOT.get(), ModItems.UNITIUM_PICKAXE.get(), "absurdium_pickaxe", "has_unitium_pickaxe");
        addEquipmentRecipe(output, ModItems.SINGULARITIUM_PICKAXE.get(), ModItems.SINGULARITIUM_GEMSTONE.get(), ModItems.SINGULARITIUM_INGOT.get(), ModItems.ABSURDIUM_PICKAXE.get(), "singularitium_pickaxe", "has_absurdium_pickaxe");
        addEquipmentRecipe(output, ModItems.MYSTICALIUM_PICKAXE.get(), ModItems.MYSTICALIUM_GEMSTONE.get(), ModItems.MYSTICALIUM_INGOT.get(), ModItems.SINGULARITIUM_PICKAXE.get(), "mysticalium_pickaxe", "has_singularitium_pickaxe");

        // Shovel upgrades, the last of the four tool chains, starting from the extended ladder's
        // ouranium shovel.
        addEquipmentRecipe(output, ModItems.TRANSCENDENTIUM_SHOVEL.get(), ModItems.TRANSCENDENTIUM_GEMSTONE.get(), ModItems.TRANSCENDENTIUM_INGOT.get(), item(ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ouranium_shovel")), "transcendentium_shovel", "has_transcendentium_gemstone");
        addEquipmentRecipe(output, ModItems.ULTIMIUM_SHOVEL.get(), ModItems.ULTIMIUM_GEMSTONE.get(), ModItems.ULTIMIUM_INGOT.get(), ModItems.TRANSCENDENTIUM_SHOVEL.get(), "ultimium_shovel", "has_transcendentium_shovel");
        addEquipmentRecipe(output, ModItems.EXILIUM_SHOVEL.get(), ModItems.EXILIUM_GEMSTONE.get(), ModItems.EXILIUM_INGOT.get(), ModItems.ULTIMIUM_SHOVEL.get(), "exilium_shovel", "has_ultimium_shovel");
        addEquipmentRecipe(output, ModItems.UNITIUM_SHOVEL.get(), ModItems.UNITIUM_GEMSTONE.get(), ModItems.UNITIUM_INGOT.get(), ModItems.EXILIUM_SHOVEL.get(), "unitium_shovel", "has_exilium_shovel");
        addEquipmentRecipe(output, ModItems.ABSURDIUM_SHOVEL.get(), ModItems.ABSURDIUM_GEMSTONE.get(), ModItems.ABSURDIUM_INGOT.get(), ModItems.UNITIUM_SHOVEL.get(), "absurdium_shovel", "has_unitium_shovel");
        addEquipmentRecipe(output, ModItems.SINGULARITIUM_SHOVEL.get(), ModItems.SINGULARITIUM_GEMSTONE.get(), ModItems.SINGULARITIUM_INGOT.get(), ModItems.ABSURDIUM_SHOVEL.get(), "singularitium_shovel", "has_absurdium_shovel");
        addEquipmentRecipe(output, ModItems.MYSTICALIUM_SHOVEL.get(), ModItems.MYSTICALIUM_GEMSTONE.get(), ModItems.MYSTICALIUM_INGOT.get(), ModItems.SINGULARITIUM_SHOVEL.get(), "mysticalium_shovel", "has_singularitium_shovel");

        // Direct paxel recipes: the same tier's axe, pickaxe and shovel over two sticks. Each
        // paxel can also be reached through the upgrade recipes further down, which use the ids
        // with the _paxel_upgrade suffix, so the two ids for one paxel stay distinct.
        addPaxelRecipe(
                output,
                ModItems.TRANSCENDENTIUM_PAXEL.get(),
                ModItems.TRANSCENDENTIUM_AXE.get(),
                ModItems.TRANSCENDENTIUM_PICKAXE.get(),
                ModItems.TRANSCENDENTIUM_SHOVEL.get(),
                "transcendentium_paxel",
                "has_transcendentium_paxel"
        );
        addPaxelRecipe(
                output,
                ModItems.ULTIMIUM_PAXEL.get(),
                ModItems.ULTIMIUM_AXE.get(),
                ModItems.ULTIMIUM_PICKAXE.get(),
                ModItems.ULTIMIUM_SHOVEL.get(),
                "ultimium_paxel",
                "has_ultimium_paxel"
        );
        addPaxelRecipe(
                output,
                ModItems.EXILIUM_PAXEL.get(),
                ModItems.EXILIUM_AXE.get(),
                ModItems.EXILIUM_PICKAXE.get(),
                ModItems.EXILIUM_SHOVEL.get(),
                "exilium_paxel",
                "has_exilium_paxel"
        );
        addPaxelRecipe(
                output,
                ModItems.UNITIUM_PAXEL.get(),
                ModItems.UNITIUM_AXE.get(),
                ModItems.UNITIUM_PICKAXE.get(),
                ModItems.UNITIUM_SHOVEL.get(),
                "unitium_paxel",
                "has_unitium_paxel"
        );
        addPaxelRecipe(
                output,
                ModItems.ABSURDIUM_PAXEL.get(),
                ModItems.ABSURDIUM_AXE.get(),
                ModItems.ABSURDIUM_PICKAXE.get(),
                ModItems.ABSURDIUM_SHOVEL.get(),
                "absurdium_paxel",
                "has_absurdium_paxel"
        );
        addPaxelRecipe(
                output,
                ModItems.SINGULARITIUM_PAXEL.get(),
                ModItems.SINGULARITIUM_AXE.get(),
                ModItems.SINGULARITIUM_PICKAXE.get(),
                ModItems.SINGULARITIUM_SHOVEL.get(),
                "singularitium_paxel",
                "has_singularitium_paxel"
        );
        addPaxelRecipe(
                output,
                ModItems.MYSTICALIUM_PAXEL.get(),
                ModItems.MYSTICALIUM_AXE.get(),
                ModItems.MYSTICALIUM_PICKAXE.get(),
                ModItems.MYSTICALIUM_SHOVEL.get(),
                "mysticalium_paxel",
                "has_mysticalium_paxel"
        );

        // Reuses the equipment cross layout to upgrade the paxels of the mysticalagradditions
        // namespace, starting with inferium to prudentium. The gemstones and ingots come from
        // mysticalagriculture up to supremium and from mysticalextendedtier from ornium on.
        addEquipmentRecipe(output,
                item("mysticalagradditions", "prudentium_paxel"),
                item("mysticalagriculture", "prudentium_gemstone"),
                item("mysticalagriculture", "prudentium_ingot"),
                item("mysticalagradditions", "inferium_paxel"),
                "prudentium_paxel_upgrade",
                "has_inferium_paxel"
        );
        addEquipmentRecipe(output,
                item("mysticalagradditions", "tertium_paxel"),
                item("mysticalagriculture", "tertium_gemstone"),
                item("mysticalagriculture", "tertium_ingot"),
                item("mysticalagradditions", "prudentium_paxel"),
                "tertium_paxel_upgrade",
                "has_prudentium_paxel"
        );
        addEquipmentRecipe(output,
                item("mysticalagradditions", "imperium_paxel"),
                item("mysticalagriculture", "imperium_gemstone"),
                item("mysticalagriculture", "imperium_ingot"),
                item("mysticalagradditions", "tertium_paxel"),
                "imperium_paxel_upgrade",
                "has_tertium_paxel"
        );
        addEquipmentRecipe(output,
                item("mysticalagradditions", "supremium_paxel"),
                item("mysticalagriculture", "supremium_gemstone"),
                item("mysticalagriculture", "supremium_ingot"),
                item("mysticalagradditions", "imperium_paxel"),
                "supremium_paxel_upgrade",
                "has_imperium_paxel"
        );
        addEquipmentRecipe(output,
                item("mysticalextendedtier", "ornium_paxel"),
                item("mysticalextendedtier", "ornium_gemstone"),
                item("mysticalextendedtier", "ornium_ingot"),
                item("mysticalagradditions", "supremium_paxel"),
                "ornium_paxel_upgrade",
                "has_supremium_paxel"
        );
        addEquipmentRecipe(output,
                item("mysticalextendedtier", "lightium_paxel"),
                item("mysticalextendedtier", "lightium_gemstone"),
                item("mysticalextendedtier", "lightium_ingot"),
                item("mysticalextendedtier", "ornium_paxel"),
                "lightium_paxel_upgrade",
                "has_ornium_paxel"
        );
        addEquipmentRecipe(output,
                item("mysticalextendedtier", "tornium_paxel"),
                item("mysticalextendedtier", "tornium_gemstone"),
                item("mysticalextendedtier", "tornium_ingot"),
                item("mysticalextendedtier", "lightium_paxel"),
                "tornium_paxel_upgrade",
                "has_lightium_paxel"
        );
        addEquipmentRecipe(output,
                item("mysticalextendedtier", "ouranium_paxel"),
                item("mysticalextendedtier", "ouranium_gemstone"),
                item("mysticalextendedtier", "ouranium_ingot"),
                item("mysticalextendedtier", "tornium_paxel"),
                "ouranium_paxel_upgrade",
                "has_tornium_paxel"
        );

        // Continues the paxel upgrade chain into this mod. An ouranium paxel becomes the
        // transcendentium paxel, and each later tier consumes the paxel of the tier before it.
        addEquipmentRecipe(output,
                ModItems.TRANSCENDENTIUM_PAXEL.get(),
                ModItems.TRANSCENDENTIUM_GEMSTONE.get(),
                ModItems.TRANSCENDENTIUM_INGOT.get(),
                item("mysticalextendedtier", "ouranium_paxel"),
                "transcendentium_paxel_upgrade",
                "has_ouranium_paxel"
        );
        addEquipmentRecipe(output,
                ModItems.ULTIMIUM_PAXEL.get(),
                ModItems.ULTIMIUM_GEMSTONE.get(),
                ModItems.ULTIMIUM_INGOT.get(),
                ModItems.TRANSCENDENTIUM_PAXEL.get(),
                "ultimium_paxel_upgrade",
                "has_transcendentium_paxel"
        );
        addEquipmentRecipe(output,
                ModItems.EXILIUM_PAXEL.get(),
                ModItems.EXILIUM_GEMSTONE.get(),
                ModItems.EXILIUM_INGOT.get(),
                ModItems.ULTIMIUM_PAXEL.get(),
                "exilium_paxel_upgrade",
                "has_ultimium_paxel"
        );
        addEquipmentRecipe(output,
                ModItems.UNITIUM_PAXEL.get(),
                ModItems.UNITIUM_GEMSTONE.get(),
                ModItems.UNITIUM_INGOT.get(),
                ModItems.EXILIUM_PAXEL.get(),
                "unitium_paxel_upgrade",
                "has_exilium_paxel"
        );
        addEquipmentRecipe(output,
                ModItems.ABSURDIUM_PAXEL.get(),
                ModItems.ABSURDIUM_GEMSTONE.get(),
                ModItems.ABSURDIUM_INGOT.get(),
                ModItems.UNITIUM_PAXEL.get(),
                "absurdium_paxel_upgrade",
                "has_unitium_paxel"
        );
        addEquipmentRecipe(output,
                ModItems.SINGULARITIUM_PAXEL.get(),
                ModItems.SINGULARITIUM_GEMSTONE.get(),
                ModItems.SINGULARITIUM_INGOT.get(),
                ModItems.ABSURDIUM_PAXEL.get(),
                "singularitium_paxel_upgrade",
                "has_absurdium_paxel"
        );
        addEquipmentRecipe(output,
                ModItems.MYSTICALIUM_PAXEL.get(),
                ModItems.MYSTICALIUM_GEMSTONE.get(),
                ModItems.MYSTICALIUM_INGOT.get(),
                ModItems.SINGULARITIUM_PAXEL.get(),
                "mysticalium_paxel_upgrade",
                "has_singularitium_paxel"
        );

        // Armour upgrades: 28 calls covering helmet, chestplate, leggings and boots for seven
        // tiers, each in the same cross layout around the previous tier's piece of the same slot.
        // The transcendentium pieces start from the extended ladder's ouranium armour.
        addEquipmentRecipe(output, ModItems.TRANSCENDENTIUM_HELMET.get(), ModItems.TRANSCENDENTIUM_GEMSTONE.get(), ModItems.TRANSCENDENTIUM_INGOT.get(), item(ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ouranium_helmet")), "transcendentium_helmet", "has_transcendentium_gemstone");
        addEquipmentRecipe(output, ModItems.TRANSCENDENTIUM_CHESTPLATE.get(), ModItems.TRANSCENDENTIUM_GEMSTONE.get(), ModItems.TRANSCENDENTIUM_INGOT.get(), item(ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ouranium_chestplate")), "transcendentium_chestplate", "has_transcendentium_gemstone");
        addEquipmentRecipe(output, ModItems.TRANSCENDENTIUM_LEGGINGS.get(), ModItems.TRANSCENDENTIUM_GEMSTONE.get(), ModItems.TRANSCENDENTIUM_INGOT.get(), item(ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ouranium_leggings")), "transcendentium_leggings", "has_transcendentium_gemstone");
        addEquipmentRecipe(output, ModItems.TRANSCENDENTIUM_BOOTS.get(), ModItems.TRANSCENDENTIUM_GEMSTONE.get(), ModItems.TRANSCENDENTIUM_INGOT.get(), item(ResourceLocation.fromNamespaceAndPath("mysticalextendedtier", "ouranium_boots")), "transcendentium_boots", "has_transcendentium_gemstone");
        addEquipmentRecipe(output, ModItems.ULTIMIUM_HELMET.get(), ModItems.ULTIMIUM_GEMSTONE.get(), ModItems.ULTIMIUM_INGOT.get(), ModItems.TRANSCENDENTIUM_HELMET.get(), "ultimium_helmet", "has_ultimium_gemstone");
        addEquipmentRecipe(output, ModItems.ULTIMIUM_CHESTPLATE.get(), ModItems.ULTIMIUM_GEMSTONE.get(), ModItems.ULTIMIUM_INGOT.get(), ModItems.TRANSCENDENTIUM_CHESTPLATE.get(), "ultimium_chestplate", "has_ultimium_gemstone");
        addEquipmentRecipe(output, ModItems.ULTIMIUM_LEGGINGS.get(), ModItems.ULTIMIUM_GEMSTONE.get(), ModItems.ULTIMIUM_INGOT.get(), ModItems.TRANSCENDENTIUM_LEGGINGS.get(), "ultimium_leggings", "has_ultimium_gemstone");
        addEquipmentRecipe(output, ModItems.ULTIMIUM_BOOTS.get(), ModItems.ULTIMIUM_GEMSTONE.get(), ModItems.ULTIMIUM_INGOT.get(), ModItems.TRANSCENDENTIUM_BOOTS.get(), "ultimium_boots", "has_ultimium_gemstone");
        addEquipmentRecipe(output, ModItems.EXILIUM_HELMET.get(), ModItems.EXILIUM_GEMSTONE.get(), ModItems.EXILIUM_INGOT.get(), ModItems.ULTIMIUM_HELMET.get(), "exilium_helmet", "has_exilium_gemstone");
        addEquipmentRecipe(output, ModItems.EXILIUM_CHESTPLATE.get(), ModItems.EXILIUM_GEMSTONE.get(), ModItems.EXILIUM_INGOT.get(), ModItems.ULTIMIUM_CHESTPLATE.get(), "exilium_chestplate", "has_exilium_gemstone");
        addEquipmentRecipe(output, ModItems.EXILIUM_LEGGINGS.get(), ModItems.EXILIUM_GEMSTONE.get(), ModItems.EXILIUM_INGOT.get(), ModItems.ULTIMIUM_LEGGINGS.get(), "exilium_leggings", "has_exilium_gemstone");
        addEquipmentRecipe(output, ModItems.EXILIUM_BOOTS.get(), ModItems.EXILIUM_GEMSTONE.get(), ModItems.EXILIUM_INGOT.get(), ModItems.ULTIMIUM_BOOTS.get(), "exilium_boots", "has_exilium_gemstone");
        addEquipmentRecipe(output, ModItems.UNITIUM_HELMET.get(), ModItems.UNITIUM_GEMSTONE.get(), ModItems.UNITIUM_INGOT.get(), ModItems.EXILIUM_HELMET.get(), "unitium_helmet", "has_unitium_gemstone");
        addEquipmentRecipe(output, ModItems.UNITIUM_CHESTPLATE.get(), ModItems.UNITIUM_GEMSTONE.get(), ModItems.UNITIUM_INGOT.get(), ModItems.EXILIUM_CHESTPLATE.get(), "unitium_chestplate", "has_unitium_gemstone");
        addEquipmentRecipe(output, ModItems.UNITIUM_LEGGINGS.get(), ModItems.UNITIUM_GEMSTONE.get(), ModItems.UNITIUM_INGOT.get(), ModItems.EXILIUM_LEGGINGS.get(), "unitium_leggings", "has_unitium_gemstone");
        addEquipmentRecipe(output, ModItems.UNITIUM_BOOTS.get(), ModItems.UNITIUM_GEMSTONE.get(), ModItems.UNITIUM_INGOT.get(), ModItems.EXILIUM_BOOTS.get(), "unitium_boots", "has_unitium_gemstone");
        addEquipmentRecipe(output, ModItems.ABSURDIUM_HELMET.get(), ModItems.ABSURDIUM_GEMSTONE.get(), ModItems.ABSURDIUM_INGOT.get(), ModItems.UNITIUM_HELMET.get(), "absurdium_helmet", "has_absurdium_gemstone");
        addEquipmentRecipe(output, ModItems.ABSURDIUM_CHESTPLATE.get(), ModItems.ABSURDIUM_GEMSTONE.get(), ModItems.ABSURDIUM_INGOT.get(), ModItems.UNITIUM_CHESTPLATE.get(), "absurdium_chestplate", "has_absurdium_gemstone");
        addEquipmentRecipe(output, ModItems.ABSURDIUM_LEGGINGS.get(), ModItems.ABSURDIUM_GEMSTONE.get(), ModItems.ABSURDIUM_INGOT.get(), ModItems.UNITIUM_LEGGINGS.get(), "absurdium_leggings", "has_absurdium_gemstone");
        addEquipmentRecipe(output, ModItems.ABSURDIUM_BOOTS.get(), ModItems.ABSURDIUM_GEMSTONE.get(), ModItems.ABSURDIUM_INGOT.get(), ModItems.UNITIUM_BOOTS.get(), "absurdium_boots", "has_absurdium_gemstone");
        addEquipmentRecipe(output, ModItems.SINGULARITIUM_HELMET.get(), ModItems.SINGULARITIUM_GEMSTONE.get(), ModItems.SINGULARITIUM_INGOT.get(), ModItems.ABSURDIUM_HELMET.get(), "singularitium_helmet", "has_singularitium_gemstone");
        addEquipmentRecipe(output, ModItems.SINGULARITIUM_CHESTPLATE.get(), ModItems.SINGULARITIUM_GEMSTONE.get(), ModItems.SINGULARITIUM_INGOT.get(), ModItems.ABSURDIUM_CHESTPLATE.get(), "singularitium_chestplate", "has_singularitium_gemstone");
        addEquipmentRecipe(output, ModItems.SINGULARITIUM_LEGGINGS.get(), ModItems.SINGULARITIUM_GEMSTONE.get(), ModItems.SINGULARITIUM_INGOT.get(), ModItems.ABSURDIUM_LEGGINGS.get(), "singularitium_leggings", "has_singularitium_gemstone");
        addEquipmentRecipe(output, ModItems.SINGULARITIUM_BOOTS.get(), ModItems.SINGULARITIUM_GEMSTONE.get(), ModItems.SINGULARITIUM_INGOT.get(), ModItems.ABSURDIUM_BOOTS.get(), "singularitium_boots", "has_singularitium_gemstone");
        addEquipmentRecipe(output, ModItems.MYSTICALIUM_HELMET.get(), ModItems.MYSTICALIUM_GEMSTONE.get(), ModItems.MYSTICALIUM_INGOT.get(), ModItems.SINGULARITIUM_HELMET.get(), "mysticalium_helmet", "has_mysticalium_gemstone");
        addEquipmentRecipe(output, ModItems.MYSTICALIUM_CHESTPLATE.get(), ModItems.MYSTICALIUM_GEMSTONE.get(), ModItems.MYSTICALIUM_INGOT.get(), ModItems.SINGULARITIUM_CHESTPLATE.get(), "mysticalium_chestplate", "has_mysticalium_gemstone");
        addEquipmentRecipe(output, ModItems.MYSTICALIUM_LEGGINGS.get(), ModItems.MYSTICALIUM_GEMSTONE.get(), ModItems.MYSTICALIUM_INGOT.get(), ModItems.SINGULARITIUM_LEGGINGS.get(), "mysticalium_leggings", "has_mysticalium_gemstone");
        addEquipmentRecipe(output, ModItems.MYSTICALIUM_BOOTS.get(), ModItems.MYSTICALIUM_GEMSTONE.get(), ModItems.MYSTICALIUM_INGOT.get(), ModItems.SINGULARITIUM_BOOTS.get(), "mysticalium_boots", "has_mysticalium_gemstone");

        // Six decraft recipes undo the 4-to-1 essence steps, giving 1 higher essence back as 4 of
        // the tier below. The ids are given as namespaced strings. The vanilla string overload
        // parses them and refuses a string equal to the result's default id, so these names must
        // keep their distinct suffix.
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, ModItems.SINGULARITIUM_ESSENCE.get(), 4)
                .requires(ModItems.MYSTICALIUM_ESSENCE.get())
                .unlockedBy("has_mysticalium_essence", has(ModItems.MYSTICALIUM_ESSENCE.get()))
                .save(output, "mysticalevenmoretier:singularitium_essence_from_mysticalium_decraft");
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, ModItems.ABSURDIUM_ESSENCE.get(), 4)
                .requires(ModItems.SINGULARITIUM_ESSENCE.get())
                .unlockedBy("has_singularitium_essence", has(ModItems.SINGULARITIUM_ESSENCE.get()))
                .save(output, "mysticalevenmoretier:absurdium_essence_from_singularitium_decraft");
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, ModItems.UNITIUM_ESSENCE.get(), 4)
                .requires(ModItems.ABSURDIUM_ESSENCE.get())
                .unlockedBy("has_absurdium_essence", has(ModItems.ABSURDIUM_ESSENCE.get()))
                .save(output, "mysticalevenmoretier:unitium_essence_from_absurdium_decraft");
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, ModItems.EXILIUM_ESSENCE.get(), 4)
                .requires(ModItems.UNITIUM_ESSENCE.get())
                .unlockedBy("has_unitium_essence", has(ModItems.UNITIUM_ESSENCE.get()))
                .save(output, "mysticalevenmoretier:exilium_essence_from_unitium_decraft");
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, ModItems.ULTIMIUM_ESSENCE.get(), 4)
                .requires(ModItems.EXILIUM_ESSENCE.get())
                .unlockedBy("has_exilium_essence", has(ModItems.EXILIUM_ESSENCE.get()))
                .save(output, "mysticalevenmoretier:ultimium_essence_from_exilium_decraft");
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, ModItems.TRANSCENDENTIUM_ESSENCE.get(), 4)
                .requires(ModItems.ULTIMIUM_ESSENCE.get())
                .unlockedBy("has_ultimium_essence", has(ModItems.ULTIMIUM_ESSENCE.get()))
                .save(output, "mysticalevenmoretier:transcendentium_essence_from_ultimium_decraft");

        // Four prosperity shards on the sides of a heart of the sea make the prosperity heart.
        // This heart is the base that every tier heart below starts from.
        ShapedRecipeBuilder
                .shaped(RecipeCategory.MISC, ModItems.PROSPERITY_HEART.get())
                .pattern(" S ")
                .pattern("SHS")
                .pattern(" S ")
                .define('H', Items.HEART_OF_THE_SEA)
                .define('S', item(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "prosperity_shard")))
                .unlockedBy("has_heart_of_the_sea", has(Items.HEART_OF_THE_SEA))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "prosperity_heart"));

        // Each tier heart is made from one prosperity heart and 2 essences of that tier. That
        // gives seven hearts, saved under the heart folder.
        addHeartRecipe(output, ModItems.TRANSCENDENTIUM_HEART.get(), ModItems.TRANSCENDENTIUM_ESSENCE.get(), "transcendentium_heart");
        addHeartRecipe(output, ModItems.ULTIMIUM_HEART.get(), ModItems.ULTIMIUM_ESSENCE.get(), "ultimium_heart");
        addHeartRecipe(output, ModItems.EXILIUM_HEART.get(), ModItems.EXILIUM_ESSENCE.get(), "exilium_heart");
        addHeartRecipe(output, ModItems.UNITIUM_HEART.get(), ModItems.UNITIUM_ESSENCE.get(), "unitium_heart");
        addHeartRecipe(output, ModItems.ABSURDIUM_HEART.get(), ModItems.ABSURDIUM_ESSENCE.get(), "absurdium_heart");
        addHeartRecipe(output, ModItems.SINGULARITIUM_HEART.get(), ModItems.SINGULARITIUM_ESSENCE.get(), "singularitium_heart");
        addHeartRecipe(output, ModItems.MYSTICALIUM_HEART.get(), ModItems.MYSTICALIUM_ESSENCE.get(), "mysticalium_heart");

        // Heart upgrades: the previous heart, 6 essences and one tagged infusion crystal make the
        // next heart. The ids share the upgrade folder with the gemstone and ingot upgrades but
        // end in _heart_upgrade rather than _gemstone or _ingot, so they cannot clash.
        addHeartUpgradeRecipe(output, ModItems.TRANSCENDENTIUM_HEART.get(), ouraniumEssence(), ModItems.ULTIMIUM_HEART.get(), "ultimium_heart_upgrade");
        addHeartUpgradeRecipe(output, ModItems.ULTIMIUM_HEART.get(), ModItems.ULTIMIUM_ESSENCE.get(), ModItems.EXILIUM_HEART.get(), "exilium_heart_upgrade");
        addHeartUpgradeRecipe(output, ModItems.EXILIUM_HEART.get(), ModItems.EXILIUM_ESSENCE.get(), ModItems.UNITIUM_HEART.get(), "unitium_heart_upgrade");
        addHeartUpgradeRecipe(output, ModItems.UNITIUM_HEART.get(), ModItems.UNITIUM_ESSENCE.get(), ModItems.ABSURDIUM_HEART.get(), "absurdium_heart_upgrade");
        addHeartUpgradeRecipe(output, ModItems.ABSURDIUM_HEART.get(), ModItems.ABSURDIUM_ESSENCE.get(), ModItems.SINGULARITIUM_HEART.get(), "singularitium_heart_upgrade");
        addHeartUpgradeRecipe(output, ModItems.SINGULARITIUM_HEART.get(), ModItems.SINGULARITIUM_ESSENCE.get(), ModItems.MYSTICALIUM_HEART.get(), "mysticalium_heart_upgrade");

        // One infusion recipe per tier. The tier heart is the central input, and four essences of
        // that tier plus four soul amber fill the eight surrounding slots. Each recipe yields that
        // tier's shield module.
        addInfusionRecipe(output, ModItems.TRANSCENDENTIUM_SHIELD_MODULE.get(), ModItems.TRANSCENDENTIUM_HEART.get(), ModItems.TRANSCENDENTIUM_ESSENCE.get(), ModItems.SOUL_AMBER.get(), "transcendentium_shield_module");
        addInfusionRecipe(output, ModItems.ULTIMIUM_SHIELD_MODULE.get(), ModItems.ULTIMIUM_HEART.get(), ModItems.ULTIMIUM_ESSENCE.get(), ModItems.SOUL_AMBER.get(), "ultimium_shield_module");
        addInfusionRecipe(output, ModItems.EXILIUM_SHIELD_MODULE.get(), ModItems.EXILIUM_HEART.get(), ModItems.EXILIUM_ESSENCE.get(), ModItems.SOUL_AMBER.get(), "exilium_shield_module");
        addInfusionRecipe(output, ModItems.UNITIUM_SHIELD_MODULE.get(), ModItems.UNITIUM_HEART.get(), ModItems.UNITIUM_ESSENCE.get(), ModItems.SOUL_AMBER.get(), "unitium_shield_module");
        addInfusionRecipe(output, ModItems.ABSURDIUM_SHIELD_MODULE.get(), ModItems.ABSURDIUM_HEART.get(), ModItems.ABSURDIUM_ESSENCE.get(), ModItems.SOUL_AMBER.get(), "absurdium_shield_module");
        addInfusionRecipe(output, ModItems.SINGULARITIUM_SHIELD_MODULE.get(), ModItems.SINGULARITIUM_HEART.get(), ModItems.SINGULARITIUM_ESSENCE.get(), ModItems.SOUL_AMBER.get(), "singularitium_shield_module");
        addInfusionRecipe(output, ModItems.MYSTICALIUM_SHIELD_MODULE.get(), ModItems.MYSTICALIUM_HEART.get(), ModItems.MYSTICALIUM_ESSENCE.get(), ModItems.SOUL_AMBER.get(), "mysticalium_shield_module");

    }

    /**
     * Writes a pack and an unpack recipe for one base name. With the base name
     * ultimium_ingot_block, the ids become mysticalevenmoretier:ultimium_ingot_block and
     * mysticalevenmoretier:ultimium_ingot_block_unpack. The criteria are named
     * has_ultimium_ingot_block_ingredient and has_ultimium_ingot_block.
     */
    private static void addStorageBlockRecipes(RecipeOutput output, ItemLike uncompressed, ItemLike compressedBlock, String recipeBaseName) {
        // Nine of the uncompressed item filling the 3x3 grid make one block, filed under building
        // blocks.
        ShapedRecipeBuilder
                .shaped(RecipeCategory.BUILDING_BLOCKS, compressedBlock)
                .pattern("AAA")
                .pattern("AAA")
                .pattern("AAA")
                .define('A', uncompressed)
                .unlockedBy("has_" + recipeBaseName + "_ingredient", has(uncompressed))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", recipeBaseName));

        // One block gives back 9 items, the exact inverse of the pack recipe. It is unlocked by
        // holding the block rather than its contents.
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, uncompressed, 9)
                .requires(compressedBlock)
                .unlockedBy("has_" + recipeBaseName, has(compressedBlock))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", recipeBaseName + "_unpack"));
    }

    /**
     * Shared plus-shape step-up for this mod's essences, saved under the default id of the result
     * item. The key must be neither 'C' nor a space: the vanilla builder throws when a symbol is
     * defined twice or when the space is defined. Every symbol in the pattern must also be
     * defined.
     */
    private static void addTierEssenceRecipe(RecipeOutput output, ItemLike result, ItemLike ingredient, char key) {
        ShapedRecipeBuilder
                .shaped(RecipeCategory.MISC, result)
                .pattern(" " + key + " ")
                .pattern(key + "C" + key)
                .pattern(" " + key + " ")
                .define(key, ingredient)
                .define('C', ModItems.UNLIMITED_INFUSION_CRYSTAL.get())
                .unlockedBy("has_unlimited_infusion_crystal", has(ModItems.UNLIMITED_INFUSION_CRYSTAL.get()))
                .save(output);
    }

    /**
     * Same plus layout as the essence step-up but filed under building blocks and saved under an
     * explicit path in this mod's namespace. The ingredient key is fixed as 'B', so callers pass
     * no char.
     */
    private static void addTierBlockRecipe4(RecipeOutput output, ItemLike resultBlock, ItemLike ingredientBlock, String recipePath) {
        ShapedRecipeBuilder
                .shaped(RecipeCategory.BUILDING_BLOCKS, resultBlock)
                .pattern(" B ")
                .pattern("BCB")
                .pattern(" B ")
                .define('B', ingredientBlock)
                .define('C', ModItems.UNLIMITED_INFUSION_CRYSTAL.get())
                .unlockedBy("has_unlimited_infusion_crystal", has(ModItems.UNLIMITED_INFUSION_CRYSTAL.get()))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", recipePath));
    }

    /**
     * Two recipes per tier, each saved under the default id of its result. The ingot and gemstone
     * of a tier must not also be the result of any other recipe that uses the default id.
     */
    private static void addMaterialRecipes(RecipeOutput output, ItemLike essence, ItemLike ingot, ItemLike gemstone, String unlockName) {
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, ingot)
                .requires(essence, 2)
                .requires(item(PROSPERITY_INGOT_ID))
                .unlockedBy(unlockName, has(essence))
                .save(output);

        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, gemstone)
                .requires(essence, 2)
                .requires(item(PROSPERITY_GEMSTONE_ID))
                .unlockedBy(unlockName, has(essence))
                .save(output);
    }

    /**
     * Builds the gemstone and ingot upgrade from one tier to the next. Each shapeless recipe has 1
     * + 6 + 1 = 8 ingredients, one short of the 9 cells a crafting grid holds. Raising the essence
     * count past 7 would make the recipe impossible to fill.
     */
    private static void addGemstoneIngotUpgradeRecipes(
            RecipeOutput output,
            ItemLike previousGemstone,
            ItemLike previousIngot,
            ItemLike currentEssence,
            ItemLike resultGemstone,
            ItemLike resultIngot,
            String recipeNamePrefix
    ) {
        // With the prefix prudentium_upgrade, this writes
        // mysticalevenmoretier:upgrade/prudentium_upgrade_gemstone. The criterion is
        // has_prudentium_upgrade_ingredient, and it fires on holding the essence rather than the
        // previous gemstone.
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, resultGemstone)
                .requires(previousGemstone)
                .requires(currentEssence, 6)
                .requires(INFUSION_CRYSTALS_TAG)
                .unlockedBy("has_" + recipeNamePrefix + "_ingredient", has(currentEssence))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "upgrade/" + recipeNamePrefix + "_gemstone"));

        // Ingot twin of the gemstone recipe, with the same 6 essences and tag slot. Its id ends in
        // _ingot, which keeps it apart from the gemstone id of the same prefix.
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, resultIngot)
                .requires(previousIngot)
                .requires(currentEssence, 6)
                .requires(INFUSION_CRYSTALS_TAG)
                .unlockedBy("has_" + recipeNamePrefix + "_ingredient", has(currentEssence))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "upgrade/" + recipeNamePrefix + "_ingot"));
    }

    /**
     * Shared cross layout for tools, paxels and armour, all filed under the combat category. The
     * result needs 2 gemstones above and below, 2 ingots left and right, and the previous piece of
     * equipment in the centre.
     */
    private static void addEquipmentRecipe(
            RecipeOutput output,
            ItemLike result,
            ItemLike gemstone,
            ItemLike ingot,
            ItemLike previousEquipment,
            String recipeName,
            String unlockName
    ) {
        // The centre key 'E' holds the previous piece, so one of these recipes can only be crafted
        // while that item is held. The same item also drives the unlock condition below.
        ShapedRecipeBuilder
                .shaped(RecipeCategory.COMBAT, result)
                .pattern(" G ")
                .pattern("IEI")
                .pattern(" G ")
                .define('G', gemstone)
                .define('I', ingot)
                .define('E', previousEquipment)
                .unlockedBy(unlockName, has(previousEquipment))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", recipeName));
    }

    /**
     * Paxel recipe built from the same tier's three tools, saved under an explicit path.
     */
    private static void addPaxelRecipe(
            RecipeOutput output,
            ItemLike result,
            ItemLike axe,
            ItemLike pickaxe,
            ItemLike shovel,
            String recipeName,
            String unlockName
    ) {
        // The axe, pickaxe and shovel fill the top row left to right, and two sticks run down the
        // centre column beneath the pickaxe.
        ShapedRecipeBuilder
                .shaped(RecipeCategory.COMBAT, result)
                .pattern("APS")
                .pattern(" T ")
                .pattern(" T ")
                .define('A', axe)
                .define('P', pickaxe)
                .define('S', shovel)
                .define('T', Items.STICK)
                .unlockedBy(unlockName + "_axe", has(axe))
                .unlockedBy(unlockName + "_pickaxe", has(pickaxe))
                .unlockedBy(unlockName + "_shovel", has(shovel))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", recipeName));
    }

    /**
     * One input gives 4 of the result. The id is built as resultId_from_inputId under the
     * deconstruction folder, and the criterion is has_ + inputId + _essence. For example, the
     * inputs lightium and ornium produce deconstruction/ornium_from_lightium.
     */
    private static void addDeconstructionRecipe(RecipeOutput output, ItemLike input, ItemLike result, String inputId, String resultId) {
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, result, 4)
                .requires(input)
                .unlockedBy("has_" + inputId + "_essence", has(input))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "deconstruction/" + resultId + "_from_" + inputId));
    }

    /**
     * Resolves the ouranium essence from the registry on every call instead of caching it. The
     * lookup therefore reflects whatever is registered at the time the recipe is built.
     */
    private static Item ouraniumEssence() {
        return BuiltInRegistries.ITEM.get(OURANIUM_ESSENCE_ID);
    }

    /**
     * Registry lookup for the ouranium block, done fresh on each call in the same way as the
     * essence.
     */
    private static Item ouraniumBlock() {
        return BuiltInRegistries.ITEM.get(OURANIUM_BLOCK_ID);
    }

    /**
     * Convenience lookup by namespace and path. This is how every item from another namespace
     * enters the recipes above.
     */
    private static Item item(String namespace, String path) {
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(namespace, path));
    }

    /**
     * Overload for callers that already hold a ResourceLocation, such as the id constants.
     */
    private static Item item(ResourceLocation id) {
        return BuiltInRegistries.ITEM.get(id);
    }

    /**
     * Plus-shape step-up for the extended tiers. It matches addTierEssenceRecipe except that the
     * caller supplies the path, so the recipe lands in this mod's namespace. The same key
     * restrictions apply: not 'C' and not a space.
     */
    private static void addExtendedTierEssenceRecipe(RecipeOutput output, ItemLike result, ItemLike ingredient, char key, String recipePath) {
        ShapedRecipeBuilder
                .shaped(RecipeCategory.MISC, result)
                .pattern(" " + key + " ")
                .pattern(key + "C" + key)
                .pattern(" " + key + " ")
                .define(key, ingredient)
                .define('C', ModItems.UNLIMITED_INFUSION_CRYSTAL.get())
                .unlockedBy("has_unlimited_infusion_crystal", has(ModItems.UNLIMITED_INFUSION_CRYSTAL.get()))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", recipePath));
    }

    /**
     * Block step-up for the extended tiers: 4 lower blocks around the crystal make 1 higher block,
     * with an explicit path in this mod's namespace.
     */
    private static void addExtendedTierBlockRecipe4(RecipeOutput output, ItemLike resultBlock, ItemLike ingredientBlock, String recipePath) {
        ShapedRecipeBuilder
                .shaped(RecipeCategory.BUILDING_BLOCKS, resultBlock)
                .pattern(" B ")
                .pattern("BCB")
                .pattern(" B ")
                .define('B', ingredientBlock)
                .define('C', ModItems.UNLIMITED_INFUSION_CRYSTAL.get())
                .unlockedBy("has_unlimited_infusion_crystal", has(ModItems.UNLIMITED_INFUSION_CRYSTAL.get()))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", recipePath));
    }

    /**
     * One prosperity heart plus 2 essences make 1 tier heart, stored under the heart folder. The
     * unlock depends on the prosperity heart, not on the essence.
     */
    private static void addHeartRecipe(RecipeOutput output, ItemLike resultHeart, ItemLike essence, String recipeName) {
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, resultHeart)
                .requires(ModItems.PROSPERITY_HEART.get())
                .requires(essence, 2)
                .unlockedBy("has_prosperity_heart", has(ModItems.PROSPERITY_HEART.get()))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "heart/" + recipeName));
    }

    /**
     * The previous heart, 6 essences and one tagged crystal give 8 ingredients, within the 9-cell
     * limit. The id is upgrade/<recipeName>, and the criterion is has_<recipeName>_ingredient,
     * fired by the essence.
     */
    private static void addHeartUpgradeRecipe(RecipeOutput output, ItemLike previousHeart, ItemLike currentEssence, ItemLike resultHeart, String recipeName) {
        ShapelessRecipeBuilder
                .shapeless(RecipeCategory.MISC, resultHeart)
                .requires(previousHeart)
                .requires(currentEssence, 6)
                .requires(INFUSION_CRYSTALS_TAG)
                .unlockedBy("has_" + recipeName + "_ingredient", has(currentEssence))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "upgrade/" + recipeName));
    }

    /**
     * Builds a mysticalagriculture infusion recipe. The central input is set on the builder's
     * private field, and eight indexed slots are filled alternately with the essence and the soul
     * item.
     */
    private static void addInfusionRecipe(RecipeOutput output, ItemLike result, ItemLike input, ItemLike essence, ItemLike soulItem, String recipeName) {
        // The result is the item's default stack, a count of 1 with default components, regardless
        // of what the builder would otherwise assume.
        InfusionRecipeBuilder builder =
                new InfusionRecipeBuilder(result.asItem().getDefaultInstance());

        // The builder's "input" field is private, so it is set reflectively.
        try {
            // getDeclaredField only finds a field declared directly on InfusionRecipeBuilder under
            // exactly this name. setAccessible must run before set, or the write to the private
            // field throws.
            Field inputField = InfusionRecipeBuilder.class.getDeclaredField("input");
            inputField.setAccessible(true);
            inputField.set(builder, Ingredient.of(input));
        } catch (Exception e) {
            // On any failure in the lookup or the write, the stack trace is printed and execution
            // continues. The slots are still added and the recipe is still built, without this
            // method having set the input.
            e.printStackTrace();
        }

        // Even slots take the essence, odd slots the soul item.
        for (int i = 0; i < 8; i++) {
            // The index runs from 0 to 7, so the essence goes into slots 0, 2, 4 and 6 and the
            // soul item into slots 1, 3, 5 and 7, four of each.
            if (i % 2 == 0) {
                builder.addIngredient(i, Ingredient.of(essence));
            } else {
                builder.addIngredient(i, Ingredient.of(soulItem));
            }
        }

        // Writes the recipe into the same sink as the crafting recipes under
        // infusion/<recipeName>. For example, the first call produces
        // mysticalevenmoretier:infusion/transcendentium_shield_module.
        builder.build(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "infusion/" + recipeName));
    }

    /**
     * Smithing transform whose result is the base item itself. A template, an armour piece and a
     * module addition produce the same armour item, and the vanilla transform carries the base
     * stack's data over to the result.
     */
    private static void addShieldModuleSmithingRecipe(RecipeOutput output, ItemLike template, ItemLike armorBase, ItemLike moduleAddition, String recipeName) {
        SmithingTransformRecipeBuilder.smithing(
                        Ingredient.of(template),
                        Ingredient.of(armorBase),
                        Ingredient.of(moduleAddition),
                        RecipeCategory.COMBAT,
                        armorBase.asItem()
                )
                .unlocks("has_shield_module", has(moduleAddition))
                .save(output, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "smithing/" + recipeName));
    }

}
