/*
 * Reads the JSON files that the data run wrote and checks them against the seven-tier chain. Each
 * essence recipe rings the previous tier's essence around the crystal, and each upgrade takes the
 * tier below. Each shield module is infused from a heart and alternating ingredients. The pickaxe
 * and augment tags must match exactly, every storage block must drop itself, and the essence
 * advancements must link back to a root. It also checks that the combat advancement names the
 * Prayze as the damage source.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

import standin.Resources;

/** Reads what the build's data run (process-classes, standin.DataRun) wrote onto the class path. */
class DataRunTest {
    /**
     * The order matters: each tier is built from the one before it, and transcendentium, at index
     * 0, has no predecessor in this list.
     */
    static final List<String> TIERS = List.of("transcendentium", "ultimium", "exilium", "unitium", "absurdium", "singularitium", "mysticalium");

    static JsonObject read(String path) throws Exception {
        // The leading slash resolves the path from the class-path root; a missing file gives null,
        // which assertNotNull reports with the path.
        try (InputStream in = DataRunTest.class.getResourceAsStream("/" + path)) {
            assertNotNull(in, path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Adds the mod's namespace to a path.
     */
    static String mod(String path) { return "mysticalevenmoretier:" + path; }

    /**
     * A set, so the comparisons ignore order and duplicates.
     */
    static Set<String> strings(JsonArray array) { return array.asList().stream().map(JsonElement::getAsString).collect(Collectors.toSet()); }

    @Test
    void dataRunWroteRecipesTagsLootTablesAndAdvancements() throws Exception {
        // The loop starts at 1 because tier 0 has no predecessor here; its recipe is checked on
        // its own below.
        for (int t = 1; t < TIERS.size(); t++) {
            JsonObject recipe = read("data/mysticalevenmoretier/recipe/" + TIERS.get(t) + "_essence.json");
            // The three pattern rows are joined into one 9-character string.
            String rows = String.join("", recipe.getAsJsonArray("pattern").asList().stream().map(JsonElement::getAsString).toList());
            JsonObject key = recipe.getAsJsonObject("key");
            // The letter at index 1 becomes X and the one at index 4 becomes C, so any key letters
            // pass. For example, " E ","ECE"," E " turns into " X XCX X ": four edges around one
            // centre, with the corners empty.
            assertEquals(" X XCX X ", rows.replace(rows.charAt(1), 'X').replace(rows.charAt(4), 'C'));
            // The edge letter must map to the previous tier's essence.
            assertEquals(mod(TIERS.get(t - 1) + "_essence"), key.getAsJsonObject(rows.substring(1, 2)).get("item").getAsString());
            // The centre letter must be the crystal.
            assertEquals(mod("unlimited_infusion_crystal"), key.getAsJsonObject(rows.substring(4, 5)).get("item").getAsString());
            assertEquals(mod(TIERS.get(t) + "_essence"), recipe.getAsJsonObject("result").get("id").getAsString());
        }

        // the chain starts from the other add-on's top tier, which the crystal needs too
        Set<String> keys = new HashSet<>();
        // The items from both recipes' keys are merged into one set, which must hold exactly the
        // five ids below.
        for (String recipe : List.of("transcendentium_essence", "unlimited_infusion_crystal"))
            read("data/mysticalevenmoretier/recipe/" + recipe + ".json").getAsJsonObject("key").asMap().values().forEach(v -> keys.add(v.getAsJsonObject().get("item").getAsString()));
        assertEquals(Set.of("mysticalextendedtier:ouranium_essence", mod("unlimited_infusion_crystal"), "mysticalextendedtier:ouranium_block",
                "mysticalagriculture:prosperity_block", "mysticalextendedtier:ouranium_gemstone_block"), keys);

        // each tier's gemstone and ingot upgrade from the tier below
        for (int t = 1; t < TIERS.size(); t++)
            for (String kind : List.of("gemstone", "ingot")) {
                // Each upgrade recipe's first ingredient is the same kind of item from the tier
                // below.
                JsonObject upgrade = read("data/mysticalevenmoretier/recipe/upgrade/" + TIERS.get(t) + "_upgrade_" + kind + ".json");
                assertEquals(mod(TIERS.get(t - 1) + "_" + kind), upgrade.getAsJsonArray("ingredients").get(0).getAsJsonObject().get("item").getAsString());
                assertEquals(mod(TIERS.get(t) + "_" + kind), upgrade.getAsJsonObject("result").get("id").getAsString());
            }

        Set<String> storage = new HashSet<>(), modules = new HashSet<>();
        for (String tier : TIERS) {
            // This loop covers all seven tiers, transcendentium included.
            JsonObject infusion = read("data/mysticalevenmoretier/recipe/infusion/" + tier + "_shield_module.json");
            assertEquals("mysticalagriculture:infusion", infusion.get("type").getAsString());
            assertEquals(mod(tier + "_heart"), infusion.getAsJsonObject("input").get("item").getAsString());
            JsonArray ingredients = infusion.getAsJsonArray("ingredients");
            // There are 8 ingredients, alternating: even indices are the tier's essence and odd
            // ones are soul amber, so i = 0 is essence and i = 1 is soul amber.
            assertEquals(8, ingredients.size());
            for (int i = 0; i < 8; i++)
                assertEquals(mod(i % 2 == 0 ? tier + "_essence" : "soul_amber"), ingredients.get(i).getAsJsonObject().get("item").getAsString());
            assertEquals(mod(tier + "_shield_module"), infusion.getAsJsonObject("result").get("id").getAsString());
            modules.add(mod(tier + "_shield_module"));
            // Four storage blocks per tier gives 28 ids over the seven tiers.
            for (String kind : List.of("_block", "_ingot_block", "_gemstone_block", "_reactor_core")) storage.add(mod(tier + kind));
        }

        Set<String> pickaxe = strings(read("data/minecraft/tags/block/mineable/pickaxe.json").getAsJsonArray("values"));
        // The pickaxe tag must hold exactly those 28 blocks and nothing else.
        assertEquals(storage, pickaxe);
        // The augments tag must list exactly the seven shield modules.
        assertEquals(modules, strings(read("data/mysticalagriculture/tags/item/augments.json").getAsJsonArray("values")));
        for (String block : pickaxe) {
            // The namespace is cut off the tag entry to get the loot table's file name.
            JsonObject loot = read("data/mysticalevenmoretier/loot_table/blocks/" + block.substring(block.indexOf(':') + 1) + ".json");
            assertEquals("minecraft:block", loot.get("type").getAsString());
            // The first entry of the first pool must name the block itself, so each block drops
            // itself.
            assertEquals(block, loot.getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        }

        // the essence advancements form a chain from the root, each parent one that the run wrote
        Map<ResourceLocation, JsonObject> advancements = Resources.readJson("data", "advancement", null);
        // The top tier's advancement is found by path alone, so no namespace is assumed.
        ResourceLocation id = advancements.keySet().stream().filter(k -> k.getPath().equals("has_mysticalium_essence")).findFirst().orElseThrow();
        // The walk goes from mysticalium, at index 6, down to transcendentium, at index 0,
        // following the parent each step. After the loop, id holds transcendentium's parent.
        for (int t = TIERS.size() - 1; t >= 0; t--) {
            JsonObject advancement = advancements.get(id);
            assertNotNull(advancement, id.toString());
            assertEquals(Set.of("has_" + TIERS.get(t) + "_essence"), advancement.getAsJsonObject("criteria").keySet());
            id = ResourceLocation.parse(advancement.get("parent").getAsString());
        }
        // The chain must end at a root advancement that was also written.
        assertEquals("root", id.getPath());
        assertNotNull(advancements.get(id));
        // being hurt counts for the combat advancement only when a Prayze is behind it
        JsonObject hurt = advancements.get(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "mystical_combat")).getAsJsonObject("criteria").getAsJsonObject("was_hurt_by_mystical_entity");
        // The criterion matches only damage whose source entity is a Prayze.
        assertEquals(mod("prayze"), hurt.getAsJsonObject("conditions").getAsJsonObject("damage").getAsJsonObject("source_entity").get("type").getAsString());
    }
}
