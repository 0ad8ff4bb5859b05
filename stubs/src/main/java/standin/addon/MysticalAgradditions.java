// Stand-in for the add-on "mysticalagradditions": registers the paxels the mod names by id, as plain items.
package standin.addon;

import java.util.List;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("mysticalagradditions")
public final class MysticalAgradditions {
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("mysticalagradditions");

    public MysticalAgradditions(IEventBus bus) {
        for (String tier : List.of("inferium", "prudentium", "tertium", "imperium", "supremium")) ITEMS.registerSimpleItem(tier + "_paxel");
        ITEMS.register(bus);
    }
}
