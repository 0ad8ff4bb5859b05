// Stand-in for the game (Minecraft 1.21.1): a test on damage taken; the builder with no settings matches any damage.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

public final class DamagePredicate {
    private DamagePredicate() {}

    public static class Builder {
        public static Builder damageInstance() { return new Builder(); }

        JsonObject toJson() { return new JsonObject(); }
    }
}
