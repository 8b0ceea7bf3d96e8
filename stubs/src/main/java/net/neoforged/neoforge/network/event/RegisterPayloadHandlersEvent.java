// Stand-in for NeoForge's RegisterPayloadHandlersEvent: what it registers is what PacketDistributor can send.
package net.neoforged.neoforge.network.event;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.PacketDistributor;

public class RegisterPayloadHandlersEvent extends Event {
    public Registrar registrar(String version) {
        return new Registrar();
    }

    public static class Registrar {
        public <T extends CustomPacketPayload> Registrar playToServer(CustomPacketPayload.Type<T> type,
                StreamCodec<? super ByteBuf, T> codec, PacketDistributor.Handler<T> handler) {
            PacketDistributor.TO_SERVER.put(type.id(), new PacketDistributor.Registration<>(codec, handler));
            return this;
        }
    }
}
