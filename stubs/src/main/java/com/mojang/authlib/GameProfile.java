// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a player's profile: id and name.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }
}
