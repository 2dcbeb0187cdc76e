// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the mod and subscriber annotations the launcher reads.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {
        Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

        String modid() default "";

        Bus bus() default Bus.FORGE;

        enum Bus { FORGE, MOD }
    }
}
