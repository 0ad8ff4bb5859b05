// Stand-in for the game (Minecraft 1.21.1): one producer of files in a data run.
package net.minecraft.data;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface DataProvider {
    CompletableFuture<?> run(CachedOutput output);

    String getName();

    /** Writes the JSON pretty-printed to the path. */
    static void saveStable(CachedOutput output, JsonElement json, Path path) {
        // Leaves keys unsorted; the game sorts them.
        String text = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n";
        output.write(path, text.getBytes(StandardCharsets.UTF_8));
    }
}
