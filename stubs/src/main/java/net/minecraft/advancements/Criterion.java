// Stand-in for the game (Minecraft 1.21.1): an advancement criterion, a trigger id with its conditions as JSON.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public record Criterion<T>(String trigger, JsonObject conditions) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("trigger", trigger);
        if (conditions.size() > 0) json.add("conditions", conditions);
        return json;
    }
}
