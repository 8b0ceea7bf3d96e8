/*
 * Toggles the controlled maid between normal and ragdoll form on the server. A maid riding a
 * PartSeat counts as ragdolled, and in that case the handler removes the part block entity at the
 * origin of the seat's sub-level. Otherwise it builds a ragdoll from the maid's model at her
 * position and seats her in it. After a short delay it applies her motion and a spin to the
 * ragdoll. The payload has no fields, so the codec writes nothing and always yields the same
 * instance.
 */
package com.milevel.MaidTelepathicRagdoll.network;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.milevel.MaidTelepathicRagdoll.MaidTelepathicRagdoll;
import com.milevel.SableRagdollLib.api.RagdollHelper;
import com.milevel.SableRagdollLib.api.ScheduleManager;
import com.milevel.SableRagdollLib.block.AbstractPartBlockEntity;
import com.milevel.SableRagdollLib.entity.PartSeat;
import com.mafuyu404.diligentstalker.init.Stalker;

import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record ServerMaidToRagdollPacket() implements CustomPacketPayload {
    public static final StreamCodec<ByteBuf, ServerMaidToRagdollPacket> STREAM_CODEC = StreamCodec.unit(new ServerMaidToRagdollPacket());
    public static final Type<ServerMaidToRagdollPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(
                    MaidTelepathicRagdoll.MODID,
                    "to_ragdoll"
            ));

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }



    public void handle(IPayloadContext context) {
        context.enqueueWork(() -> {
            var player = Stalker.getInstanceOf(context.player());
            if (player == null) return;
            // Only the entity controlled through the player's Stalker instance is affected, and
            // only when that entity is an EntityMaid.
            if (!(player.getStalker() instanceof EntityMaid maid)) {
                return;
            }
            // 检查是不是布偶
            if(isRagdoll(maid)) {
                var container = ServerSubLevelContainer.getContainer(context.player().level());
                if (container == null) return;
                // The cast cannot fail here, because isRagdoll has just confirmed that the vehicle
                // is a PartSeat.
                PartSeat partSeat = (PartSeat) maid.getVehicle();
                if (partSeat == null) return;
                var level = container.getSubLevel(partSeat.getMainUUID());
                if (level != null) {
                    @SuppressWarnings("resource") BlockEntity entity = level.getPlot().getEmbeddedLevelAccessor().getBlockEntity(BlockPos.ZERO);
                    if (entity instanceof AbstractPartBlockEntity blockEntity) {
                        blockEntity.removeSelf();
                    }
                }
            } else {

                // 不是布偶就创建布偶并把女仆放进去
                var level = (ServerLevel) context.player().level();
                var container = ServerSubLevelContainer.getContainer(level);
                if (container == null) return;
                // The ragdoll id uses the sablemaidragdoll namespace, with the maid's model id as
                // the path and colons turned into slashes. For example, "a:b" becomes the path
                // "a/b".
                var id = ResourceLocation.fromNamespaceAndPath("sablemaidragdoll", maid.getModelId().replace(":", "/"));
                var yaw = maid.getYRot();
                var rg = RagdollHelper.createRagdoll(
                        level,
                        maid.position().add(0, 0.5, 0), new Vec3(0, -yaw, 0), id);
                // If no ragdoll can be created, the maid stays as she is, riding nothing new.
                if (rg == null) return;
                rg.addEntity(maid);
                // 应用动量
                // Per-tick velocity is scaled into an impulse, e.g. 0.1 becomes 1.5.
                var maidMotion = maid.getDeltaMovement().scale(15);
                // Crossing the look vector with up gives a horizontal axis perpendicular to where
                // she faces; for example, a look of (0, 0, 1) gives (-1, 0, 0). The axis is not
                // normalized, so a steep look yields a shorter axis, and looking straight up or
                // down yields none.
                Vec3 forward = maid.getLookAngle();
                Vec3 up = new Vec3(0, 1, 0);
                Vec3 axis = forward.cross(up);
                // Motion and axis are captured before the delay, so the impulses use the maid's
                // state at the moment of the toggle rather than two units later.
                ScheduleManager.scheduleDelayed(level, 2, () -> {
                    rg.addLinearImpulse(maidMotion, true);
                    rg.addAngularImpulse(axis, true);
                });
            }

        });
    }

    /**
     * A maid counts as a ragdoll exactly when her vehicle is a PartSeat. Both the toggle branch
     * and the cast above depend on this.
     */
    public static boolean isRagdoll(EntityMaid maid) {
        return maid.getVehicle() instanceof PartSeat;
    }
}
