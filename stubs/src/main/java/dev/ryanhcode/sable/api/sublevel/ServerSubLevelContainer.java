// Stand-in for Sable's ServerSubLevelContainer: a level's sub-levels by UUID, each on its own plot of the plot grid.
package dev.ryanhcode.sable.api.sublevel;

import dev.ryanhcode.sable.companion.SableCompanion;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.level.Level;

public class ServerSubLevelContainer {
    private static final Map<Level, ServerSubLevelContainer> CONTAINERS = new HashMap<>();
    private final Map<UUID, SubLevel> subLevels = new HashMap<>();
    private int plots;

    public static ServerSubLevelContainer getContainer(Level level) {
        return CONTAINERS.computeIfAbsent(level, l -> new ServerSubLevelContainer());
    }

    public SubLevel getSubLevel(UUID id) {
        return subLevels.get(id);
    }

    /** A new sub-level, with a plot eight chunks on from the last one. */
    public SubLevel allocate() {
        var plot = new Plot(SableCompanion.PLOT_GRID + 8 * plots++, SableCompanion.PLOT_GRID, new Level());
        var subLevel = new SubLevel(UUID.randomUUID(), plot);
        subLevels.put(subLevel.id(), subLevel);
        return subLevel;
    }

    public void remove(SubLevel subLevel) {
        subLevels.remove(subLevel.id());
    }

    public record SubLevel(UUID id, Plot getPlot) {
    }

    public record Plot(int chunkX, int chunkZ, Level getEmbeddedLevelAccessor) {
    }
}
