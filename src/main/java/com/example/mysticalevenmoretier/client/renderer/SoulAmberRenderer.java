/*
 * Draws SoulAmberEntity as a mob using a SoulAmberModel baked from SoulAmberModel.LAYER_LOCATION,
 * with one fixed texture. ClientModEvents registers both that layer and this renderer.
 */
package com.example.mysticalevenmoretier.client.renderer;

import com.example.mysticalevenmoretier.entity.SoulAmberEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class SoulAmberRenderer extends MobRenderer<SoulAmberEntity, SoulAmberModel<SoulAmberEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "textures/entity/soul_amber.png");

    public SoulAmberRenderer(EntityRendererProvider.Context context) {
        // 0.5f is the shadow radius passed to MobRenderer.
        super(context, new SoulAmberModel<>(context.bakeLayer(SoulAmberModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(SoulAmberEntity entity) {
        // Every SoulAmberEntity uses the same texture, whatever its state.
        return TEXTURE;
    }
}
