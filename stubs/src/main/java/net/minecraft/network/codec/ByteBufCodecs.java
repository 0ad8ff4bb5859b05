// Stand-in for the game (Minecraft 1.21.1): codecs for plain values.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Double> DOUBLE = new StreamCodec<>() {
        public Double decode(ByteBuf buffer) { return buffer.readDouble(); }
        public void encode(ByteBuf buffer, Double value) { buffer.writeDouble(value); }
    };

    private ByteBufCodecs() {}
}
