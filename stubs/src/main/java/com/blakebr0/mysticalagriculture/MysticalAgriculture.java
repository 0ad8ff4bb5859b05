// Stand-in for Mystical Agriculture: the mod itself, registering what the mod looks up and calling @MysticalAgriculturePlugin classes.
package com.blakebr0.mysticalagriculture;

import org.objectweb.asm.Type;

import com.blakebr0.mysticalagriculture.api.IMysticalAgriculturePlugin;
import com.blakebr0.mysticalagriculture.api.MysticalAgriculturePlugin;
import com.blakebr0.mysticalagriculture.api.MysticalAgricultureDataComponentTypes;
import com.blakebr0.mysticalagriculture.init.ModBlocks;
import com.blakebr0.mysticalagriculture.init.ModItems;
import com.blakebr0.mysticalagriculture.registry.AugmentRegistry;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforgespi.language.ModFileScanData;

@Mod("mysticalagriculture")
public final class MysticalAgriculture {
    public MysticalAgriculture(IEventBus bus) {
        ModBlocks.REGISTRY.register(bus);
        ModItems.REGISTRY.register(bus);
        MysticalAgricultureDataComponentTypes.REGISTRY.register(bus);
        bus.addListener(FMLCommonSetupEvent.class, event -> loadPlugins());
    }

    private static void loadPlugins() {
        Type plugin = Type.getType(MysticalAgriculturePlugin.class);
        for (ModFileScanData data : ModList.get().getAllScanData())
            for (ModFileScanData.AnnotationData a : data.getAnnotations())
                if (a.annotationType().equals(plugin)) {
                    // Each plugin found here gets only its augment hook called; Mystical
                    // Agriculture also calls other plugin hooks such as crop registration, which
                    // never run in this stub.
                    try {
                        ((IMysticalAgriculturePlugin) Class.forName(a.clazz().getClassName()).getConstructor().newInstance())
                                .onRegisterAugments(AugmentRegistry.getInstance());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot load plugin " + a.clazz().getClassName(), e);
                    }
                }
    }
}
