// Stand-in for the game (Minecraft 1.21.1): how an advancement's criteria combine.
package net.minecraft.advancements;

import java.util.Collection;

import com.google.gson.JsonArray;

public final class AdvancementRequirements {
    private AdvancementRequirements() {}

    public enum Strategy {
        /** every criterion is needed: one list per criterion */
        AND,
        /** any criterion is enough: one list holding all */
        OR;

        public JsonArray toJson(Collection<String> criteria) {
            JsonArray lists = new JsonArray();
            JsonArray any = new JsonArray();
            for (String name : criteria) {
                if (this == OR) {
                    any.add(name);
                } else {
                    JsonArray one = new JsonArray();
                    one.add(name);
                    lists.add(one);
                }
            }
            if (this == OR) lists.add(any);
            return lists;
        }
    }
}
