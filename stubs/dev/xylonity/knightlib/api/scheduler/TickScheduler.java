// Stand-in for knightlib's TickScheduler.
package dev.xylonity.knightlib.api.scheduler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class TickScheduler {
    private static final List<Task> TASKS = new ArrayList<>();
    public static void scheduleServer(Level level, Runnable task, int ticks) { TASKS.add(new Task(level, level.m_46467_() + ticks, task)); }
    // Called at the end of each of a server level's ticks.
    public static void tick(Level level) {
        List<Task> due = TASKS.stream().filter(task -> task.level == level && task.due <= level.m_46467_()).toList();
        TASKS.removeAll(due);
        due.forEach(task -> task.task.run());
    }
    private record Task(Level level, long due, Runnable task) {}
}
