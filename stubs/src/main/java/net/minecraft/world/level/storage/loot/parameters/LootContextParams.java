// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the loot parameters the mod names.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Each field here is made without an id, unlike the game, where each parameter carries its name.
 */
public final class LootContextParams {
    public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>();
    public static final LootContextParam<Player> f_81456_ = new LootContextParam<>();
    public static final LootContextParam<DamageSource> f_81457_ = new LootContextParam<>();
    public static final LootContextParam<Entity> f_81458_ = new LootContextParam<>();
    public static final LootContextParam<Entity> f_81459_ = new LootContextParam<>();
    public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>();

    private LootContextParams() {
    }
}
