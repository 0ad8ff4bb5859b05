// Stand-in for Mojang's Brigadier command library: command text being parsed.
package com.mojang.brigadier;

public class StringReader implements ImmutableStringReader {
    private final String string;

    public StringReader(String string) { this.string = string; }

    @Override
    public String getString() { return string; }
}
