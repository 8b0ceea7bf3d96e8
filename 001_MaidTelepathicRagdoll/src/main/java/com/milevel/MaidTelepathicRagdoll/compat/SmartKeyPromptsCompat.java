/*
 * Asks SmartKeyPrompts to show the ragdoll toggle key, passing the same category and key
 * translation keys as TO_RAGDOLL.
 */
package com.milevel.MaidTelepathicRagdoll.compat;

import com.mafuyu404.smartkeyprompts.SmartKeyPrompts;

public class SmartKeyPromptsCompat {
    public static void show() {
        SmartKeyPrompts.show("key.categories.maidtelepathicragdoll",
                "key.maidtelepathicragdoll.to_ragdoll"
                );
    }
}
