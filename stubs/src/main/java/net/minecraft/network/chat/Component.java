// Stand-in for the game (Minecraft 1.21.1): a piece of chat or tooltip text.
package net.minecraft.network.chat;

public interface Component {
    /** The text as shown, with translation keys resolved from the loaded language files. */
    String getString();

    static MutableComponent translatable(String key) { return new MutableComponent(key, true); }

    static MutableComponent literal(String text) { return new MutableComponent(text, false); }
}
