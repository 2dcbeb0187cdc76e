// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: mouse and key-binding input on the client.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
    public abstract static class MouseButton extends InputEvent {
        private final int button;
        private final int action;

        protected MouseButton(int button, int action) {
            this.button = button;
            this.action = action;
        }

        public int getButton() {
            return button;
        }

        public int getAction() {
            return action;
        }

        @Cancelable
        public static class Pre extends MouseButton {
            /**
             * The modifiers are dropped here, unlike the game's event.
             */
            public Pre(int button, int action, int modifiers) {
                super(button, action);
            }
        }
    }

    @Cancelable
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final int button;
        private boolean handSwing = true;

        /**
         * The key mapping and hand are dropped here, while the game's event keeps both and returns
         * them from its getters.
         */
        public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) {
            this.button = button;
        }

        public boolean isAttack() {
            return button == 0;
        }

        public void setSwingHand(boolean value) {
            handSwing = value;
        }

        public boolean shouldSwingHand() {
            return handSwing;
        }
    }
}
