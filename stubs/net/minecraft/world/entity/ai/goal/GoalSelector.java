// Stand-in for Minecraft's GoalSelector: by priority; a goal runs while no goal before it holds one of its flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private final List<Map.Entry<Integer, Goal>> goals = new ArrayList<>();
    private final Set<Goal> running = new LinkedHashSet<>();
    public void m_25352_(int priority, Goal goal) { goals.add(Map.entry(priority, goal)); goals.sort(Map.Entry.comparingByKey()); }
    public void m_25373_() {
        EnumSet<Goal.Flag> taken = EnumSet.noneOf(Goal.Flag.class);
        for (Map.Entry<Integer, Goal> entry : goals) {
            Goal goal = entry.getValue();
            boolean free = Collections.disjoint(taken, goal.m_7684_());
            if (running.contains(goal) && !(free && goal.m_8045_())) {
                running.remove(goal);
                goal.m_8041_();
            } else if (!running.contains(goal) && free && goal.m_8036_()) { running.add(goal); goal.m_8056_(); }
            if (running.contains(goal)) taken.addAll(goal.m_7684_());
        }
        // Every running goal ticks on each call; the game ticks goals that do not ask for every
        // tick only every other tick.
        List.copyOf(running).forEach(Goal::m_8037_);
    }
}
