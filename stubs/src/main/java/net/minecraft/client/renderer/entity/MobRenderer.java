// Stand-in for the game (Minecraft 1.21.1): a renderer for a mob drawn with one model and a round shadow.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;

    public MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        // shadowRadius is ignored here, unlike the game.
        this.model = model;
    }

    /** One frame: poses the model, then renders it. The stand-in keeps no walk animation or body yaw apart from the head, so limbs are still and the look angles are the mob's rotations. */
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, VertexConsumer buffer, int packedLight) {
        model.setupAnim(entity, 0.0F, 0.0F, entity.tickCount + partialTicks, entity.getYRot(), entity.getXRot());
        model.renderToBuffer(poseStack, buffer, packedLight, 0, -1);
    }
}
