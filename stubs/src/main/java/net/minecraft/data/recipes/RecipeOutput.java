// Stand-in for the game (Minecraft 1.21.1): where recipe builders save a recipe (as JSON) and its unlock advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public interface RecipeOutput {
    void accept(ResourceLocation id, JsonObject recipe, @Nullable AdvancementHolder advancement);
}
