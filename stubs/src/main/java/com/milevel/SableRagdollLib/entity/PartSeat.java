// Stand-in for SableRagdollLib's PartSeat.
package com.milevel.SableRagdollLib.entity;

import java.util.UUID;
import net.minecraft.world.entity.Entity;

public class PartSeat extends Entity {
    private final UUID mainUUID;
    public PartSeat(UUID mainUUID) {
        this.mainUUID = mainUUID;
    }
    public UUID getMainUUID() {
        return mainUUID;
    }
}
