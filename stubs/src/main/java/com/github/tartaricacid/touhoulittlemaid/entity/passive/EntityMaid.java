// Stand-in for Touhou Little Maid's EntityMaid.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import net.minecraft.world.entity.Entity;

public class EntityMaid extends Entity {
    private final String modelId;
    public EntityMaid(String modelId) {
        this.modelId = modelId;
    }
    public String getModelId() {
        return modelId;
    }
}
