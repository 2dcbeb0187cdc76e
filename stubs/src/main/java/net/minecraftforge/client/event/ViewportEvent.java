// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the field of view, camera angles, fog colour and fog distances the camera is about to use.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.shaders.FogShape;
import net.minecraft.client.Camera;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class ViewportEvent extends Event {
    private Camera camera;
    private double partialTick;

    protected ViewportEvent() {
    }

    protected ViewportEvent(Camera camera, double partialTick) {
        this.camera = camera;
        this.partialTick = partialTick;
    }

    public Camera getCamera() {
        return camera;
    }

    public double getPartialTick() {
        return partialTick;
    }

    public static class ComputeCameraAngles extends ViewportEvent {
        private float yaw, pitch, roll;

        public ComputeCameraAngles(Camera camera, double partialTick, float yaw, float pitch, float roll) {
            super(camera, partialTick);
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }

        public float getYaw() {
            return yaw;
        }

        public void setYaw(float yaw) {
            this.yaw = yaw;
        }

        public float getPitch() {
            return pitch;
        }

        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        public float getRoll() {
            return roll;
        }

        public void setRoll(float roll) {
            this.roll = roll;
        }
    }

    public static class ComputeFogColor extends ViewportEvent {
        private float red, green, blue;

        public ComputeFogColor(Camera camera, double partialTick, float red, float green, float blue) {
            super(camera, partialTick);
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public float getRed() {
            return red;
        }

        public void setRed(float red) {
            this.red = red;
        }

        public float getGreen() {
            return green;
        }

        public void setGreen(float green) {
            this.green = green;
        }

        public float getBlue() {
            return blue;
        }

        public void setBlue(float blue) {
            this.blue = blue;
        }
    }

    /** Fog distances and shape; listeners that change them cancel the event so they are used. */
    @Cancelable
    public static class RenderFog extends ViewportEvent {
        private final FogType type;
        private float near, far;
        private FogShape shape;

        /**
         * The fog mode that the game's event also carries is not kept here.
         */
        public RenderFog(FogType type, Camera camera, double partialTick, float near, float far, FogShape shape) {
            super(camera, partialTick);
            this.type = type;
            this.near = near;
            this.far = far;
            this.shape = shape;
        }

        public FogType getType() {
            return type;
        }

        public float getNearPlaneDistance() {
            return near;
        }

        public void setNearPlaneDistance(float near) {
            this.near = near;
        }

        public float getFarPlaneDistance() {
            return far;
        }

        public void setFarPlaneDistance(float far) {
            this.far = far;
        }

        public FogShape getFogShape() {
            return shape;
        }

        public void setFogShape(FogShape shape) {
            this.shape = shape;
        }
    }

    public static class ComputeFov extends ViewportEvent {
        private double fov;

        /**
         * Camera and partial tick stay null and zero here, whereas the game's event is built with
         * both.
         */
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
