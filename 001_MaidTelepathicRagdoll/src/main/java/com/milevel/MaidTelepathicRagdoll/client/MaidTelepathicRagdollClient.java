/*
 * Handles client input for a maid that ClientMaidUtil reports as controlled. A key press sends
 * either a toggle-ragdoll packet or, for the four movement keys, a move packet carrying the camera
 * yaw, and the server handles both. Each client tick it also asks SmartKeyPrompts to show the
 * toggle key, but only when that mod is loaded and a maid is controlled.
 */
package com.milevel.MaidTelepathicRagdoll.client;

import com.milevel.MaidTelepathicRagdoll.MaidTelepathicRagdoll;
import com.milevel.MaidTelepathicRagdoll.compat.SmartKeyPromptsCompat;
import com.milevel.MaidTelepathicRagdoll.network.MoveRagdollPacket;
import com.milevel.MaidTelepathicRagdoll.network.ServerMaidToRagdollPacket;
import com.mafuyu404.telepathicmaid.util.ClientMaidUtil;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

@Mod(value = MaidTelepathicRagdoll.MODID, dist = Dist.CLIENT)
public class MaidTelepathicRagdollClient {
    /**
     * The default binding is numpad 9. The two strings are the translation keys for the key's name
     * and its controls-screen category, and SmartKeyPromptsCompat passes the same pair.
     */
    public static final KeyMapping TO_RAGDOLL = new KeyMapping("key.maidtelepathicragdoll.to_ragdoll", GLFW.GLFW_KEY_KP_9, "key.categories.maidtelepathicragdoll");
    @EventBusSubscriber(modid = MaidTelepathicRagdoll.MODID, value = Dist.CLIENT)
    public static class EventHandler {
        @SubscribeEvent
        public static void register(RegisterKeyMappingsEvent event){
            event.register(TO_RAGDOLL);
        }
        private static long lastRagdollTime = 0;
        /**
         * This is the minimum gap in milliseconds between two toggle packets. Because
         * lastRagdollTime starts at 0, the first press always passes.
         */
        private static final long RAGDOLL_COOLDOWN = 100;
        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {

            // Only the initial press counts, so holding a key (which produces repeat actions)
            // sends nothing more. Each move packet therefore gives one impulse per press.
            if (event.getAction() != GLFW.GLFW_PRESS) {
                return;
            }

            // 获取正在控制的女仆
            var maid = ClientMaidUtil.getControllingMaid();
            if (maid == null) {
                return;
            }
            if(TO_RAGDOLL.matches(event.getKey(), event.getScanCode())) {
                // 冷却检查
                long now = System.currentTimeMillis();
                // Example: presses at 1000 ms and 1050 ms give a gap of 50, which is under 100, so
                // the second press is dropped. A press at 1100 ms would send.
                if (now - lastRagdollTime < RAGDOLL_COOLDOWN) {
                    return;
                }
                lastRagdollTime = now;
                PacketDistributor.sendToServer(new ServerMaidToRagdollPacket());
            }
            // The vector is in the camera's frame, with x for forward/back and z for sideways. The
            // server turns it into world space using the yaw sent alongside it. Only the first
            // matching key sets it.
            Vec3 move = null;
            if(Minecraft.getInstance().options.keyUp.matches(event.getKey(), event.getScanCode())) {
                move = new Vec3(1, 0, 0);
            } else if(Minecraft.getInstance().options.keyDown.matches(event.getKey(), event.getScanCode())) {
                move = new Vec3(-1, 0, 0);
            } else if(Minecraft.getInstance().options.keyLeft.matches(event.getKey(), event.getScanCode())) {
                move = new Vec3(0, 0, 1);
            } else if(Minecraft.getInstance().options.keyRight.matches(event.getKey(), event.getScanCode())) {
                move = new Vec3(0, 0, -1);
            }
            if (move != null) {
                PacketDistributor.sendToServer(new MoveRagdollPacket(move, Minecraft.getInstance().gameRenderer.getMainCamera().getYRot()));
            }
        }
        @SubscribeEvent
        public static void clientTick(ClientTickEvent.Pre event) {
            // This check ensures SmartKeyPromptsCompat, which references the SmartKeyPrompts
            // classes, is called only when that mod is loaded.
            if (!MaidTelepathicRagdoll.HAS_SMART_KEY_PROMPTS) {
                return;
            }
            var maid = ClientMaidUtil.getControllingMaid();
            if (maid == null) {
                return;
            }
            SmartKeyPromptsCompat.show();
        }
    }
}
