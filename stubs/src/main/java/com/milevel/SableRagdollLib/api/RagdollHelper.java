// Stand-in for SableRagdollLib's RagdollHelper.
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
        var ragdoll = new RagdollManager.Ragdoll(container, new PartSeat(subLevel.id()));
        var part = new AbstractPartBlockEntity(new AbstractPartBlockEntity.PartData(ragdoll.id)) { };
        subLevel.getPlot().getEmbeddedLevelAccessor().blockEntities.put(BlockPos.ZERO, part);
        System.out.println("ragdoll of " + model + " at " + position + " rotated " + rotation);
        return ragdoll;
    }
}
