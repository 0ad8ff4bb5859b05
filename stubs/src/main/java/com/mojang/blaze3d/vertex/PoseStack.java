// Stand-in for the game (Minecraft 1.21.1): the GUI transform stack, kept as a stack of x/y scale factors.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public PoseStack() { stack.push(new float[] {1.0F, 1.0F}); }

    public void pushPose() { float[] top = stack.peek(); stack.push(new float[] {top[0], top[1]}); }

    public void popPose() {
        // The game's PoseStack pops the base pose unchecked.
        if (stack.size() == 1) throw new IllegalStateException("Pose stack underflow");
        stack.pop();
    }

    /** Scales later drawing; z is ignored, the GUI is flat. */
    public void scale(float x, float y, float z) { float[] top = stack.peek(); top[0] *= x; top[1] *= y; }

    public float scaleX() { return stack.peek()[0]; }

    public float scaleY() { return stack.peek()[1]; }
}
