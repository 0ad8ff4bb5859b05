// Stand-in for NeoForge: a capability looked up on a block, with its provider.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockCapability<T, C> {
    private final Provider<T, C> provider;

    /**
     * Every block shares this one provider here, unlike NeoForge, where providers are registered
     * per block.
     */
    public BlockCapability(Provider<T, C> provider) { this.provider = provider; }

    /** Null when the block offers no such capability. */
    public T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context) {
        return provider.getCapability(level, pos, state, blockEntity, context);
    }

    @FunctionalInterface
    public interface Provider<T, C> {
        T getCapability(Level level, BlockPos pos, BlockState state, BlockEntity blockEntity, C context);
    }
}
