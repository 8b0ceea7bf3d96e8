// Stand-in for the maid mod's EntityMaid: an entity with a model id.
package com.github.tartaricacid.touhoulittlemaid.entity.passive;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityMaid extends Entity {
    private final String modelId;

    public EntityMaid(Level level, String modelId) {
        super(level);
        this.modelId = modelId;
    }

    public String getModelId() {
        return modelId;
    }
}
