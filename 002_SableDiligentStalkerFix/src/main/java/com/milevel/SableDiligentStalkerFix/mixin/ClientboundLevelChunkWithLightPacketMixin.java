/*
 * Intercepts the client's handling of chunk-with-light packets. When the packet's chunk X and Z
 * fall inside Sable's plot grid for the current client level, the packet goes straight to the
 * listener's handleLevelChunkWithLight and the rest of handle is cancelled. Chunks outside the
 * grid, and packets that arrive before a client level exists, continue through the normal handle
 * path.
 */
package com.milevel.SableDiligentStalkerFix.mixin;

import dev.ryanhcode.sable.companion.SableCompanion;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClientboundLevelChunkWithLightPacket.class, priority = 999)
public class ClientboundLevelChunkWithLightPacketMixin {
    @Inject(
            method = "handle(Lnet/minecraft/network/protocol/game/ClientGamePacketListener;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    public void onHandle(ClientGamePacketListener listener, CallbackInfo ci) {
        ClientboundLevelChunkWithLightPacket self = (ClientboundLevelChunkWithLightPacket) (Object) this;
        // With no client level loaded, the plot-grid check has no level to test, so the packet
        // falls through to normal handling.
        if(Minecraft.getInstance().level == null){
            return;
        }
        //Sable plot grid 内的区块直接交给监听器处理，跳过其余处理
        if(SableCompanion.INSTANCE.isInPlotGrid(Minecraft.getInstance().level, self.getX(), self.getZ())){
            listener.handleLevelChunkWithLight(self);
            ci.cancel();
        }
    }
}
