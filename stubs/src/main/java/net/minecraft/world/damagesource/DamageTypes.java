// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the vanilla damage type keys, registered with the game.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public final class DamageTypes {
    public static final ResourceKey<DamageType> f_268631_ = key("in_fire");
    public static final ResourceKey<DamageType> f_268450_ = key("lightning_bolt");
    public static final ResourceKey<DamageType> f_268468_ = key("on_fire");
    public static final ResourceKey<DamageType> f_268546_ = key("lava");
    public static final ResourceKey<DamageType> f_268434_ = key("hot_floor");
    public static final ResourceKey<DamageType> f_268722_ = key("drown");
    public static final ResourceKey<DamageType> f_268585_ = key("cactus");
    public static final ResourceKey<DamageType> f_268671_ = key("fall");
    public static final ResourceKey<DamageType> f_268565_ = key("explosion");
    public static final ResourceKey<DamageType> f_268448_ = key("player_explosion");
    public static final ResourceKey<DamageType> f_268714_ = key("trident");
    public static final ResourceKey<DamageType> f_268526_ = key("falling_anvil");
    public static final ResourceKey<DamageType> f_268482_ = key("dragon_breath");
    public static final ResourceKey<DamageType> f_268493_ = key("wither");
    public static final ResourceKey<DamageType> f_268641_ = key("wither_skull");
    public static final ResourceKey<DamageType> GENERIC = key("generic");
    public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
    public static final ResourceKey<DamageType> MAGIC = key("magic");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    public static final ResourceKey<DamageType> ARROW = key("arrow");
    public static final ResourceKey<DamageType> OUT_OF_WORLD = key("out_of_world");

    private DamageTypes() {
    }

    /**
     * Each key here also registers a DamageType whose message id is the key path and whose
     * exhaustion is 0.1; the game loads damage types from data, with their own message ids, such
     * as inFire for in_fire, and their own exhaustion values.
     */
    private static ResourceKey<DamageType> key(String name) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
        ForgeRegistry<DamageType> registry = RegistryManager.get(Registries.f_268580_);
        if (!registry.containsKey(key.m_135782_()))
            registry.register(key.m_135782_(), new DamageType(name, 0.1F));
        return key;
    }
}
