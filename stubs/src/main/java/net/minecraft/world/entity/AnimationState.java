// Stand-in for the game (Minecraft 1.21.1): a client-side animation clock, kept as started or stopped.
package net.minecraft.world.entity;

public class AnimationState {
    private boolean started;

    /**
     * Ignores the tick, which the game keeps as start time.
     */
    public void startIfStopped(int tick) { started = true; }

    public void stop() { started = false; }

    public boolean isStarted() { return started; }
}
