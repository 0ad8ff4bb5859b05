/*
 * Runs the client renderer setup and checks that each of the mod's three entity types gets the
 * expected renderer. It then renders one frame of each mob into a recording vertex consumer and
 * checks that the body part turns with the mob's look angles.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.Map;
import java.util.Set;

import com.example.mysticalevenmoretier.client.renderer.PrayzeRenderer;
import com.example.mysticalevenmoretier.client.renderer.SoulAmberRenderer;
import com.example.mysticalevenmoretier.entity.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.Test;

import standin.Client;

class RenderersTest {
    @Test
    @SuppressWarnings("unchecked")
    void clientStartBuildsTheRenderersAndAFrameGoesThroughEachModel() {
        // each renderer is constructed here, baking its layer; a layer nobody registered throws
        Map<EntityType<?>, EntityRenderer<?>> renderers = Client.startRenderers(TestHost.HOST);
        // Exactly three entries: no renderer beyond the mod's three types.
        assertEquals(3, renderers.size());
        assertInstanceOf(PrayzeRenderer.class, renderers.get(ModEntities.PRAYZE.get()));
        assertInstanceOf(ThrownItemRenderer.class, renderers.get(ModEntities.PRAYZE_PROJECTILE.get()));
        assertInstanceOf(SoulAmberRenderer.class, renderers.get(ModEntities.SOUL_AMBER.get()));

        // one frame of each mob: setupAnim turns the body by the look angles, renderToBuffer renders it
        for (EntityType<?> type : Set.of(ModEntities.PRAYZE.get(), ModEntities.SOUL_AMBER.get())) {
            Mob mob = (Mob) type.create(TestHost.server().overworld());
            // Yaw 90 and pitch -30 degrees must reach the body as π/2 and -π/6 radians, that is,
            // converted with no other scaling.
            mob.setYRot(90.0F);
            mob.setXRot(-30.0F);
            VertexConsumer buffer = new VertexConsumer();
            ((MobRenderer<Mob, ?>) renderers.get(type)).render(mob, 90.0F, 0.0F, new PoseStack(), buffer, 15728880);
            // The consumer records each model part drawn; each mob must draw only its body, and a
            // failure is labelled with the type.
            assertEquals(1, buffer.parts.size(), type.toString());
            ModelPart body = buffer.parts.get(0);
            assertEquals((float) Math.PI / 2, body.yRot, 1e-6);
            assertEquals((float) -Math.PI / 6, body.xRot, 1e-6);
        }
    }
}
