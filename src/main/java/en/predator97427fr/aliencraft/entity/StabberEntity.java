/*
 * Defines a ground mob that first warns nearby players and attacks only once provoked, driven by
 * three synced flags. Each server tick scans a 3-block box for an eligible player and sets the
 * intimidation flag. That flag makes a priority-2 goal freeze the mob and stare at the player,
 * while the client picks one of two animation states from the same flag and keeps a rattle sound
 * playing. Damage attempts and the player hook switch the can-attack flag on, which enables the
 * melee and targeting goals and stops wandering. A 200-tick timer started by the player hook
 * switches it off again once no player stays near the saved spot, and flags, variant, timer and
 * spot are written to and read from NBT.
 */
package en.predator97427fr.aliencraft.entity;

import en.predator97427fr.aliencraft.client.sound.StabberRattleSoundInstance;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class StabberEntity extends PathfinderMob {
    /**
     * Set to true by serverBehaviorTick while an eligible player is inside the scan box; read by
     * the warning goal, canWander and, on the client, by the two animation states.
     */
    public static final EntityDataAccessor<Boolean> DATA_intimidation = SynchedEntityData.m_135353_(StabberEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Chosen once in the spawn hook as 0, 1 or 2 and otherwise only restored from NBT; nothing
     * else in this class reads it.
     */
    public static final EntityDataAccessor<Integer> DATA_color_variants = SynchedEntityData.m_135353_(StabberEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Turned on by provoke and off only by tickAttackReset; every goal here except
     * HurtByTargetGoal checks it through canAttack.
     */
    public static final EntityDataAccessor<Boolean> DATA_can_attack = SynchedEntityData.m_135353_(StabberEntity.class, EntityDataSerializers.f_135035_);
    /**
     * animationState0 runs while the mob is intimidating and animationState2 the rest of the time,
     * so exactly one of the two is active on each client tick.
     */
    public final AnimationState animationState0 = new AnimationState();
    public final AnimationState animationState2 = new AnimationState();
    /**
     * Countdown in server ticks; zero or less means no timer is running, and the saved spot below
     * only matters while it is positive.
     */
    private int attackResetTicks;
    private double attackResetX;
    private double attackResetY;
    private double attackResetZ;
    /**
     * Assigned only in serverBehaviorTick and never saved to NBT, so after a reload it stays null
     * until the next server tick finds a player.
     */
    private net.minecraft.world.entity.player.Player warningTarget;

    /**
     * Builds the entity from the Forge spawn message using the registered STABBER type; the
     * message itself is not read.
     */
    public StabberEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(AliencraftKeplerModEntities.STABBER.get(), world);
    }

    public StabberEntity(EntityType<StabberEntity> type, Level world) {
        super(type, world);
        this.m_274367_(0.7F);
        this.f_21364_ = 8;
        this.m_21557_(false);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet makes clients create the entity through the packet constructor
        // above.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected void m_8097_() {
        // Registers the three synced entries with their defaults: not intimidating, variant 0, not
        // able to attack.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_intimidation, false);
        this.f_19804_.m_135372_(DATA_color_variants, 0);
        this.f_19804_.m_135372_(DATA_can_attack, false);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Melee attack at speed 1.2 that can start and keep running only while canAttack holds.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Reach is this mob's width squared plus the target's width; with a width of 1.0
                // and a target width of 0.6 this gives 1.6.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }

            @Override
            public boolean m_8036_() {
                return super.m_8036_() && StabberEntity.this.canAttack();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && StabberEntity.this.canAttack();
            }
        });
        // Not gated by canAttack, but any hit reaching it has already passed through provoke in
        // the damage override.
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
        // Stands still and stares at the player it is warning
        this.f_21345_.m_25352_(2, new Goal() {
            {
                // Claiming MOVE and LOOK keeps the lower-priority look and stroll goals from
                // running alongside it.
                this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
            }

            @Override
            public boolean m_8036_() {
                return StabberEntity.this.hasWarningTarget();
            }

            @Override
            public boolean m_8045_() {
                return StabberEntity.this.hasWarningTarget();
            }

            @Override
            public void m_8056_() {
                StabberEntity.this.m_21573_().m_26573_();
            }

            @Override
            public void m_8037_() {
                // Navigation is stopped on every tick, not only at start, so the mob stays put for
                // the whole warning.
                StabberEntity.this.m_21573_().m_26573_();
                net.minecraft.world.entity.player.Player target = StabberEntity.this.warningTarget;
                if (target != null) {
                    StabberEntity.this.m_21563_().m_24960_(target, 45.0F, 45.0F);
                }
            }
        });
        // Ordinary player-facing within 6 blocks; it is not gated, but the warning goal's LOOK
        // flag takes precedence while that goal runs.
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, net.minecraft.world.entity.player.Player.class, 6.0F));
        // Wandering and idle looking both stop while the mob is warning and while it is able to
        // attack.
        this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.8D) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && StabberEntity.this.canWander();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && StabberEntity.this.canWander();
            }
        });
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && StabberEntity.this.canWander();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && StabberEntity.this.canWander();
            }
        });
        // Picks players as targets only while canAttack holds, so an unprovoked mob never chooses
        // a player by itself.
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, net.minecraft.world.entity.player.Player.class, false, false) {
            @Override
            public boolean m_8036_() {
                return super.m_8036_() && StabberEntity.this.canAttack();
            }

            @Override
            public boolean m_8045_() {
                return super.m_8045_() && StabberEntity.this.canAttack();
            }
        });
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        // The sound is looked up by name in the Forge registry on each call rather than kept in a
        // field.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
    }

    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Any hit attempt provokes it, even one it is immune to
        this.provoke();
        // Damage whose direct source is a thrown potion or an area effect cloud is refused; this
        // check and the damage-type checks below each return false without reaching the base
        // handler.
        if (source.m_7640_() instanceof ThrownPotion || source.m_7640_() instanceof AreaEffectCloud) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268585_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268722_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268714_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268482_)) {
            return false;
        }
        if (source.m_276093_(DamageTypes.f_268493_) || source.m_276093_(DamageTypes.f_268641_)) {
            return false;
        }
        // Only damage that passes every check above reaches the base handling.
        return super.m_6469_(source, amount);
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
        SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
        // A first draw below 0.33 gives 0; otherwise a second, independent draw below 0.33 gives
        // 1, else 2. That works out to about 33%, 22% (0.67 × 0.33) and 45%.
        int variant = this.f_19796_.m_188500_() < 0.33D ? 0 : this.f_19796_.m_188500_() < 0.33D ? 1 : 2;
        this.setData(DATA_color_variants, variant);
        return retval;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("Dataintimidation", this.f_19804_.m_135370_(DATA_intimidation));
        compound.m_128405_("Datacolor_variants", this.f_19804_.m_135370_(DATA_color_variants));
        compound.m_128379_("Datacan_attack", this.f_19804_.m_135370_(DATA_can_attack));
        // The timer is always written but its position only while a timer runs, the same condition
        // the load method uses.
        compound.m_128405_("PatateAttackResetTicks", this.attackResetTicks);
        if (this.attackResetTicks > 0) {
            compound.m_128347_("PatateAttackResetX", this.attackResetX);
            compound.m_128347_("PatateAttackResetY", this.attackResetY);
            compound.m_128347_("PatateAttackResetZ", this.attackResetZ);
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each flag is restored only when its key is present, so a missing key keeps the default
        // registered for that entry.
        if (compound.m_128441_("Dataintimidation")) {
            this.f_19804_.m_135381_(DATA_intimidation, compound.m_128471_("Dataintimidation"));
        }
        if (compound.m_128441_("Datacolor_variants")) {
            this.f_19804_.m_135381_(DATA_color_variants, compound.m_128451_("Datacolor_variants"));
        }
        if (compound.m_128441_("Datacan_attack")) {
            this.f_19804_.m_135381_(DATA_can_attack, compound.m_128471_("Datacan_attack"));
        }
        // Read on every load; the position is read only for a positive count, mirroring the save
        // method.
        this.attackResetTicks = compound.m_128451_("PatateAttackResetTicks");
        if (this.attackResetTicks > 0) {
            this.attackResetX = compound.m_128459_("PatateAttackResetX");
            this.attackResetY = compound.m_128459_("PatateAttackResetY");
            this.attackResetZ = compound.m_128459_("PatateAttackResetZ");
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Client only: both animation states follow the synced intimidation flag in opposite
        // directions, and the rattle sound is refreshed every tick.
        if (this.m_9236_().m_5776_()) {
            this.animationState0.m_246184_(this.f_19804_.m_135370_(DATA_intimidation), this.f_19797_);
            this.animationState2.m_246184_(!this.f_19804_.m_135370_(DATA_intimidation), this.f_19797_);
            this.updateClientRattle();
        }
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        // All flag changes happen here on the server and reach clients through the synced entries.
        if (!this.m_9236_().m_5776_()) {
            this.serverBehaviorTick();
        }
    }

    @Override
    public void m_6123_(net.minecraft.world.entity.player.Player player) {
        super.m_6123_(player);
        // Only an unprovoked mob reacts, and a player whose persistent data holds a true camo
        // boolean is ignored.
        if (!this.m_9236_().m_5776_() && !this.canAttack() && !player.getPersistentData().m_128471_("camo")) {
            this.provoke();
            // When the 200 ticks run out, the reset check looks for players around where the mob
            // stands at this moment.
            this.attackResetTicks = 200;
            this.attackResetX = this.m_20185_();
            this.attackResetY = this.m_20186_();
            this.attackResetZ = this.m_20189_();
        }
    }

    private void serverBehaviorTick() {
        // The timer runs first, so if it clears can_attack on this tick, the warning scan below
        // already runs on the same tick.
        this.tickAttackReset();
        // While the mob can attack, warning is switched off and no player scan happens.
        if (this.canAttack()) {
            this.warningTarget = null;
            this.setData(DATA_intimidation, false);
            return;
        }
        double x = this.m_20185_();
        double y = this.m_20186_();
        double z = this.m_20189_();
        // The scan box reaches 3 blocks from the mob's position in each direction, a 6-block cube.
        AABB detectionBox = new AABB(x - 3.0D, y - 3.0D, z - 3.0D, x + 3.0D, y + 3.0D, z + 3.0D);
        net.minecraft.world.entity.player.Player nearest = this.findNearestPlayer(detectionBox, x, y, z);
        // A player counts only if it has no true camo flag and m_7500_ returns false for it;
        // otherwise the warning ends.
        boolean validTarget = nearest != null && !nearest.getPersistentData().m_128471_("camo") && !nearest.m_7500_();
        this.warningTarget = validTarget ? nearest : null;
        if (validTarget) {
            this.setData(DATA_intimidation, true);
        } else {
            this.setData(DATA_intimidation, false);
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void updateClientRattle() {
        // Called on every client tick through the client-only method, so ensurePlaying is expected
        // to cope with repeated calls.
        StabberRattleSoundInstance.ensurePlaying(this);
    }

    // Calms down once the timer runs out, unless a player is still near the spot where it was provoked
    private void tickAttackReset() {
        // Only the player hook starts the timer; a provoke from the damage override leaves the
        // count as it is.
        if (this.attackResetTicks <= 0) {
            return;
        }
        // Example: set to 200 by the player hook, the count reaches 0 on the 200th server tick
        // after that.
        this.attackResetTicks--;
        // The player check runs on the tick the counter reaches zero. A player within 2 blocks of
        // the saved spot keeps it able to attack for another 200 ticks.
        if (this.attackResetTicks == 0) {
            AABB box = new AABB(this.attackResetX - 2.0D, this.attackResetY - 2.0D, this.attackResetZ - 2.0D,
                    this.attackResetX + 2.0D, this.attackResetY + 2.0D, this.attackResetZ + 2.0D);
            if (!this.hasPlayerInBox(box)) {
                this.setData(DATA_can_attack, false);
            } else {
                this.attackResetTicks = 200;
            }
        }
    }

    private net.minecraft.world.entity.player.Player findNearestPlayer(AABB box, double x, double y, double z) {
        net.minecraft.world.entity.player.Player nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        // Checks every player in the level against the box and keeps the one with the smallest
        // m_20275_ value from the given point; on a tie the first one found stays. Returns null
        // when no player's bounding box touches the box.
        for (net.minecraft.world.entity.player.Player player : this.m_9236_().m_6907_()) {
            if (!player.m_20191_().m_82381_(box)) {
                continue;
            }
            double distance = player.m_20275_(x, y, z);
            if (distance < nearestDistance) {
                nearest = player;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    private boolean hasPlayerInBox(AABB box) {
        // Returns true on the first player whose bounding box touches the box; with no players in
        // the level the result is false.
        for (net.minecraft.world.entity.player.Player player : this.m_9236_().m_6907_()) {
            if (player.m_20191_().m_82381_(box)) {
                return true;
            }
        }
        return false;
    }

    private boolean canAttack() {
        return this.f_19804_.m_135370_(DATA_can_attack).booleanValue();
    }

    private void provoke() {
        // Ends any warning at once, since hasWarningTarget needs the intimidation flag, so the
        // attack goals take over from the stare goal.
        this.warningTarget = null;
        this.setData(DATA_intimidation, false);
        this.setData(DATA_can_attack, true);
    }

    private boolean canWander() {
        return !this.f_19804_.m_135370_(DATA_intimidation).booleanValue() && !this.canAttack();
    }

    private boolean hasWarningTarget() {
        // Needs the intimidation flag and a target for which m_6084_ is true and m_213877_ is
        // false, so a stale reference stops the stare goal.
        return this.f_19804_.m_135370_(DATA_intimidation).booleanValue() && this.warningTarget != null && this.warningTarget.m_6084_() && !this.warningTarget.m_213877_();
    }

    private <T> void setData(EntityDataAccessor<T> accessor, T value) {
        // Writes only when the value differs, so calls repeated every tick with the same value
        // leave the entry unchanged.
        if (!this.f_19804_.m_135370_(accessor).equals(value)) {
            this.f_19804_.m_135381_(accessor, value);
        }
    }

    public static void init() {
        // Ground spawning on the motion-blocking-no-leaves heightmap, accepted only where the
        // position's m_123342_ value is above 29; 29 itself is rejected.
        SpawnPlacements.m_21754_(AliencraftKeplerModEntities.STABBER.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) -> pos.m_123342_() > 29);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base mob attributes and sets seven values on top of them.
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22276_, 10);
        builder = builder.m_22268_(Attributes.f_22284_, 1.5D);
        builder = builder.m_22268_(Attributes.f_22281_, 6.0D);
        builder = builder.m_22268_(Attributes.f_22277_, 16.0D);
        builder = builder.m_22268_(Attributes.f_22278_, 0.1D);
        builder = builder.m_22268_(Attributes.f_22282_, 0.4D);
        return builder;
    }
}
