// Stand-in for Minecraft 1.21.1's client: options, camera, level, player and its packet listener.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final GameRenderer gameRenderer = new GameRenderer();
    public Level level;
    /** The integrated server's player stands for the client's own. */
    public ServerPlayer player;
    public MinecraftServer server;
    public ClientGamePacketListener connection = new ClientGamePacketListener() {
        @Override
        public void handleLevelChunkWithLight(ClientboundLevelChunkWithLightPacket packet) {
            System.out.println("client: " + packet);
        }

        @Override
        public void handleTeleportEntity(ClientboundTeleportEntityPacket packet) {
            System.out.println("client: " + packet);
        }
    };

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static class Options {
        public final KeyMapping keyUp = new KeyMapping("key.forward", GLFW.GLFW_KEY_W, "key.categories.movement");
        public final KeyMapping keyDown = new KeyMapping("key.back", GLFW.GLFW_KEY_S, "key.categories.movement");
        public final KeyMapping keyLeft = new KeyMapping("key.left", GLFW.GLFW_KEY_A, "key.categories.movement");
        public final KeyMapping keyRight = new KeyMapping("key.right", GLFW.GLFW_KEY_D, "key.categories.movement");
        public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyUp, keyDown, keyLeft, keyRight));
    }

    public static class GameRenderer {
        private final Camera camera = new Camera();

        public Camera getMainCamera() {
            return camera;
        }
    }

    public static class Camera {
        public float yRot;

        public float getYRot() {
            return yRot;
        }
    }
}
