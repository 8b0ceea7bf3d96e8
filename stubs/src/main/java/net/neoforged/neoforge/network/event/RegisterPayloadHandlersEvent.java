// Stand-in for NeoForge's RegisterPayloadHandlersEvent.
package net.neoforged.neoforge.network.event;

import io.netty.buffer.*;
import java.util.function.BiConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class RegisterPayloadHandlersEvent extends Event {
    /**
     * Version is ignored; each call returns a new Registrar.
     */
    public Registrar registrar(String version) {
        return new Registrar();
    }
    public static class Registrar {
        public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type,
                StreamCodec<? super ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
            // Encodes, decodes and runs the handler at once, with no network.
            PacketDistributor.TO_SERVER.put(type.id(), payload -> {
                ByteBuf buffer = Unpooled.buffer();
                codec.encoder().accept(buffer, (T) payload);
                T received = codec.decoder().apply(buffer);
                System.out.println("server received " + received);
                handler.accept(received, new IPayloadContext(Minecraft.getInstance().player));
            });
        }
    }
}
