// Stand-in for Diligent Stalker's Stalker.
package com.mafuyu404.diligentstalker.init;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public record Stalker(Entity getStalker) {
    public static final Map<ServerPlayer, Stalker> INSTANCES = new HashMap<>();
    public static boolean hasInstanceOf(ServerPlayer player) {
        return INSTANCES.containsKey(player);
    }
    public static Stalker getInstanceOf(ServerPlayer player) {
        return INSTANCES.get(player);
    }
}
