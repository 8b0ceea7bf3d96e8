// Stand-in for Sable's SableCompanion.
package dev.ryanhcode.sable.companion;

import net.minecraft.world.level.Level;

public class SableCompanion {
    public static final SableCompanion INSTANCE = new SableCompanion();
    public static final int PLOT_GRID = 1 << 16;
    public boolean isInPlotGrid(Level level, int chunkX, int chunkZ) {
        return chunkX >= PLOT_GRID && chunkZ >= PLOT_GRID;
    }
}
