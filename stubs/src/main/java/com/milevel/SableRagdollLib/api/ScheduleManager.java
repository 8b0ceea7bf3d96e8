// Stand-in for SableRagdollLib's ScheduleManager.
package com.milevel.SableRagdollLib.api;

import net.minecraft.server.level.ServerLevel;

public class ScheduleManager {
    public static void scheduleDelayed(ServerLevel level, int ticks, Runnable task) {
        level.schedule(ticks, task);
    }
}
