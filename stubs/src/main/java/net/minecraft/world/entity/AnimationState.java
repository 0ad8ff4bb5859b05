// Stand-in for the game (Minecraft 1.21.1): a client-side animation clock.
package net.minecraft.world.entity;

public class AnimationState {
    private long startTick = Long.MIN_VALUE;

    public void start(int tick) { startTick = tick; }

    public void startIfStopped(int tick) {
        if (!isStarted()) start(tick);
    }

    public void stop() { startTick = Long.MIN_VALUE; }

    public boolean isStarted() { return startTick != Long.MIN_VALUE; }
}
