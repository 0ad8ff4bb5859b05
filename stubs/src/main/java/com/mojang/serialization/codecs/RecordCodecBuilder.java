// Stand-in for Mojang's serialization library (DataFixerUpper): builds an object codec from its fields; the only record codec (a data component's) is never read or written here.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;

public final class RecordCodecBuilder<O, F> {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new P2<>(); }
    }

    public static final class P2<O, F1, F2> {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> factory) {
            // Always throws, unlike DataFixerUpper, which decodes each field.
            return json -> { throw new UnsupportedOperationException("Record codecs are not read by the stand-in"); };
        }
    }
}
