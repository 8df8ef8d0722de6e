// Stand-in for Minecraft's GoalSelector: only what the mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> m_148105_() { return goals; }

    // By priority: stop goals that cannot continue, start those that can be used (a goal takes
    // its flags from running goals of lower priority), then tick the running ones.
    public void tick() {
        List<WrappedGoal> list = new ArrayList<>(goals);
        list.sort(Comparator.comparingInt(w -> w.priority));
        for (WrappedGoal w : list) {
            if (w.running && !w.goal.m_8045_()) w.running = false;
        }
        for (WrappedGoal w : list) {
            if (!w.running && w.goal.m_8036_() && claimFlags(list, w)) {
                w.running = true;
                w.goal.m_8056_();
            }
        }
        for (WrappedGoal w : list) {
            if (w.running) w.goal.m_8037_();
        }
    }

    private static boolean claimFlags(List<WrappedGoal> list, WrappedGoal w) {
        for (WrappedGoal other : list) {
            if (other.running && !Collections.disjoint(other.goal.flags, w.goal.flags)) {
                if (other.priority <= w.priority) return false;
                other.running = false;
            }
        }
        return true;
    }
}
