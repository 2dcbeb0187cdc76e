// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the client options the mod reads: view distance, camera, particles, the use and attack bindings, the key bindings.
package net.minecraft.client;

public class Options {
    private int renderDistance = 12;
    private CameraType cameraType = CameraType.FIRST_PERSON;
    private final OptionInstance<ParticleStatus> particles = new OptionInstance<>(ParticleStatus.ALL);
    public final KeyMapping f_92095_ = new KeyMapping(1);
    public final KeyMapping f_92096_ = new KeyMapping(0);
    public KeyMapping[] f_92059_ = {f_92095_, f_92096_};

    public CameraType m_92176_() {
        return cameraType;
    }

    public OptionInstance<ParticleStatus> m_231929_() {
        return particles;
    }

    public int m_193772_() {
        return renderDistance;
    }
}
