// Stand-in for NeoForge's ServerTickEvent.
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.Event;

public class ServerTickEvent {
    public static class Pre extends Event {
        /**
         * Holds a level; NeoForge's getServer returns MinecraftServer.
         */
        private final ServerLevel server;
        public Pre(ServerLevel server) {
            this.server = server;
        }
        public ServerLevel getServer() {
            return server;
        }
    }
}
