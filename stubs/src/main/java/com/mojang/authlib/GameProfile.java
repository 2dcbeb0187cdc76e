// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a player's profile: its id.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
    private final UUID id;

    public GameProfile(UUID id) {
        this.id = id;
    }

    public UUID getId() {
        return id;
    }
}
