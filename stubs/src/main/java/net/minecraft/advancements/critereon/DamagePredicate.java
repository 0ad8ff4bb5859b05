// Stand-in for the game (Minecraft 1.21.1): a test on damage taken; the builder with no settings matches any damage.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

public final class DamagePredicate {
    private DamagePredicate() {}

    public static class Builder {
        private EntityPredicate sourceEntity;

        public static Builder damageInstance() { return new Builder(); }

        /** The entity that caused the damage (a projectile's owner) must match. */
        public Builder sourceEntity(EntityPredicate sourceEntity) {
            this.sourceEntity = sourceEntity;
            return this;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (sourceEntity != null) json.add("source_entity", sourceEntity.toJson());
            return json;
        }
    }
}
