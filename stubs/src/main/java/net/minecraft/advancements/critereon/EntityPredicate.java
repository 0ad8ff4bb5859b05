// Stand-in for the game (Minecraft 1.21.1): a test on an entity (here: its type).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

/**
 * Only the entity type is kept, while the game's entity predicate can also test many other
 * properties of the entity, such as its location, effects and flags.
 */
public final class EntityPredicate {
    private final ResourceLocation type;

    private EntityPredicate(ResourceLocation type) { this.type = type; }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (type != null) json.addProperty("type", type.toString());
        return json;
    }

    public static class Builder {
        private ResourceLocation type;

        public static Builder entity() { return new Builder(); }

        public Builder of(EntityType<?> type) {
            this.type = BuiltInRegistries.ENTITY_TYPE.getKey(type);
            return this;
        }

        public EntityPredicate build() { return new EntityPredicate(type); }
    }
}
