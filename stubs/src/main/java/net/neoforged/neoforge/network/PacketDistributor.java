// Stand-in for NeoForge's PacketDistributor: sends a payload from the client to the integrated server.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PacketDistributor {
    public static final Map<ResourceLocation, Registration<?>> TO_SERVER = new HashMap<>();

    public static void sendToServer(CustomPacketPayload payload) {
        var registration = TO_SERVER.get(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Unknown payload " + payload.type().id());
        }
        registration.send(payload);
    }

    public interface Handler<T> {
        void handle(T payload, IPayloadContext context);
    }

    public record Registration<T>(StreamCodec<? super ByteBuf, T> codec, Handler<T> handler) {
        @SuppressWarnings("unchecked")
        void send(CustomPacketPayload payload) {
            ByteBuf buffer = Unpooled.buffer();
            codec.encode(buffer, (T) payload);
            T received = codec.decode(buffer);
            System.out.println("server received " + received);
            var server = Minecraft.getInstance().server;
            handler.handle(received, new IPayloadContext() {
                @Override
                public ServerPlayer player() {
                    return server.player;
                }

                @Override
                public void enqueueWork(Runnable task) {
                    server.schedule(1, task);
                }
            });
        }
    }
}
