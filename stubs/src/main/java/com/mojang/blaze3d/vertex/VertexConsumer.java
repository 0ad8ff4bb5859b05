// Stand-in for the game (Minecraft 1.21.1): where a model's vertices go; the stand-in draws nothing and keeps the parts rendered into it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

public class VertexConsumer {
    /** Each model part rendered into this buffer, in order. */
    public final List<ModelPart> parts = new ArrayList<>();
}
