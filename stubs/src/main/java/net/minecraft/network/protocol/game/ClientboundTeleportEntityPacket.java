// Stand-in for Minecraft's ClientboundTeleportEntityPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps id and position only, unlike Minecraft's, which also sends rotation and on-ground state.
 */
public record ClientboundTeleportEntityPacket(int id, Vec3 position) {
    public ClientboundTeleportEntityPacket(Entity entity) {
        this(entity.getId(), entity.position());
    }
    public void handle(ClientGamePacketListener listener) {
        listener.handleTeleportEntity(this);
    }
}
