// Stand-in for NeoForge: a reference to a block or item model by id.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

/**
 * Concrete here; NeoForge's ModelFile is abstract, with checked and unchecked subclasses.
 */
public class ModelFile {
    private final ResourceLocation location;

    public ModelFile(ResourceLocation location) { this.location = location; }

    public ResourceLocation getLocation() { return location; }
}
