// Stand-in for Minecraft 1.21.1's ServerPlayer and its connection to the client of this process.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity {
    public final Connection connection = new Connection();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public static class Connection {
        /** Client and server share this process, so the client handles the packet at once. */
        public void send(ClientboundTeleportEntityPacket packet) {
            packet.handle(Minecraft.getInstance().connection);
        }
    }
}
