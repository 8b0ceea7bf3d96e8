// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

public record KeyMapping(String name, int key, String category) {
    public boolean matches(int key, int scanCode) {
        // scanCode is ignored here; Minecraft compares it when the key code is unknown.
        return key == this.key;
    }
}
