// Stand-in for the game (Minecraft 1.21.1): runs a mob's goals by priority, one goal per flag at a time.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> locks = new EnumMap<>(Goal.Flag.class);

    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void addGoal(int priority, Goal goal) {
        goals.add(new Wrapped(priority, goal));
        goals.sort(Comparator.comparingInt(w -> w.priority));
    }

    public List<Goal> getRunningGoals() { return goals.stream().filter(w -> w.running).map(w -> w.goal).toList(); }

    public void tick() {
        for (Wrapped w : goals)
            if (w.running && !w.goal.canContinueToUse()) stop(w);
        for (Wrapped w : goals) {
            if (w.running || !canTakeFlags(w) || !w.goal.canUse()) continue;
            for (Goal.Flag flag : w.goal.getFlags()) {
                Wrapped holder = locks.get(flag);
                if (holder != null) stop(holder);
                locks.put(flag, w);
            }
            w.running = true;
            w.goal.start();
        }
        for (Wrapped w : goals)
            if (w.running) w.goal.tick();
    }

    private boolean canTakeFlags(Wrapped w) {
        for (Goal.Flag flag : w.goal.getFlags()) {
            Wrapped holder = locks.get(flag);
            // Any lower-priority holder is displaced here; the game also requires the holder's
            // goal to be interruptible.
            if (holder != null && holder.priority <= w.priority) return false;
        }
        return true;
    }

    private void stop(Wrapped w) {
        w.running = false;
        w.goal.stop();
        locks.values().removeIf(h -> h == w);
    }
}
