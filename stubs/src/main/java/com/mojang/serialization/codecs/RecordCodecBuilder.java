// Stand-in for Mojang's serialization library (DataFixerUpper): builds an object codec from its fields.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    private void write(JsonObject json, O value) { json.add(field.name(), field.codec().encode(getter.apply(value))); }

    private F read(JsonObject json) {
        if (!json.has(field.name())) throw new IllegalArgumentException("No key " + field.name() + " in " + json);
        return field.codec().decode(json.get(field.name()));
    }

    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> factory) {
            return Codec.of(value -> {
                JsonObject json = new JsonObject();
                f1.write(json, value);
                f2.write(json, value);
                return json;
            }, json -> factory.apply(f1.read(json.getAsJsonObject()), f2.read(json.getAsJsonObject())));
        }
    }
}
