// Stand-in for SableRagdollLib's AbstractPartBlockEntity.
package com.milevel.SableRagdollLib.block;

import com.milevel.SableRagdollLib.api.RagdollManager;
import java.util.UUID;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class AbstractPartBlockEntity extends BlockEntity {
    private final PartData partData;
    protected AbstractPartBlockEntity(PartData partData) {
        this.partData = partData;
    }
    public PartData getPartData() {
        return partData;
    }
    public void removeSelf() {
        RagdollManager.get(partData.ragdollUUID()).remove();
    }
    public record PartData(UUID ragdollUUID) {
    }
}
