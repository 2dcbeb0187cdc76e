// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a data-fixer type (only passed, as null, when a block-entity type is built).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
