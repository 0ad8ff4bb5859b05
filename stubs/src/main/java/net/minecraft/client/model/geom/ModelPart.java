// Stand-in for the game (Minecraft 1.21.1): a baked model part with its boxes, pose and named children.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;

public class ModelPart {
    public final List<Cube> cubes;
    public final PartPose pose;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, PartPose pose, Map<String, ModelPart> children) {
        this.cubes = List.copyOf(cubes);
        this.pose = pose;
        this.children = Map.copyOf(children);
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new java.util.NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** One box: texture offset, corner and size. */
    public record Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth) {}
}
