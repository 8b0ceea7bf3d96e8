// Stand-in for Minecraft 1.21.1's ByteBufCodecs.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import net.minecraft.world.phys.Vec3;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);

    static <T> StreamCodec<ByteBuf, T> fromCodec(Vec3.Codec<T> codec) {
        return StreamCodec.of((buffer, value) -> {
            double[] values = codec.encode().apply(value);
            buffer.writeInt(values.length);
            for (double v : values) {
                buffer.writeDouble(v);
            }
        }, buffer -> {
            double[] values = new double[buffer.readInt()];
            for (int i = 0; i < values.length; i++) {
                values[i] = buffer.readDouble();
            }
            return codec.decode().apply(values);
        });
    }
}
