// Stand-in for Smart Key Prompts.
package com.mafuyu404.smartkeyprompts;

import net.minecraft.client.*;

public class SmartKeyPrompts {
    public static void show(String category, String name) {
        for (KeyMapping key : Minecraft.getInstance().options.keyMappings) {
            if (key.category().equals(category) && key.name().equals(name)) {
                System.out.println("key prompt: " + key.name() + " [key " + key.key() + "]");
            }
        }
    }
}
