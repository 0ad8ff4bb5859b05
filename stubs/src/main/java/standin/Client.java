// Stand-in host (the game's client): fires the client start's renderer events and the GUI render of the health layer.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.common.NeoForge;

public final class Client {
    private Client() {}

    /** Client start: collects layer definitions and renderer providers, then builds every renderer (each bakes its layers). */
    public static Map<EntityType<?>, EntityRenderer<?>> startRenderers(Host host) {
        Map<ModelLayerLocation, Supplier<LayerDefinition>> suppliers = new LinkedHashMap<>();
        host.postToModBuses(new EntityRenderersEvent.RegisterLayerDefinitions(suppliers));
        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        host.postToModBuses(new EntityRenderersEvent.RegisterRenderers(providers));
        Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
        suppliers.forEach((location, supplier) -> layers.put(location, supplier.get()));
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
        Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
        return renderers;
    }

    /** One GUI frame of the player-health layer, drawn into a fresh width x height image at a GUI scale: each GUI pixel is pixelScale x pixelScale image pixels. */
    public static GuiGraphics renderHud(int width, int height, int pixelScale) {
        GuiGraphics graphics = new GuiGraphics(width, height, pixelScale);
        // Only the Pre event of this one layer is posted; the game also draws the layer afterwards
        // and posts RenderGuiLayerEvent.Post.
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(VanillaGuiLayers.PLAYER_HEALTH, graphics));
        return graphics;
    }
}
