// Stand-in for the game (Minecraft 1.21.1): the en_us strings read from every assets/*/lang file on the class path.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import standin.Resources;

public final class Language {
    private static Map<String, String> strings;

    private Language() {}

    public static synchronized String get(String key) {
        if (strings == null) {
            strings = new HashMap<>();
            for (JsonObject lang : Resources.readJson("assets", "lang", "en_us.json").values())
                lang.entrySet().forEach(e -> strings.put(e.getKey(), e.getValue().getAsString()));
        }
        return strings.getOrDefault(key, key);
    }
}
