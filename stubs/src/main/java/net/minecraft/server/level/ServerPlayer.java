// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    public final Connection connection = new Connection();
    private final ServerLevel level;
    public ServerPlayer(ServerLevel level) {
        this.level = level;
    }
    public ServerLevel level() {
        return level;
    }
    public static class Connection {
        public void send(ClientboundTeleportEntityPacket packet) {
            // Handled at once on the client here; Minecraft sends it over the network.
            packet.handle(Minecraft.getInstance().connection);
        }
    }
}
