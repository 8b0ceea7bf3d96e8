// Stand-in for SableRagdollLib's RagdollManager: the live ragdolls by UUID, each a body with velocities.
package com.milevel.SableRagdollLib.api;

import com.milevel.SableRagdollLib.entity.PartSeat;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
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
        private final ServerSubLevelContainer.SubLevel subLevel;
        private final PartSeat seat;
        private Vec3 linearVelocity = Vec3.ZERO;
        private Vec3 angularVelocity = Vec3.ZERO;

        Ragdoll(ServerSubLevelContainer container, ServerSubLevelContainer.SubLevel subLevel, PartSeat seat) {
            this.container = container;
            this.subLevel = subLevel;
            this.seat = seat;
        }

        public void addEntity(Entity entity) {
            entity.startRiding(seat);
            System.out.println("entity " + entity.getId() + " seated on ragdoll " + id);
        }

        public void addLinearImpulse(Vec3 impulse, boolean wakeUp) {
            linearVelocity = linearVelocity.add(impulse);
            System.out.println("ragdoll " + id + " linear impulse " + impulse + ", velocity " + linearVelocity);
        }

        public void addAngularImpulse(Vec3 impulse, boolean wakeUp) {
            angularVelocity = angularVelocity.add(impulse);
            System.out.println("ragdoll " + id + " angular impulse " + impulse + ", velocity " + angularVelocity);
        }

        /** Takes the part out of its sub-level and the sub-level out of its container, and lets the riders off. */
        public void remove() {
            subLevel.getPlot().getEmbeddedLevelAccessor().blockEntities.remove(BlockPos.ZERO);
            container.remove(subLevel);
            RAGDOLLS.remove(id);
            seat.ejectPassengers();
            System.out.println("ragdoll " + id + " removed");
        }
    }
}
