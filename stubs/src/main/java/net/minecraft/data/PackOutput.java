// Stand-in for the game (Minecraft 1.21.1): the output folder of a data run and the paths of the pack files in it.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) { this.root = root; }

    /** data/<ns>/<kind>/<path>.json */
    public Path data(String kind, ResourceLocation id) { return json("data", kind, id); }

    /** assets/<ns>/<kind>/<path>.json */
    public Path assets(String kind, ResourceLocation id) { return json("assets", kind, id); }

    private Path json(String top, String kind, ResourceLocation id) {
        return root.resolve(top).resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
    }
}
