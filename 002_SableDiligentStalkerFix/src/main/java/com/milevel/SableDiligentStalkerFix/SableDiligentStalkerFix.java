/*
 * Declares the mod entry class and the mod ID shared by the other classes.
 */
package com.milevel.SableDiligentStalkerFix;

import net.neoforged.fml.common.Mod;

@Mod(SableDiligentStalkerFix.MODID)
public class SableDiligentStalkerFix {
    public static final String MODID = "sablediligentstalkerfix";
}
