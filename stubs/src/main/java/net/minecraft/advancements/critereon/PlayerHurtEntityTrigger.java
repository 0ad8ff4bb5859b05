// Stand-in for the game (Minecraft 1.21.1): criterion met when the player hurts a matching entity.
package net.minecraft.advancements.critereon;

import java.util.Optional;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;

public class PlayerHurtEntityTrigger {
    public static final class TriggerInstance {
        private TriggerInstance() {}

        public static Criterion<TriggerInstance> playerHurtEntity(Optional<EntityPredicate> entity) {
            JsonObject conditions = new JsonObject();
            entity.ifPresent(e -> conditions.add("entity", e.toJson()));
            return new Criterion<>("minecraft:player_hurt_entity", conditions);
        }
    }
}
