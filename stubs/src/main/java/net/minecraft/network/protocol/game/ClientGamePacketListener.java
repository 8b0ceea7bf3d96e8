// Stand-in for Minecraft's ClientGamePacketListener.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
    /**
     * Minecraft declares these abstract; here each prints the packet.
     */
    default void handleLevelChunkWithLight(ClientboundLevelChunkWithLightPacket packet) {
        System.out.println("client: " + packet);
    }
    default void handleTeleportEntity(ClientboundTeleportEntityPacket packet) {
        System.out.println("client: " + packet);
    }
}
