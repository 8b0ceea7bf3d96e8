// Stand-in for SableRagdollLib's RagdollManager.
package com.milevel.SableRagdollLib.api;

import com.milevel.SableRagdollLib.entity.PartSeat;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class RagdollManager {
    static final Map<UUID, Ragdoll> RAGDOLLS = new HashMap<>();
    public static Ragdoll get(UUID id) {
        return RAGDOLLS.get(id);
    }
    public static class Ragdoll {
        final UUID id = UUID.randomUUID();
        private final ServerSubLevelContainer container;
        private final PartSeat seat;
        private final List<Entity> riders = new ArrayList<>();
        Ragdoll(ServerSubLevelContainer container, PartSeat seat) {
            this.container = container;
            this.seat = seat;
            RAGDOLLS.put(id, this);
        }
        public void addEntity(Entity entity) {
            riders.add(entity);
            entity.vehicle = seat;
        }
        public void addLinearImpulse(Vec3 impulse, boolean wakeUp) {
            System.out.println("ragdoll linear impulse " + impulse);
        }
        public void addAngularImpulse(Vec3 impulse, boolean wakeUp) {
            System.out.println("ragdoll angular impulse " + impulse);
        }
        public void remove() {
            var subLevel = container.subLevels.remove(seat.getMainUUID());
            subLevel.getPlot().getEmbeddedLevelAccessor().blockEntities.remove(BlockPos.ZERO);
            RAGDOLLS.remove(id);
            riders.forEach(rider -> rider.vehicle = null);
            System.out.println("ragdoll removed");
        }
    }
}
