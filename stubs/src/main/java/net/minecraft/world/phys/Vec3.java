// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import io.netty.buffer.ByteBuf;
import java.util.Locale;
import net.minecraft.network.codec.StreamCodec;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public static final StreamCodec<ByteBuf, Vec3> CODEC = new StreamCodec<>(
            (buffer, v) -> buffer.writeDouble(v.x).writeDouble(v.y).writeDouble(v.z),
            buffer -> new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble()));
    public final double x;
    public final double y;
    public final double z;
    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
    public Vec3 add(double x, double y, double z) {
        return new Vec3(this.x + x, this.y + y, this.z + z);
    }
    public Vec3 add(Vec3 other) {
        return add(other.x, other.y, other.z);
    }
    public Vec3 scale(double factor) {
        return new Vec3(x * factor, y * factor, z * factor);
    }
    public double lengthSqr() {
        return x * x + y * y + z * z;
    }
    public Vec3 normalize() {
        double length = Math.sqrt(lengthSqr());
        return length < 1.0E-5 ? ZERO : scale(1 / length);
    }
    public Vec3 cross(Vec3 other) {
        return new Vec3(y * other.z - z * other.y, z * other.x - x * other.z, x * other.y - y * other.x);
    }
    @Override
    public String toString() {
        // Prints three decimals in this stub; Minecraft's Vec3 prints the full doubles.
        return String.format(Locale.ROOT, "(%.3f, %.3f, %.3f)", x, y, z);
    }
}
