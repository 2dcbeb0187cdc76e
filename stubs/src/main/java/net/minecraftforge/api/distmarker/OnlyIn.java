// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: marks client-only code (not enforced).
package net.minecraftforge.api.distmarker;

import java.lang.annotation.*;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface OnlyIn {
    Dist value();
}
