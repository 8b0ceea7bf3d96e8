// Stand-in for Minecraft 1.21.1's integrated server: one level, one player, and tasks run on its ticks.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel(this);
    public final ServerPlayer player = new ServerPlayer(level);
    private final List<Map.Entry<Integer, Runnable>> tasks = new ArrayList<>();
    private int tickCount;

    public PlayerList getPlayerList() {
        return () -> List.of(player);
    }

    /** Runs the task on the tick that comes delay ticks after this one. */
    public void schedule(int delay, Runnable task) {
        tasks.add(Map.entry(tickCount + delay, task));
    }

    public void tick() {
        tickCount++;
        var due = tasks.stream().filter(task -> task.getKey() <= tickCount).toList();
        tasks.removeAll(due);
        for (var task : due) {
            try {
                task.getValue().run();
            } catch (RuntimeException e) {
                System.out.println("server task failed: " + e);
            }
        }
    }

    public interface PlayerList {
        List<ServerPlayer> getPlayers();
    }
}
