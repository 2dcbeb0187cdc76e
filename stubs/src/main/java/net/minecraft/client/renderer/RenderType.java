// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a render type by name (and texture); one instance per name.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Each type here is only a cached name, while Minecraft's render types also carry a vertex format
 * and render state.
 */
public class RenderType {
    private static final Map<String, RenderType> TYPES = new HashMap<>();
    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    private static synchronized RenderType of(String name) {
        return TYPES.computeIfAbsent(name, RenderType::new);
    }

    public static RenderType m_110502_() {
        return of("lightning");
    }

    public static RenderType m_110458_(ResourceLocation texture) {
        return of("entity_cutout_no_cull " + texture);
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return of("eyes " + texture);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return of("entity_translucent " + texture);
    }

    public static RenderType m_234338_(ResourceLocation texture) {
        return of("entity_translucent_emissive " + texture);
    }

    public static RenderType glint() {
        return of("glint");
    }

    public static RenderType entityGlint() {
        return of("entity_glint");
    }

    @Override
    public String toString() {
        return name;
    }
}
