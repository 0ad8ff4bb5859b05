// Stand-in host (plays the game client's start): loads the mods, prints what they registered, runs a few server ticks.
package standin;

import java.util.List;
import java.util.Map;

import com.blakebr0.mysticalagriculture.registry.AugmentRegistry;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;

public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) {
        Host host = Host.get();
        for (Map.Entry<ResourceKey<?>, Registry<?>> e : BuiltInRegistries.REGISTRY.entrySet()) {
            List<String> modded = e.getValue().keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).map(Object::toString).toList();
            System.out.println(e.getKey().location() + " (" + modded.size() + " from mods): " + String.join(", ", modded));
        }
        System.out.println("augments: " + AugmentRegistry.getInstance().getAugments().stream().map(a -> a.getId().toString()).toList());
        BuiltInRegistries.ENTITY_TYPE.forEach(t -> {
            if (!BuiltInRegistries.ENTITY_TYPE.getKey(t).getNamespace().equals("minecraft"))
                System.out.println("attributes of " + BuiltInRegistries.ENTITY_TYPE.getKey(t) + ": " + DefaultAttributes.hasSupplier(t));
        });
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
            System.out.println("creative tab " + tab.getDisplayName().getString() + ": "
                    + tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList());
        }
        System.out.println("renderers: " + Client.startRenderers(host).size());
        MinecraftServer server = host.newServer();
        host.join(server, "Dev", Level.OVERWORLD, 0.5, 65, 0.5);
        // Runs exactly 40 ticks back to back, with no wait between them, unlike the game's server
        // loop, which spaces ticks 50 ms apart.
        for (int i = 0; i < 40; i++) server.tick();
        System.out.println("server ran " + server.getTickCount() + " ticks with levels " + server.getAllLevels().stream().map(l -> l.dimension().location().toString()).toList());
        System.exit(0);
    }
}
