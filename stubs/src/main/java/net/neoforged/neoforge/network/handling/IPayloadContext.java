// Stand-in for NeoForge's IPayloadContext.
package net.neoforged.neoforge.network.handling;

import net.minecraft.server.level.*;

public record IPayloadContext(ServerPlayer player) {
    /**
     * Void; NeoForge returns CompletableFuture.
     */
    public void enqueueWork(Runnable task) {
        player.level().schedule(1, task);
    }
}
