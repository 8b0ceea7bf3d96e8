// Stand-in for Minecraft's ServerLevel, here also the integrated server.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final ServerPlayer player = new ServerPlayer(this);
    private final List<Map.Entry<Integer, Runnable>> tasks = new ArrayList<>();
    private int tickCount;
    public PlayerList getPlayerList() {
        return () -> List.of(player);
    }
    public void schedule(int delay, Runnable task) {
        tasks.add(Map.entry(tickCount + delay, task));
    }
    /**
     * Only counts ticks and runs due tasks, unlike Minecraft's, which ticks the whole world.
     */
    public void tick() {
        tickCount++;
        var due = tasks.stream().filter(task -> task.getKey() <= tickCount).toList();
        tasks.removeAll(due);
        due.forEach(task -> task.getValue().run());
    }
    public interface PlayerList {
        List<ServerPlayer> getPlayers();
    }
}
