// Stand-in for SableRagdollLib's RagdollHelper: builds a ragdoll in a new sub-level.
package com.milevel.SableRagdollLib.api;

import com.milevel.SableRagdollLib.block.AbstractPartBlockEntity;
import com.milevel.SableRagdollLib.entity.PartSeat;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class RagdollHelper {
    public static RagdollManager.Ragdoll createRagdoll(ServerLevel level, Vec3 position, Vec3 rotation, ResourceLocation model) {
        var container = ServerSubLevelContainer.getContainer(level);
        var subLevel = container.allocate();
        var ragdoll = new RagdollManager.Ragdoll(container, subLevel, new PartSeat(level, subLevel.id()));
        var part = new AbstractPartBlockEntity(new AbstractPartBlockEntity.PartData(ragdoll.id)) { };
        subLevel.getPlot().getEmbeddedLevelAccessor().blockEntities.put(BlockPos.ZERO, part);
        RagdollManager.RAGDOLLS.put(ragdoll.id, ragdoll);
        System.out.println("ragdoll " + ragdoll.id + " of " + model + " at " + position + " rotated " + rotation
                + " on plot chunk (" + subLevel.getPlot().chunkX() + ", " + subLevel.getPlot().chunkZ() + ")");
        return ragdoll;
    }
}
