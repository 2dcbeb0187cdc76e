// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a namespaced id, validated as the game does.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace.isEmpty() ? "minecraft" : namespace;
        this.path = path;
        // Bad characters throw IllegalArgumentException here, where the game throws its own
        // ResourceLocationException.
        for (char c : this.namespace.toCharArray())
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')))
                throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + this.namespace + ":" + path);
        for (char c : path.toCharArray())
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')))
                throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + this.namespace + ":" + path);
    }

    public ResourceLocation(String location) {
        this(location.indexOf(':') >= 0 ? location.substring(0, location.indexOf(':')) : "minecraft",
                location.indexOf(':') >= 0 ? location.substring(location.indexOf(':') + 1) : location);
    }

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
