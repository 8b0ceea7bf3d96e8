/*
 * Plays text scripts through Minecraft.main and checks the printed lines for three behaviours:
 * toggling the controlled maid into a ragdoll and back, pushing the ragdoll with movement keys
 * relative to the camera, and the per-tick teleport and key prompt while she is controlled. The
 * game keeps the controlled maid and her ragdoll between play calls, so each call in a test
 * continues from the previous one. Key 329 is the to_ragdoll key, as the asserted prompt shows,
 * and 87 and 65 are GLFW's W and A.
 */
package com.milevel.MaidTelepathicRagdoll;

import static org.junit.jupiter.api.Assertions.*;

import com.mafuyu404.diligentstalker.utils.ClientStalkerUtil;
import com.mafuyu404.telepathicmaid.util.ClientMaidUtil;
import java.io.*;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class MaidTelepathicRagdollTest {
    /** What the game prints for the lines, played past the toggle's cooldown. */
    static String play(String lines) throws Exception {
        Thread.sleep(150);
        var out = new ByteArrayOutputStream();
        var console = System.out;
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out));
        // main loads the mods only on its first call, so later calls reuse the same event bus and
        // world.
        Minecraft.main(null);
        System.setOut(console);
        return out.toString();
    }

    @Test
    void turnsTheMaidIntoARagdollUnlessHerModelIdMakesNoPath() throws Exception {
        String out = play("maid maidpack:alice 30 0.1 0 0\nkey 329\ntick 3");
        assertTrue(out.contains("maidpack/alice at (0.000, 0.500, 0.000) rotated (0.000, -30.000, 0.000)"), out);
        // The expected angular impulse is the yaw-30 look vector, (-0.5, 0, 0.866) by
        // Entity.getLookAngle, crossed with (0, 1, 0).
        assertTrue(out.contains("linear impulse (1.500, 0.000, 0.000)\nragdoll angular impulse (-0.866, 0.000, -0.500)"), out);
        // Upper-case letters fail the ResourceLocation check, and main prints the caught exception
        // after "error: ".
        assertTrue(play("maid Maid:Alice\nkey 329\ntick").contains("error: Non [a-z0-9_.-]"));
        assertNull(ClientMaidUtil.getControllingMaid().getVehicle());
    }

    @Test
    void turnsTheRagdollBackOncePerCooldown() throws Exception {
        // A split yields one piece more than the marker's count, so 2 means two quick presses gave
        // one ToRagdoll.
        assertEquals(2, play("maid a:b\nkey 329\nkey 329\ntick").split("ToRagdoll").length);
        var maid = ClientMaidUtil.getControllingMaid();
        // The sleep in play outlasts the cooldown, so this press removes the ragdoll and clears
        // the maid's vehicle.
        assertTrue(play("key 329\ntick").contains("ragdoll removed"));
        assertNull(maid.getVehicle());
        play("key 329\ntick");
        assertNotNull(maid.getVehicle());
    }

    @Test
    void pushesTheRagdollWhereTheCameraLooks() throws Exception {
        String moved = play("maid a:b\nyaw 0\nkey 87\ntick");
        assertTrue(moved.contains("received MoveRagdollPacket[movement=(1.000, 0.000, 0.000), cameraYaw=0.0]") && !moved.contains("impulse (0.000, 0.000, 0.500)"));
        String out = play("key 329\ntick 3\nkey 87\ntick\nyaw 90\nkey 65\ntick");
        // Three pieces mean two matches: W at camera yaw 0 and A at yaw 90 both push along +z.
        assertEquals(3, out.split("linear impulse \\(0.000, 0.000, 0.500\\)\nragdoll angular impulse \\(1.000, ").length, out);
    }

    @Test
    void keepsTheMaidInStepAndPromptsTheKeyWhileSheIsControlled() throws Exception {
        String out = play("maid a:b\ntick 2");
        // Three pieces mean one teleport and one prompt per tick.
        assertEquals(3, out.split("TeleportEntity").length);
        assertEquals(3, out.split("key prompt: key.maidtelepathicragdoll.to_ragdoll \\[key 329]").length);
        ClientStalkerUtil.cancelRemoteConnect();
        // With the Stalker removed no maid is controlled, so nothing is printed.
        assertEquals("", play("key 329\nkey 87\ntick"));
    }
}
