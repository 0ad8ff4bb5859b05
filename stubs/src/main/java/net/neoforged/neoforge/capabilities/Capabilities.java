// Stand-in for NeoForge: the capabilities the mod queries; containers offer their slots as an item handler.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;

public final class Capabilities {
    private Capabilities() {}

    public static final class ItemHandler {
        /**
         * Here any Container block entity gets a plain InvWrapper on every side, while NeoForge
         * registers providers per block.
         */
        public static final BlockCapability<IItemHandler, Direction> BLOCK = new BlockCapability<>(
                (level, pos, state, blockEntity, side) -> blockEntity instanceof Container c ? new InvWrapper(c) : null);

        private ItemHandler() {}
    }
}
