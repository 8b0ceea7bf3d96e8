package com.milevel.MaidTelepathicRagdoll;

import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod(MaidTelepathicRagdoll.MODID)
public class MaidTelepathicRagdoll {

    public static final String MODID = "maidtelepathicragdoll";
    /**
     * Read once when the class loads. It guards every call into SmartKeyPromptsCompat, so that
     * mod's classes are touched only when it is present.
     */
    public static final boolean HAS_SMART_KEY_PROMPTS = ModList.get().isLoaded("smartkeyprompts");
    public MaidTelepathicRagdoll() {

    }
}
