/*
 * Wires up the server side of the feature. It registers the two client-to-server payloads, and
 * each handler just calls that packet's handle method. On every server tick it resends the
 * position of any maid that a player is controlling through Stalker to that player.
 */
package com.milevel.MaidTelepathicRagdoll;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.milevel.MaidTelepathicRagdoll.network.MoveRagdollPacket;
import com.milevel.MaidTelepathicRagdoll.network.ServerMaidToRagdollPacket;
import com.mafuyu404.diligentstalker.init.Stalker;

import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@EventBusSubscriber(modid = MaidTelepathicRagdoll.MODID)
public class EventHandler {
    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event){
        var registrar = event.registrar("1.0");
        // Both payloads are registered as play-to-server only, so they are accepted only from
        // clients during play. They share the protocol version string "1.0".
        registrar.playToServer(ServerMaidToRagdollPacket.TYPE, ServerMaidToRagdollPacket.STREAM_CODEC, (data, context) -> {
            data.handle(context);
        });
        registrar.playToServer(MoveRagdollPacket.TYPE, MoveRagdollPacket.STREAM_CODEC, (data, context) -> {
            data.handle(context);
        });
    }
    @SubscribeEvent
    public static void tick(ServerTickEvent.Pre event){
        // This runs before each server tick. A player qualifies only when Stalker has an instance
        // for them and that instance's controlled entity is an EntityMaid.
        for (ServerPlayer player : event.getServer().getPlayerList().getPlayers()) {
            if (Stalker.hasInstanceOf(player) && Stalker.getInstanceOf(player).getStalker() instanceof EntityMaid maid) {
                // The teleport packet carries the maid's current position and rotation. It goes
                // only to the controlling player, once per tick.
                player.connection.send(new ClientboundTeleportEntityPacket(maid));
            }
        }
    }
}
