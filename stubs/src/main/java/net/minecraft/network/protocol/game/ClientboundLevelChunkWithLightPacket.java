// Stand-in for Minecraft's ClientboundLevelChunkWithLightPacket.
package net.minecraft.network.protocol.game;

/**
 * Carries only coordinates, unlike Minecraft's, which also carries chunk and light data.
 */
public record ClientboundLevelChunkWithLightPacket(int x, int z) {
    public int getX() {
        return x;
    }
    public int getZ() {
        return z;
    }
    public void handle(ClientGamePacketListener listener) {
        listener.handleLevelChunkWithLight(this);
    }
}
