// Stand-in for the game (Minecraft 1.21.1): text with a style and appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String contents;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String contents, boolean translatable) {
        this.contents = contents;
        this.translatable = translatable;
    }

    /** Colours are not drawn by the host, so the style is not kept. */
    public MutableComponent withStyle(ChatFormatting formatting) { return this; }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getKey() { return translatable ? contents : null; }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(translatable ? Language.get(contents) : contents);
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    @Override
    public String toString() { return getString(); }
}
