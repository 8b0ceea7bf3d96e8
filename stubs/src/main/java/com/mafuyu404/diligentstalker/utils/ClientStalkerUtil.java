// Stand-in for Diligent Stalker's ClientStalkerUtil.
package com.mafuyu404.diligentstalker.utils;

import com.mafuyu404.diligentstalker.init.Stalker;
import net.minecraft.client.Minecraft;

public class ClientStalkerUtil {
    public static void cancelRemoteConnect() {
        Stalker.INSTANCES.remove(Minecraft.getInstance().player);
        System.out.println("remote connection cancelled");
    }
}
