// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Float> FLOAT = new StreamCodec<>(ByteBuf::writeFloat, ByteBuf::readFloat);
    /**
     * Returns the codec unchanged; Minecraft's takes a serialization Codec and wraps it.
     */
    static <T> StreamCodec<ByteBuf, T> fromCodec(StreamCodec<ByteBuf, T> codec) {
        return codec;
    }
}
