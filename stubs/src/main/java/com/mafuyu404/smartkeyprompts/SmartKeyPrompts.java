// Stand-in for Smart Key Prompts: prints the prompt of a key mapping with its bound key.
package com.mafuyu404.smartkeyprompts;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class SmartKeyPrompts {
    public static void show(String category, String name) {
        for (KeyMapping key : Minecraft.getInstance().options.keyMappings) {
            if (key.category().equals(category) && key.name().equals(name)) {
                System.out.println("key prompt: " + key.name() + " [key " + key.key() + "]");
            }
        }
    }
}
