// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: marks an event type as cancelable.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cancelable {
}
