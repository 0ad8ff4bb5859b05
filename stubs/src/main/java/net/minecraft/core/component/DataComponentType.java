// Stand-in for the game (Minecraft 1.21.1): a kind of data an item stack can carry.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public final class DataComponentType<T> {
    private DataComponentType() {}

    public static <T> Builder<T> builder() { return new Builder<>(); }

    public static class Builder<T> {
        /** Stacks are not saved here, so the codec is not kept. */
        public Builder<T> persistent(Codec<T> codec) { return this; }

        public DataComponentType<T> build() { return new DataComponentType<>(); }
    }
}
