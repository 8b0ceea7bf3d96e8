// The stand-in game: one process that is the client and its integrated server. It loads the mods on
// the classpath as NeoForge would and plays typed lines, one action a line.
package net.minecraft.client.main;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mafuyu404.diligentstalker.init.Stalker;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.lwjgl.glfw.GLFW;

public class Main {
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    private static IEventBus bus;

    /** Loads the mods once a process, then plays standard input in a new world. */
    public static void main(String[] args) throws Exception {
        if (bus == null) {
            load();
        }
        var minecraft = Minecraft.getInstance();
        minecraft.server = new MinecraftServer();
        minecraft.player = minecraft.server.player;
        minecraft.level = new Level();
        var in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                play(line.trim().split(" +"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static void load() throws Exception {
        // The bus logs through Log4j, which has no logging implementation here.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        bus = BusBuilder.builder().build();
        for (var file : ModList.get().files.entrySet()) {
            URI uri = file.getKey().toURI();
            Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent();
            try (var paths = Files.walk(root)) {
                for (Path path : paths.filter(p -> p.toString().endsWith(".class")).toList()) {
                    // Like NeoForge's scan, only classes that name a loader annotation are looked at.
                    if (!new String(Files.readAllBytes(path), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/")) {
                        continue;
                    }
                    String name = root.relativize(path).toString().replace(".class", "").replace('/', '.');
                    Class<?> type = Class.forName(name, false, Main.class.getClassLoader());
                    Mod mod = type.getAnnotation(Mod.class);
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    if (mod != null && List.of(mod.dist()).contains(Dist.CLIENT)) {
                        type.getConstructor().newInstance();
                    }
                    if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                        bus.register(type);
                    }
                }
            }
            file.getValue().forEach(id -> System.out.println("loaded mod " + id));
        }
        bus.post(new RegisterPayloadHandlersEvent());
        bus.post(new RegisterKeyMappingsEvent());
        bus.post(new RegisterClientCommandsEvent(COMMANDS));
    }

    private static void play(String[] words) {
        var minecraft = Minecraft.getInstance();
        var server = minecraft.server;
        switch (words[0]) {
            case "maid" -> {
                var maid = new EntityMaid(server.level, words[1]);
                if (words.length > 2) {
                    maid.setYRot(Float.parseFloat(words[2]));
                }
                if (words.length > 5) {
                    maid.setDeltaMovement(new Vec3(Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
                }
                Stalker.connect(server.player, maid);
                System.out.println("maid " + maid.getId() + " spawned, the player controls her");
            }
            case "key" -> bus.post(new InputEvent.Key(Integer.parseInt(words[1]), 0, GLFW.GLFW_PRESS));
            case "yaw" -> minecraft.gameRenderer.getMainCamera().yRot = Float.parseFloat(words[1]);
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    bus.post(new ClientTickEvent.Pre());
                    server.tick();
                    bus.post(new ServerTickEvent.Pre(server));
                }
            }
            // The server sends the chunk, and the client handles it.
            case "chunk" -> new ClientboundLevelChunkWithLightPacket(Integer.parseInt(words[1]), Integer.parseInt(words[2]))
                    .handle(minecraft.connection);
            default -> {
                if (words[0].startsWith("/")) {
                    COMMANDS.execute(String.join(" ", words).substring(1), new CommandSourceStack());
                } else {
                    System.out.println("verbs: maid <modelId> [yaw] [vx vy vz] | key <glfw code> | yaw <degrees> | tick [n] | chunk <x> <z> | /<command>");
                }
            }
        }
    }
}
