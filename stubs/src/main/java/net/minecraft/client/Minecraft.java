// Stand-in for Minecraft's client, and the stand-in game itself.
package net.minecraft.client;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.mafuyu404.diligentstalker.init.Stalker;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private static final RegisterClientCommandsEvent COMMANDS = new RegisterClientCommandsEvent();
    private static IEventBus bus;
    public final Options options = new Options();
    public GameRenderer gameRenderer = new GameRenderer(new Camera(0));
    public final Level level = new Level();
    public final ServerLevel server = new ServerLevel();
    /**
     * Here the player is the ServerPlayer of the built-in level, whereas Minecraft's field holds a
     * LocalPlayer.
     */
    public final ServerPlayer player = server.player;
    public ClientGamePacketListener connection = new ClientGamePacketListener() { };
    public static Minecraft getInstance() {
        return INSTANCE;
    }
    /** Loads the mods once, then plays each line of standard input. */
    public static void main(String[] args) throws Exception {
        if (bus == null) {
            load();
        }
        for (var in = new Scanner(System.in); in.hasNextLine(); ) {
            try {
                INSTANCE.play(in.nextLine().trim().split(" +"));
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }
    private static void load() throws Exception {
        bus = BusBuilder.builder().build();
        for (URL file : ModList.get().files.keySet()) {
            URI uri = file.toURI();
            Path root = uri.getScheme().equals("jar") ? FileSystems.newFileSystem(uri, Map.of()).getPath("/") : Path.of(uri).getParent().getParent();
            for (Path path : Files.walk(root).filter(p -> p.toString().endsWith(".class")).toList()) {
                var type = Class.forName(root.relativize(path).toString().replace(".class", "").replace('/', '.'));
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
        ModList.get().values("modId").forEach(id -> System.out.println("loaded mod " + id));
        bus.post(new RegisterPayloadHandlersEvent());
        bus.post(new RegisterKeyMappingsEvent());
        bus.post(COMMANDS);
    }
    private void play(String[] words) {
        switch (words[0]) {
            case "maid" -> {
                var maid = new EntityMaid(words[1]);
                maid.yRot = words.length > 2 ? Float.parseFloat(words[2]) : 0;
                if (words.length > 5) {
                    maid.deltaMovement = new Vec3(Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
                }
                Stalker.INSTANCES.put(player, new Stalker(maid));
                System.out.println("maid " + maid.getId() + " is controlled");
            }
            case "key" -> bus.post(new InputEvent.Key(Integer.parseInt(words[1])));
            case "yaw" -> gameRenderer = new GameRenderer(new Camera(Float.parseFloat(words[1])));
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    bus.post(new ClientTickEvent.Pre());
                    // Client and server tick on one thread here, and ServerTickEvent.Pre follows
                    // the level's scheduled tasks, whereas NeoForge posts it at the start of each
                    // server tick.
                    server.tick();
                    bus.post(new ServerTickEvent.Pre(server));
                }
            }
            case "chunk" -> new ClientboundLevelChunkWithLightPacket(Integer.parseInt(words[1]), Integer.parseInt(words[2])).handle(connection);
            default -> {
                if (!words[0].startsWith("/")) {
                    System.out.println("verbs: maid, key, yaw, tick, chunk, /command");
                } else {
                    COMMANDS.getDispatcher().execute(String.join(" ", words).substring(1), new CommandSourceStack());
                }
            }
        }
    }
    public static class Options {
        public final KeyMapping keyUp = new KeyMapping("key.forward", GLFW.GLFW_KEY_W, "key.categories.movement");
        public final KeyMapping keyDown = new KeyMapping("key.back", GLFW.GLFW_KEY_S, "key.categories.movement");
        public final KeyMapping keyLeft = new KeyMapping("key.left", GLFW.GLFW_KEY_A, "key.categories.movement");
        public final KeyMapping keyRight = new KeyMapping("key.right", GLFW.GLFW_KEY_D, "key.categories.movement");
        /**
         * Starts empty and lacks the movement keys above; Minecraft's keyMappings is an array
         * holding every mapping.
         */
        public final List<KeyMapping> keyMappings = new ArrayList<>();
    }
    public record GameRenderer(Camera getMainCamera) {
    }
    public record Camera(float getYRot) {
    }
}
