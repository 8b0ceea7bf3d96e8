/*
 * Scripts the game to check the fix mod's client command, under its full name and the sdsf alias,
 * and its mixin on chunk packets.
 */
package com.milevel.SableDiligentStalkerFix;

import static org.junit.jupiter.api.Assertions.*;

import com.mafuyu404.telepathicmaid.util.ClientMaidUtil;
import java.io.ByteArrayInputStream;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.*;
import org.junit.jupiter.api.Test;

class SableDiligentStalkerFixTest {
    static void play(String lines) throws Exception {
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        Minecraft.main(null);
    }

    @Test
    void cancelsTheRemoteConnectionUnderEitherNameButNotWhenIncomplete() throws Exception {
        // A bare /sdsf is incomplete, so the maid stays controlled.
        play("maid a:b\n/sdsf");
        assertNotNull(ClientMaidUtil.getControllingMaid());
        play("/sable_diligent_stalker_fix cancelConnect");
        assertNull(ClientMaidUtil.getControllingMaid());
        play("maid a:b\n/sdsf cancelConnect");
        assertNull(ClientMaidUtil.getControllingMaid());
    }

    @Test
    void letsPlotGridChunksThroughTheMixinOnce() throws Exception {
        var callers = new ArrayList<String>();
        Minecraft.getInstance().connection = new ClientGamePacketListener() {
            @Override
            public void handleLevelChunkWithLight(ClientboundLevelChunkWithLightPacket packet) {
                // skip(1) drops this method's own frame, leaving the method that delivered the
                // packet.
                callers.add(StackWalker.getInstance().walk(frames -> frames.skip(1).findFirst().get().getMethodName()));
            }
        };
        // Only the first chunk lies in the plot grid, both coordinates reaching PLOT_GRID (65536);
        // it must arrive from onHandle alone, the second from handle.
        play("chunk 65536 65536\nchunk 3 4");
        assertEquals(List.of("onHandle", "handle"), callers);
    }
}
