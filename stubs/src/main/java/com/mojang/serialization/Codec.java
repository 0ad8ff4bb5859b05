// Stand-in for Mojang's serialization library (DataFixerUpper): reads a value from JSON (the host only reads feature settings; nothing is written).
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Codec<A> {
    Codec<Double> DOUBLE = JsonElement::getAsDouble;

    A decode(JsonElement json);

    static <A> Codec<A> unit(A value) { return json -> value; }

    /**
     * Ignores the name, unlike DataFixerUpper, which reads that field.
     */
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(); }
}
