// Stand-in for NeoForge's IPayloadContext.
package net.neoforged.neoforge.network.handling;

import net.minecraft.server.level.ServerPlayer;

public interface IPayloadContext {
    ServerPlayer player();

    void enqueueWork(Runnable task);
}
