// Stand-in for the add-on "mysticalextendedtier": registers the blocks and items of its four tiers that the mod names by id, as plain blocks and items.
package standin.addon;

import java.util.List;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("mysticalextendedtier")
public final class MysticalExtendedTier {
    private static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("mysticalextendedtier");
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("mysticalextendedtier");

    public MysticalExtendedTier(IEventBus bus) {
        for (String tier : List.of("ornium", "lightium", "tornium", "ouranium")) {
            for (String kind : List.of("essence", "gemstone", "ingot", "paxel")) ITEMS.registerSimpleItem(tier + "_" + kind);
            for (String kind : List.of("block", "gemstone_block", "ingot_block"))
                ITEMS.registerSimpleBlockItem(BLOCKS.registerSimpleBlock(tier + "_" + kind, BlockBehaviour.Properties.of()));
        }
        for (String kind : List.of("sword", "axe", "pickaxe", "shovel", "helmet", "chestplate", "leggings", "boots")) ITEMS.registerSimpleItem("ouranium_" + kind);
        BLOCKS.register(bus);
        ITEMS.register(bus);
    }
}
