// Stand-in for the game (Minecraft 1.21.1): criteria checked on the player itself (every tick, or where it is).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;

public class PlayerTrigger {
    public static final class TriggerInstance {
        private TriggerInstance() {}

        public static Criterion<TriggerInstance> tick() { return new Criterion<>("minecraft:tick", new JsonObject()); }

        public static Criterion<TriggerInstance> located(LocationPredicate.Builder location) {
            JsonObject player = new JsonObject();
            player.add("location", location.toJson());
            JsonObject conditions = new JsonObject();
            conditions.add("player", player);
            return new Criterion<>("minecraft:location", conditions);
        }
    }
}
