/*
 * Declares every custom sound event of the aliencraft_kepler mod as a lazily created entry of one
 * DeferredRegister. Each field pairs a registry name with a supplier that builds the SoundEvent
 * from a ResourceLocation of the same mod id and path. The suppliers only run once REGISTRY has
 * been attached to the mod event bus and the sound registry event fires. Other code reaches a
 * sound through the field's get(), which only works after that point. The path is also the key
 * under which the mod's sounds.json must define the actual audio files.
 */
package en.predator97427fr.aliencraft.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static fields, so loading the class queues every entry at once; no instance is ever
 * needed.
 */
public class AliencraftKeplerModSounds {
    /**
     * Entries become real sound events only after this register is attached to the mod event bus;
     * calling get() on a field before registration has run fails instead of returning a sound.
     */
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "aliencraft_kepler");
    /**
     * Worked example: this entry becomes aliencraft_kepler:gas_release_1 in the sound registry,
     * and the game resolves its audio from the gas_release_1 key of
     * assets/aliencraft_kepler/sounds.json. The supplier runs lazily, so no SoundEvent exists
     * while the class is merely loading.
     */
    public static final RegistryObject<SoundEvent> GAS_RELEASE_1 = REGISTRY.register("gas_release_1", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "gas_release_1")));
    /**
     * Numbered variants are separate events rather than one event listing several files, so the
     * calling code chooses which variant to play.
     */
    public static final RegistryObject<SoundEvent> GAS_RELEASE_2 = REGISTRY.register("gas_release_2", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "gas_release_2")));
    /**
     * The registry name and the ResourceLocation path are typed twice per entry and must stay
     * identical, otherwise the registry key and the location the event carries disagree.
     */
    public static final RegistryObject<SoundEvent> ARTIFACT_001_ACTIVATION = REGISTRY.register("artifact_001_activation", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "artifact_001_activation")));
    public static final RegistryObject<SoundEvent> ARTIFACT_001_ALTERNATE = REGISTRY.register("artifact_001_alternate", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "artifact_001_alternate")));
    public static final RegistryObject<SoundEvent> GRAVITY_FALL = REGISTRY.register("gravity_fall", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "gravity_fall")));
    /**
     * SHOT_1 through SHOT_4 and SHOOT are five unrelated ids; nothing here ties them together, so
     * each needs its own sounds.json entry.
     */
    public static final RegistryObject<SoundEvent> SHOT_1 = REGISTRY.register("shot_1", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "shot_1")));
    public static final RegistryObject<SoundEvent> RELOAD_1 = REGISTRY.register("reload_1", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "reload_1")));
    public static final RegistryObject<SoundEvent> RELOAD_2 = REGISTRY.register("reload_2", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "reload_2")));
    /**
     * SCANNER_OPEN_2 is declared before SCANNER_OPEN_1; field order only sets the order entries
     * are queued, and nothing in this class depends on it.
     */
    public static final RegistryObject<SoundEvent> SCANNER_OPEN_2 = REGISTRY.register("scanner_open_2", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "scanner_open_2")));
    public static final RegistryObject<SoundEvent> SCANNER_OPEN_1 = REGISTRY.register("scanner_open_1", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "scanner_open_1")));
    public static final RegistryObject<SoundEvent> SCANNER_CLOSE_1 = REGISTRY.register("scanner_close_1", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "scanner_close_1")));
    public static final RegistryObject<SoundEvent> SCANNER_CLOSE_2 = REGISTRY.register("scanner_close_2", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "scanner_close_2")));
    /**
     * Activated and deactivated are separate events, so a caller that plays one must play the
     * other itself to mark the state change.
     */
    public static final RegistryObject<SoundEvent> OVERCHARGE_ACTIVATED = REGISTRY.register("overcharge_activated", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "overcharge_activated")));
    public static final RegistryObject<SoundEvent> OVERCHARGE_DEACTIVATED = REGISTRY.register("overcharge_deactivated", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "overcharge_deactivated")));
    public static final RegistryObject<SoundEvent> SCANNER_AMBIENT = REGISTRY.register("scanner_ambient", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "scanner_ambient")));
    /**
     * HIDING_1 through HIDING_4 follow the same one-event-per-file pattern; adding a fifth needs
     * both a new field here and a new sounds.json key.
     */
    public static final RegistryObject<SoundEvent> HIDING_1 = REGISTRY.register("hiding_1", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "hiding_1")));
    public static final RegistryObject<SoundEvent> HIDING_2 = REGISTRY.register("hiding_2", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "hiding_2")));
    public static final RegistryObject<SoundEvent> HIDING_3 = REGISTRY.register("hiding_3", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "hiding_3")));
    public static final RegistryObject<SoundEvent> HIDING_4 = REGISTRY.register("hiding_4", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "hiding_4")));
    public static final RegistryObject<SoundEvent> DRINKING = REGISTRY.register("drinking", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "drinking")));
    public static final RegistryObject<SoundEvent> SHOT_2 = REGISTRY.register("shot_2", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "shot_2")));
    public static final RegistryObject<SoundEvent> SHOT_3 = REGISTRY.register("shot_3", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "shot_3")));
    public static final RegistryObject<SoundEvent> SHOT_4 = REGISTRY.register("shot_4", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "shot_4")));
    /**
     * STEP_SOUNDS and FOOTSTEPS3 are distinct registry ids even though both are step sounds; no
     * footsteps1 or footsteps2 entry is registered.
     */
    public static final RegistryObject<SoundEvent> STEP_SOUNDS = REGISTRY.register("step_sounds", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "step_sounds")));
    public static final RegistryObject<SoundEvent> PROTO_REPTILE = REGISTRY.register("proto_reptile", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "proto_reptile")));
    public static final RegistryObject<SoundEvent> REPTILE_ROAR = REGISTRY.register("reptile_roar", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "reptile_roar")));
    public static final RegistryObject<SoundEvent> BITE_1 = REGISTRY.register("bite_1", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "bite_1")));
    /**
     * The id here is bite2 without an underscore, unlike bite_1; the sounds.json key must use this
     * exact spelling, and changing the string alters the saved id.
     */
    public static final RegistryObject<SoundEvent> BITE2 = REGISTRY.register("bite2", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "bite2")));
    /**
     * The id is used exactly as spelled here; any asset key or command reference must match it
     * letter for letter.
     */
    public static final RegistryObject<SoundEvent> UNBURRY = REGISTRY.register("unburry", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "unburry")));
    public static final RegistryObject<SoundEvent> REVERSE_AEGIS = REGISTRY.register("reverse_aegis", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "reverse_aegis")));
    public static final RegistryObject<SoundEvent> AEGIS_CABRAGE = REGISTRY.register("aegis_cabrage", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "aegis_cabrage")));
    /**
     * Both failure variants keep this spelling in the id, so lookups by name must copy it exactly.
     */
    public static final RegistryObject<SoundEvent> AEGIS_UNSUCCESSFULL_1 = REGISTRY.register("aegis_unsuccessfull_1", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "aegis_unsuccessfull_1")));
    public static final RegistryObject<SoundEvent> AEGIS_UNSUCCESSFULL_2 = REGISTRY.register("aegis_unsuccessfull_2", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "aegis_unsuccessfull_2")));
    public static final RegistryObject<SoundEvent> RATTLESNAKE = REGISTRY.register("rattlesnake", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "rattlesnake")));
    public static final RegistryObject<SoundEvent> MOTOR_EXPLOSION = REGISTRY.register("motor_explosion", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "motor_explosion")));
    public static final RegistryObject<SoundEvent> CARNIPLANT_BITE = REGISTRY.register("carniplant_bite", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "carniplant_bite")));
    public static final RegistryObject<SoundEvent> CARNIPLANT_HURT = REGISTRY.register("carniplant_hurt", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "carniplant_hurt")));
    public static final RegistryObject<SoundEvent> CARNIPLANT_DEATH = REGISTRY.register("carniplant_death", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "carniplant_death")));
    /**
     * phasmadeath and reptiledeath carry no separator while mite_death does; ids are matched
     * literally, so no naming convention can be assumed when writing the asset keys.
     */
    public static final RegistryObject<SoundEvent> PHASMADEATH = REGISTRY.register("phasmadeath", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "phasmadeath")));
    public static final RegistryObject<SoundEvent> REPTILEDEATH = REGISTRY.register("reptiledeath", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "reptiledeath")));
    public static final RegistryObject<SoundEvent> MITE_DEATH = REGISTRY.register("mite_death", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "mite_death")));
    public static final RegistryObject<SoundEvent> MITE_HIT = REGISTRY.register("mite_hit", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "mite_hit")));
    /**
     * Opening and closing are registered as two events, each resolved independently from
     * sounds.json.
     */
    public static final RegistryObject<SoundEvent> FLOWER_OPENING = REGISTRY.register("flower_opening", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "flower_opening")));
    public static final RegistryObject<SoundEvent> FLOWER_CLOSING = REGISTRY.register("flower_closing", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "flower_closing")));
    public static final RegistryObject<SoundEvent> SHOOT = REGISTRY.register("shoot", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "shoot")));
    /**
     * This is a separate event from SHOOT and the flamethrower sounds, so its audio can be defined
     * apart from the firing sound.
     */
    public static final RegistryObject<SoundEvent> NO_AMMO = REGISTRY.register("no_ammo", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "no_ammo")));
    /**
     * The three flamethrower entries share a name prefix only; the registry keeps no grouping
     * between them.
     */
    public static final RegistryObject<SoundEvent> FLAMETHROWER_RELOAD = REGISTRY.register("flamethrower_reload", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "flamethrower_reload")));
    public static final RegistryObject<SoundEvent> FLAMETHROWER_FULL = REGISTRY.register("flamethrower_full", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "flamethrower_full")));
    public static final RegistryObject<SoundEvent> FLAMETHROWER_END = REGISTRY.register("flamethrower_end", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "flamethrower_end")));
    public static final RegistryObject<SoundEvent> FOOTSTEPS3 = REGISTRY.register("footsteps3", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "footsteps3")));
    /**
     * A registry name must be unique within this DeferredRegister, and DeferredRegister rejects a
     * duplicate, so a new entry reusing an existing string such as stab fails.
     */
    public static final RegistryObject<SoundEvent> STAB = REGISTRY.register("stab", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "stab")));
    /**
     * Hurt, death and surfacing for this mob are spread over three fields; the surfacing entry is
     * declared at the end of the class.
     */
    public static final RegistryObject<SoundEvent> XENOSCORPION_DEATH = REGISTRY.register("xenoscorpion_death", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "xenoscorpion_death")));
    public static final RegistryObject<SoundEvent> XENOSCORPION_HURT = REGISTRY.register("xenoscorpion_hurt", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "xenoscorpion_hurt")));
    public static final RegistryObject<SoundEvent> ENGINE_POWER_UP = REGISTRY.register("engine_power_up", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "engine_power_up")));
    /**
     * Field names are only Java identifiers; the quoted string is what the registry stores and
     * what sounds.json and commands use.
     */
    public static final RegistryObject<SoundEvent> ROCKET_IN_THE_AIR = REGISTRY.register("rocket_in_the_air", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "rocket_in_the_air")));
    /**
     * CHARGE_1 through CHARGE_3 are three independent events, one per numbered file key.
     */
    public static final RegistryObject<SoundEvent> CHARGE_1 = REGISTRY.register("charge_1", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "charge_1")));
    public static final RegistryObject<SoundEvent> CHARGE_2 = REGISTRY.register("charge_2", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "charge_2")));
    public static final RegistryObject<SoundEvent> CHARGE_3 = REGISTRY.register("charge_3", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "charge_3")));
    public static final RegistryObject<SoundEvent> LASER_SHOOT = REGISTRY.register("laser_shoot", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "laser_shoot")));
    /**
     * The three whisper variants and the hurt and death entries below make up five separate
     * guardian events.
     */
    public static final RegistryObject<SoundEvent> GUARDIAN_WHISPERS_1 = REGISTRY.register("guardian_whispers_1", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "guardian_whispers_1")));
    public static final RegistryObject<SoundEvent> GUARDIAN_WHISPERS_2 = REGISTRY.register("guardian_whispers_2", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "guardian_whispers_2")));
    public static final RegistryObject<SoundEvent> GUARDIAN_WHISPERS_3 = REGISTRY.register("guardian_whispers_3", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "guardian_whispers_3")));
    public static final RegistryObject<SoundEvent> GUARDIAN_HURT = REGISTRY.register("guardian_hurt", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "guardian_hurt")));
    public static final RegistryObject<SoundEvent> GUARDIAN_DEATH = REGISTRY.register("guardian_death", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "guardian_death")));
    /**
     * KEPLER_DESERT and ALIEN_JUNGLE_AMBIENT are ordinary sound events like the rest; how they are
     * played is decided by the code that uses them.
     */
    public static final RegistryObject<SoundEvent> KEPLER_DESERT = REGISTRY.register("kepler_desert", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "kepler_desert")));
    public static final RegistryObject<SoundEvent> ALIEN_JUNGLE_AMBIENT = REGISTRY.register("alien_jungle_ambient", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "alien_jungle_ambient")));
    /**
     * ELECTROGUN and ELECTROGUN_AIM are separate ids, so firing and aiming sounds are defined and
     * played independently.
     */
    public static final RegistryObject<SoundEvent> ELECTROGUN = REGISTRY.register("electrogun", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "electrogun")));
    public static final RegistryObject<SoundEvent> ELECTROGUN_AIM = REGISTRY.register("electrogun_aim", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "electrogun_aim")));
    /**
     * The four electroplant entries cover hurt, strike, reward and fail as separate events under
     * one shared prefix.
     */
    public static final RegistryObject<SoundEvent> ELECTROPLANT_HURT = REGISTRY.register("electroplant_hurt", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "electroplant_hurt")));
    public static final RegistryObject<SoundEvent> ELECTROPLANT_STRIKE = REGISTRY.register("electroplant_strike", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "electroplant_strike")));
    public static final RegistryObject<SoundEvent> ELECTROPLANT_REWARD = REGISTRY.register("electroplant_reward", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "electroplant_reward")));
    public static final RegistryObject<SoundEvent> ELECTROPLANT_FAIL = REGISTRY.register("electroplant_fail", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "electroplant_fail")));
    /**
     * A new sound is added by following this pattern: a field with a unique name, the same string
     * as the ResourceLocation path under aliencraft_kepler, and a matching key in sounds.json; the
     * mod id literal is repeated in every entry and would have to change in all of them together.
     */
    public static final RegistryObject<SoundEvent> XENOSCORPION_SURFACING = REGISTRY.register("xenoscorpion_surfacing", () -> SoundEvent.m_262824_
            (new ResourceLocation("aliencraft_kepler", "xenoscorpion_surfacing")));

}
