/*
 * Defines the Prayze's one-box entity model. createBodyLayer builds a mesh with a single part
 * named "body"; the constructor takes the root baked from that layer and keeps the part. setupAnim
 * turns the part by the look angles before renderToBuffer draws it.
 */
package com.example.mysticalevenmoretier.client.renderer;

import com.example.mysticalevenmoretier.client.ClientModEvents;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

/**
 * T is any Entity; the renderer fixes it to PrayzeEntity.
 */
public class PrayzeModel<T extends Entity> extends EntityModel<T> {
    // The same layer as ClientModEvents.PRAYZE_LAYER, so both registrations name one definition.
    public static final ModelLayerLocation LAYER_LOCATION = ClientModEvents.PRAYZE_LAYER;

    /**
     * The model's only part, so rotating it turns the whole figure.
     */
    private final ModelPart body;

    public PrayzeModel(ModelPart root) {
        // The name must match the child that createBodyLayer adds.
        this.body = root.getChild("body");
    }

    public static LayerDefinition createBodyLayer() {
        // One plain body box; the texture is 64x64.
        MeshDefinition mesh = new MeshDefinition();
        // The box is 8 wide, 24 tall and 8 deep, centred on x and z, and reaches 24 up from its
        // pivot, which is moved down by 24.
        mesh.getRoot().addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -24.0F, -4.0F, 8.0F, 24.0F, 8.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
        // UV offsets are read against a 64x64 texture, so the image must have that size.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The one body part turns with the look angles, degrees to radians.
        this.body.yRot = netHeadYaw * ((float) Math.PI / 180F);
        // For example, a pitch of 45 degrees gives about 0.785 radians.
        this.body.xRot = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Light, overlay and the packed colour pass straight to the one part.
        this.body.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
