// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a pair of values.
package com.mojang.datafixers.util;

public record Pair<F, S>(F getFirst, S getSecond) {
    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first, second);
    }
}
