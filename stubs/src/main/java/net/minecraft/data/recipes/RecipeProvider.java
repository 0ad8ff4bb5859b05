// Stand-in for the game (Minecraft 1.21.1): runs a mod's recipe builders and writes data/<ns>/recipe/ and the unlock advancements.
package net.minecraft.data.recipes;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
        this.registries = registries;
    }

    protected abstract void buildRecipes(RecipeOutput output);

    protected static Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(item);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registries.join();
        // The game rejects two recipes with one id itself; here that fails only as a duplicate
        // output file.
        buildRecipes((id, recipe, advancement) -> {
            refuseAir(id, recipe);
            DataProvider.saveStable(cache, recipe, output.data("recipe", id));
            if (advancement != null)
                DataProvider.saveStable(cache, advancement.value().json(), output.data("advancement", advancement.id()));
        });
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() { return "Recipes"; }

    /** As the game's recipe codecs do: an ingredient or a result that is air (an unknown id) stops the run. */
    private static void refuseAir(ResourceLocation id, JsonElement json) {
        if (json.isJsonArray()) json.getAsJsonArray().forEach(e -> refuseAir(id, e));
        else if (json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> {
            if ((e.getKey().equals("item") || e.getKey().equals("id")) && e.getValue().getAsString().equals("minecraft:air"))
                throw new IllegalStateException("Recipe " + id + ": an ingredient or result is minecraft:air");
            refuseAir(id, e.getValue());
        });
    }

    static JsonObject result(ItemLike item, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        json.addProperty("count", count);
        return json;
    }

    /** The advancement that grants the recipe once any of its criteria is met; a recipe needs at least one. */
    static AdvancementHolder unlock(ResourceLocation id, RecipeCategory category, Map<String, Criterion<?>> criteria) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        // The game's recipe builders also add a has_the_recipe criterion, so the advancement is
        // met once the recipe is known; this stub adds only the given criteria.
        Advancement.Builder builder = Advancement.Builder.advancement().requirements(AdvancementRequirements.Strategy.OR);
        criteria.forEach(builder::addCriterion);
        AdvancementHolder holder = builder.build(id.withPrefix("recipes/" + category.getFolderName() + "/"));
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        JsonObject rewards = new JsonObject();
        rewards.add("recipes", recipes);
        holder.value().json().add("rewards", rewards);
        return holder;
    }
}
