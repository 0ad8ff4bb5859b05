// Stand-in for the game (Minecraft 1.21.1): a baked model part with its named children (the host draws no boxes).
package net.minecraft.client.model.geom;

import java.util.Map;

public class ModelPart {
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) { this.children = Map.copyOf(children); }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new java.util.NoSuchElementException("Can't find part " + name);
        return child;
    }
}
