// Stand-in for the game (Minecraft 1.21.1): the client, here living in the same process as the server.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public final Options options = new Options();
    public final Font font = new Font();

    public static Minecraft getInstance() { return INSTANCE; }

    /** Runs work on the client thread; the host's client runs on the caller's thread. */
    public void execute(Runnable work) { work.run(); }
}
