// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: client registration of key bindings: each is added to the options' bindings.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    private final Options options;

    public RegisterKeyMappingsEvent(Options options) {
        this.options = options;
    }

    public void register(KeyMapping key) {
        options.f_92059_ = java.util.Arrays.copyOf(options.f_92059_, options.f_92059_.length + 1);
        options.f_92059_[options.f_92059_.length - 1] = key;
    }
}
