// Stand-in for the game (Minecraft 1.21.1): an advancement, kept as the JSON a data pack holds, and its builder.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public record Advancement(JsonObject json) {
    public static class Builder {
        private ResourceLocation parent;
        private JsonObject display;
        private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
        private AdvancementRequirements.Strategy strategy = AdvancementRequirements.Strategy.AND;

        public static Builder advancement() { return new Builder(); }

        public Builder parent(AdvancementHolder parent) {
            this.parent = parent.id();
            return this;
        }

        public Builder display(ItemLike icon, Component title, Component description, ResourceLocation background, AdvancementType type,
                               boolean showToast, boolean announceToChat, boolean hidden) {
            JsonObject iconJson = new JsonObject();
            iconJson.addProperty("id", BuiltInRegistries.ITEM.getKey(icon.asItem()).toString());
            iconJson.addProperty("count", 1);
            display = new JsonObject();
            display.add("icon", iconJson);
            display.add("title", text(title));
            display.add("description", text(description));
            if (background != null) display.addProperty("background", background.toString());
            display.addProperty("frame", type.name().toLowerCase());
            display.addProperty("show_toast", showToast);
            display.addProperty("announce_to_chat", announceToChat);
            display.addProperty("hidden", hidden);
            return this;
        }

        /** A second criterion of the same name replaces the first. */
        public Builder addCriterion(String name, Criterion<?> criterion) {
            criteria.put(name, criterion);
            return this;
        }

        public Builder requirements(AdvancementRequirements.Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public AdvancementHolder build(ResourceLocation id) {
            if (criteria.isEmpty()) throw new IllegalStateException("Advancement " + id + " has no criteria");
            JsonObject json = new JsonObject();
            if (parent != null) json.addProperty("parent", parent.toString());
            if (display != null) json.add("display", display);
            JsonObject criteriaJson = new JsonObject();
            criteria.forEach((name, c) -> criteriaJson.add(name, c.toJson()));
            json.add("criteria", criteriaJson);
            json.add("requirements", strategy.toJson(criteria.keySet()));
            return new AdvancementHolder(id, new Advancement(json));
        }

        /** The id is parsed like any id: without a namespace it is in "minecraft". */
        public AdvancementHolder save(Consumer<AdvancementHolder> output, String id) {
            AdvancementHolder holder = build(ResourceLocation.parse(id));
            output.accept(holder);
            return holder;
        }

        private static JsonObject text(Component component) {
            JsonObject json = new JsonObject();
            // Only the translation key or the flattened plain string is written; the game's own
            // component serialization also keeps style, translation arguments and sibling
            // components, which this stub drops.
            if (component instanceof MutableComponent m && m.getKey() != null) json.addProperty("translate", m.getKey());
            else json.addProperty("text", component.getString());
            return json;
        }
    }
}
