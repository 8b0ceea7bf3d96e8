// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public class PacketDistributor {
    public static final Map<ResourceLocation, Consumer<CustomPacketPayload>> TO_SERVER = new HashMap<>();
    public static void sendToServer(CustomPacketPayload payload) {
        // Runs the registered handler directly, with no network send.
        TO_SERVER.get(payload.type().id()).accept(payload);
    }
}
