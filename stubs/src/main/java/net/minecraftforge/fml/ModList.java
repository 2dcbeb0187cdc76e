// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the list of loaded mod ids.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> mods = new LinkedHashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return mods.contains(modId);
    }

    /** Called by the launcher for each mod it loads. */
    public void add(String modId) {
        mods.add(modId);
    }
}
