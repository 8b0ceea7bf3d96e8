// Stand-in for Telepathic Maid's ClientMaidUtil.
package com.mafuyu404.telepathicmaid.util;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mafuyu404.diligentstalker.init.Stalker;
import net.minecraft.client.Minecraft;

public class ClientMaidUtil {
    public static EntityMaid getControllingMaid() {
        var stalker = Stalker.getInstanceOf(Minecraft.getInstance().player);
        return stalker != null && stalker.getStalker() instanceof EntityMaid maid ? maid : null;
    }
}
