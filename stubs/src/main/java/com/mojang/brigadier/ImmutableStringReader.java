// Stand-in for Mojang's Brigadier command library: read-only view of command text.
package com.mojang.brigadier;

public interface ImmutableStringReader {
    String getString();
}
