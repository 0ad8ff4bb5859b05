// Stand-in for NeoForge: the ids of the vanilla GUI layers.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.ResourceLocation;

/**
 * Only the health layer is here; NeoForge lists every vanilla layer.
 */
public final class VanillaGuiLayers {
    public static final ResourceLocation PLAYER_HEALTH = ResourceLocation.withDefaultNamespace("player_health");

    private VanillaGuiLayers() {}
}
