// Stand-in for NeoForge's InputEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;
import org.lwjgl.glfw.GLFW;

public class InputEvent {
    public static class Key extends Event {
        private final int key;
        public Key(int key) {
            this.key = key;
        }
        public int getKey() {
            return key;
        }
        public int getScanCode() {
            return 0;
        }
        /**
         * Always reports a press; NeoForge reports the actual action.
         */
        public int getAction() {
            return GLFW.GLFW_PRESS;
        }
    }
}
