// Stand-in for Sable's ServerSubLevelContainer.
package dev.ryanhcode.sable.api.sublevel;

import java.util.*;
import net.minecraft.world.level.Level;

public class ServerSubLevelContainer {
    private static final ServerSubLevelContainer INSTANCE = new ServerSubLevelContainer();
    public final Map<UUID, SubLevel> subLevels = new HashMap<>();
    public static ServerSubLevelContainer getContainer(Level level) {
        return INSTANCE;
    }
    public SubLevel getSubLevel(UUID id) {
        return subLevels.get(id);
    }
    public SubLevel allocate() {
        var subLevel = new SubLevel(UUID.randomUUID(), new Plot(new Level()));
        subLevels.put(subLevel.id(), subLevel);
        return subLevel;
    }
    public record SubLevel(UUID id, Plot getPlot) {
    }
    public record Plot(Level getEmbeddedLevelAccessor) {
    }
}
