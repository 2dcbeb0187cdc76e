// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the field of view the camera is about to use.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {
    public static class ComputeFov extends ViewportEvent {
        private double fov;

        public ComputeFov(double fov) {
            this.fov = fov;
        }

        public double getFOV() {
            return fov;
        }

        public void setFOV(double fov) {
            this.fov = fov;
        }
    }
}
