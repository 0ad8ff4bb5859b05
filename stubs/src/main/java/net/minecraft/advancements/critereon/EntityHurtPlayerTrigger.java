// Stand-in for the game (Minecraft 1.21.1): criterion met when the player takes matching damage from an entity.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;

public class EntityHurtPlayerTrigger {
    public static final class TriggerInstance {
        private TriggerInstance() {}

        public static Criterion<TriggerInstance> entityHurtPlayer(DamagePredicate.Builder damage) {
            JsonObject conditions = new JsonObject();
            conditions.add("damage", damage.toJson());
            return new Criterion<>("minecraft:entity_hurt_player", conditions);
        }
    }
}
