// Stand-in for Mystical Agriculture: builds an infusion altar recipe (an input on the altar, up to 8 ingredients on the pedestals).
package com.blakebr0.mysticalagriculture.data.recipe;

import java.util.Arrays;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class InfusionRecipeBuilder {
    private final ItemStack result;
    private Ingredient input = Ingredient.EMPTY;
    private final Ingredient[] ingredients = new Ingredient[8];

    public InfusionRecipeBuilder(ItemStack result) {
        this.result = result;
        Arrays.fill(ingredients, Ingredient.EMPTY);
    }

    public InfusionRecipeBuilder addIngredient(int index, Ingredient ingredient) {
        ingredients[index] = ingredient;
        return this;
    }

    public void build(RecipeOutput output, ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "mysticalagriculture:infusion");
        json.add("input", input.toJson());
        JsonArray list = new JsonArray();
        for (Ingredient ingredient : ingredients) list.add(ingredient.toJson());
        json.add("ingredients", list);
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("id", BuiltInRegistries.ITEM.getKey(result.getItem()).toString());
        resultJson.addProperty("count", result.getCount());
        json.add("result", resultJson);
        output.accept(id, json, null);
    }
}
