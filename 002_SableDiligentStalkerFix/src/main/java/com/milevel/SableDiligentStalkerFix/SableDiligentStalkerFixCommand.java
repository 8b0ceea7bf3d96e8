/*
 * Registers a client-only command whose cancelConnect subcommand calls
 * ClientStalkerUtil.cancelRemoteConnect(). The same command is reachable under the full name and a
 * short alias.
 */
package com.milevel.SableDiligentStalkerFix;

import com.mafuyu404.diligentstalker.utils.ClientStalkerUtil;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

/**
 * Subscribes only on the client distribution, which matches the client-side command registration
 * event it listens for.
 */
@EventBusSubscriber(value = Dist.CLIENT, modid = SableDiligentStalkerFix.MODID)
public class SableDiligentStalkerFixCommand {
    public static final String COMMAND = "sable_diligent_stalker_fix";
    public static final String ALIAS = "sdsf";
    @SubscribeEvent
    public static void register(RegisterClientCommandsEvent event){
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        LiteralArgumentBuilder<CommandSourceStack> main = Commands.literal(COMMAND)
                .then(Commands.literal("cancelConnect")
                        .executes(context -> {
                            ClientStalkerUtil.cancelRemoteConnect();
                            // Returning 1 reports a single success to Brigadier.
                            return 1;
                        }));
        dispatcher.register(main);
        // The alias redirects to a node built from main, which carries the cancelConnect child, so
        // /sdsf cancelConnect runs the same handler as the full command.
        dispatcher.register(Commands.literal(ALIAS).redirect(main.build()));
    }
}
