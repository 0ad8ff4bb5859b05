// Stand-in for the game (Minecraft 1.21.1): a test on a place (here: its dimension).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class LocationPredicate {
    private LocationPredicate() {}

    /**
     * Only a dimension can be set here, while the game's location predicate also tests position,
     * biome, structure and more.
     */
    public static class Builder {
        private ResourceKey<Level> dimension;

        public static Builder location() { return new Builder(); }

        public Builder setDimension(ResourceKey<Level> dimension) {
            this.dimension = dimension;
            return this;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (dimension != null) json.addProperty("dimension", dimension.location().toString());
            return json;
        }
    }
}
