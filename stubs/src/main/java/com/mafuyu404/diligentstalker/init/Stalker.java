// Stand-in for Diligent Stalker's Stalker: a player's remote connection to the entity it controls.
package com.mafuyu404.diligentstalker.init;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class Stalker {
    private static final Map<ServerPlayer, Stalker> INSTANCES = new HashMap<>();
    private final Entity stalker;

    private Stalker(Entity stalker) {
        this.stalker = stalker;
    }

    public static void connect(ServerPlayer player, Entity stalker) {
        INSTANCES.put(player, new Stalker(stalker));
    }

    public static void disconnect(ServerPlayer player) {
        INSTANCES.remove(player);
    }

    public static boolean hasInstanceOf(ServerPlayer player) {
        return INSTANCES.containsKey(player);
    }

    public static Stalker getInstanceOf(ServerPlayer player) {
        return INSTANCES.get(player);
    }

    public Entity getStalker() {
        return stalker;
    }
}
