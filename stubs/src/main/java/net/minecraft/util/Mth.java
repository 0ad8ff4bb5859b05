// Stand-in for the game (Minecraft 1.21.1): math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }

    public static int floor(double v) { return (int) Math.floor(v); }
}
