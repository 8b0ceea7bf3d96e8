/*
 * Applies a movement press to a maid sitting in a ragdoll, on the server. It follows a chain: the
 * controlling player's maid, then her PartSeat, the seat's sub-level, the part block entity at
 * that sub-level's origin, and finally the ragdoll. It then pushes and spins the ragdoll toward
 * the camera's facing. If any link in that chain is missing, the packet does nothing.
 */
package com.milevel.MaidTelepathicRagdoll.network;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.milevel.MaidTelepathicRagdoll.MaidTelepathicRagdoll;
import com.milevel.SableRagdollLib.api.RagdollManager;
import com.milevel.SableRagdollLib.block.AbstractPartBlockEntity;
import com.milevel.SableRagdollLib.entity.PartSeat;
import com.mafuyu404.diligentstalker.init.Stalker;

import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record MoveRagdollPacket(Vec3 movement, float cameraYaw) implements CustomPacketPayload {

    /**
     * The movement vector is encoded with the vanilla Vec3 codec, then the yaw as a float.
     * Decoding reads them in that same order into the record constructor.
     */
    public static final StreamCodec<ByteBuf, MoveRagdollPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.fromCodec(Vec3.CODEC), MoveRagdollPacket::movement,
                    ByteBufCodecs.FLOAT, MoveRagdollPacket::cameraYaw,
                    MoveRagdollPacket::new);

    public static final CustomPacketPayload.Type<MoveRagdollPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath(
                    MaidTelepathicRagdoll.MODID,
                    "move_ragdoll"
            ));

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public void handle(IPayloadContext context) {
        // The work runs on the server's main thread rather than the network thread, so entity and
        // sub-level state are read there.
        context.enqueueWork(() -> handleMain(context));
    }

    public void handleMain(IPayloadContext context) {
        var player = Stalker.getInstanceOf(context.player());
        if (player == null) return;
        if (player.getStalker() instanceof EntityMaid maid) {
            var container = ServerSubLevelContainer.getContainer(context.player().level());
            if (container == null) return;
            if (maid.getVehicle() instanceof PartSeat partSeat) {
                var level = container.getSubLevel(partSeat.getMainUUID());
                // The ragdoll's part block entity is looked up at BlockPos.ZERO inside the seat's
                // embedded sub-level. Its part data holds the ragdoll UUID that RagdollManager
                // resolves.
                if (level != null && level.getPlot().getEmbeddedLevelAccessor().getBlockEntity(BlockPos.ZERO) instanceof AbstractPartBlockEntity blockEntity) {
                    var rag = RagdollManager.get(blockEntity.getPartData().ragdollUUID());
                    if (rag == null) return;

                    // 按相机朝向把输入方向转成世界方向的冲量和扭矩
                    if (movement.lengthSqr() == 0) return;
                    double yawRad = Math.toRadians(cameraYaw);
                    // Worked example at yaw 0: forward is (0, 0, 1) and the side vector is (1, 0,
                    // 0). The left-key input (0, 0, 1) therefore gives a world move of (1, 0, 0).
                    // The y component of movement is ignored.
                    Vec3 forward = new Vec3(-Math.sin(yawRad), 0, Math.cos(yawRad));
                    Vec3 right = new Vec3(forward.z, 0, -forward.x);
                    Vec3 m = movement.normalize();
                    Vec3 worldMove = forward.scale(m.x).add(right.scale(m.z));
                    if (worldMove.lengthSqr() > 0) {
                        worldMove = worldMove.normalize();
                    }
                    double strength = 0.5;
                    Vec3 impulse = worldMove.scale(strength);
                    Vec3 up = new Vec3(0, 1, 0);
                    // For a world move of (0, 0, 1), the cross product with up is (-1, 0, 0).
                    // Scaling by -1.0 then gives an angular impulse of (1, 0, 0), about the
                    // horizontal axis perpendicular to the push. This is applied alongside a
                    // linear impulse of (0, 0, 0.5).
                    Vec3 axis = worldMove.cross(up);
                    if (axis.lengthSqr() > 1e-6) {
                        axis = axis.normalize();
                    }
                    double torqueStrength = 1.0;
                    Vec3 angularImpulse = axis.scale(-torqueStrength);
                    rag.addLinearImpulse(impulse, true);
                    rag.addAngularImpulse(angularImpulse, true);
                }
            }
        }
    }
}
