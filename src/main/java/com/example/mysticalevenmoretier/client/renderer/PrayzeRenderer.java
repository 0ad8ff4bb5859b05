/*
 * Draws PrayzeEntity as a mob, using a PrayzeModel baked from the shared Prayze layer, a shadow
 * radius of 0.5 and one fixed texture.
 */
package com.example.mysticalevenmoretier.client.renderer;

import com.example.mysticalevenmoretier.entity.PrayzeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class PrayzeRenderer extends MobRenderer<PrayzeEntity, PrayzeModel<PrayzeEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "textures/entity/prayze.png");

    public PrayzeRenderer(EntityRendererProvider.Context context) {
        // The layer must already have a registered definition when this renderer is built.
        super(context, new PrayzeModel<>(context.bakeLayer(PrayzeModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(PrayzeEntity entity) {
        return TEXTURE;
    }
}
