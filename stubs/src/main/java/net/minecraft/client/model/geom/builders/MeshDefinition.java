// Stand-in for the game (Minecraft 1.21.1): a model's part tree, from an empty root.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition();

    public PartDefinition getRoot() { return root; }
}
