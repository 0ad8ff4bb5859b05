// Stand-in for the game (Minecraft 1.21.1): what a recipe slot accepts, a list of items or an item tag.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    public static final Ingredient EMPTY = new Ingredient(List.of(), null);
    private final List<Item> items;
    private final TagKey<Item> tag;

    private Ingredient(List<Item> items, TagKey<Item> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null); }

    public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }

    /**
     * The game writes ingredients through its codec; this stub builds the JSON itself: a tag
     * entry, one item entry, or an array of item entries.
     */
    public JsonElement toJson() {
        if (tag != null) return entry("tag", tag.location().toString());
        if (items.size() == 1) return entry("item", BuiltInRegistries.ITEM.getKey(items.get(0)).toString());
        JsonArray array = new JsonArray();
        items.forEach(i -> array.add(entry("item", BuiltInRegistries.ITEM.getKey(i).toString())));
        return array;
    }

    private static JsonObject entry(String key, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(key, value);
        return json;
    }
}
