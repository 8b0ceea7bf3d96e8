// Stand-in for SableRagdollLib's PartSeat: the seat of a ragdoll, tied to its sub-level.
package com.milevel.SableRagdollLib.entity;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PartSeat extends Entity {
    private final UUID mainUUID;

    public PartSeat(Level level, UUID mainUUID) {
        super(level);
        this.mainUUID = mainUUID;
    }

    public UUID getMainUUID() {
        return mainUUID;
    }
}
