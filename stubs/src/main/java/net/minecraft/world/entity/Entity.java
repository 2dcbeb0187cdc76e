// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: position, size, motion (stopped by the floor only; blocks it ends up inside act on it), rotation, ticking (position += motion), riding, sprinting, sneaking, saving, fire, names, persistent data.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID f_19820_;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private RemovalReason removalReason;
    private Component customName;
    private boolean silent;
    private boolean noGravity;
    private boolean sprinting;
    /** Starts at minus the fire-immune ticks (1), so a first lightning strike sets fire. */
    private int remainingFireTicks = -1;
    private CompoundTag persistentData;
    protected boolean f_19861_;
    public final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public double f_19854_;
    public double f_19855_;
    public double f_19856_;
    public float f_19859_;
    public float f_19860_;
    public float f_19789_;
    public boolean f_19864_;
    public boolean f_19812_;
    public int f_19802_;
    protected final net.minecraft.network.syncher.SynchedEntityData f_19804_;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private boolean shiftKeyDown;

    @FunctionalInterface
    public interface MoveFunction {
        void accept(Entity entity, double x, double y, double z);
    }

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19820_ = Mth.m_216261_(f_19796_);
        m_6034_(0.0D, 0.0D, 0.0D);
        this.f_19804_ = new net.minecraft.network.syncher.SynchedEntityData(this);
        m_8097_();
    }

    protected void m_8097_() {
    }

    public net.minecraft.network.syncher.SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public int m_19879_() {
        return id;
    }

    public void m_20234_(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return f_19820_;
    }

    public void m_20084_(UUID uuid) {
        this.f_19820_ = uuid;
    }

    // ---- position and movement
    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274561_(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    public ChunkPos m_146902_() {
        return new ChunkPos(m_20183_());
    }

    public int m_146903_() {
        return Mth.m_14107_(position.f_82479_);
    }

    public int m_146907_() {
        return Mth.m_14107_(position.f_82481_);
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        float w = m_20205_() / 2.0F;
        bb = new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6027_(double x, double y, double z) {
        m_7678_(x, y, z, yRot, xRot);
    }

    public void m_6021_(double x, double y, double z) {
        m_6027_(x, y, z);
    }

    public void m_20219_(Vec3 pos) {
        m_6027_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        f_19854_ = x;
        f_19855_ = y;
        f_19856_ = z;
        m_146922_(yaw);
        m_146926_(pitch);
        f_19859_ = yaw;
        f_19860_ = pitch;
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yaw) {
        this.yRot = yaw;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float pitch) {
        this.xRot = pitch;
    }

    protected void m_19915_(float yaw, float pitch) {
        m_146922_(yaw % 360.0F);
        m_146926_(pitch % 360.0F);
    }

    /** Turns to face the point from the anchor (feet or eyes). */
    public void m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor.m_90377_(this);
        double dx = target.f_82479_ - from.f_82479_;
        double dy = target.f_82480_ - from.f_82480_;
        double dz = target.f_82481_ - from.f_82481_;
        m_146926_(Mth.m_14177_((float) -(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * (180.0D / Math.PI))));
        m_146922_(Mth.m_14177_((float) (Mth.m_14136_(dz, dx) * (180.0D / Math.PI)) - 90.0F));
        f_19860_ = m_146909_();
        f_19859_ = m_146908_();
    }

    public Vec3 m_20318_(float partialTick) {
        return new Vec3(Mth.m_14139_(partialTick, f_19854_, position.f_82479_), Mth.m_14139_(partialTick, f_19855_, position.f_82480_), Mth.m_14139_(partialTick, f_19856_, position.f_82481_));
    }

    public Vec3 m_20299_(float partialTick) {
        return m_20318_(partialTick).m_82520_(0.0D, m_20192_(), 0.0D);
    }

    public Vec3 m_20154_() {
        return Vec3.m_82498_(xRot, yRot);
    }

    public Vec3 m_20252_(float partialTick) {
        // Uses the current rotation only; the game blends the previous and current rotation by the
        // partial tick.
        return m_20154_();
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public AABB m_20191_() {
        return bb;
    }

    public AABB m_6921_() {
        return bb;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.m_20680_();
    }

    public float m_20205_() {
        return m_6972_(Pose.STANDING).f_20377_;
    }

    public float m_20206_() {
        return m_6972_(Pose.STANDING).f_20378_;
    }

    public void m_6210_() {
        m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
    }

    public void m_274367_(float maxUpStep) {
    }

    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    public double m_20188_() {
        return position.f_82480_ + m_20192_();
    }

    public Vec3 m_146892_() {
        return new Vec3(position.f_82479_, m_20188_(), position.f_82481_);
    }

    public boolean m_20096_() {
        return f_19861_;
    }

    public double m_20280_(Entity other) {
        return position.m_82557_(other.position);
    }

    public double m_20275_(double x, double y, double z) {
        return position.m_82531_(x, y, z);
    }

    // ---- ticking
    public void m_8119_() {
        m_6075_();
    }

    public void m_6075_() {
        f_19854_ = position.f_82479_;
        f_19855_ = position.f_82480_;
        f_19856_ = position.f_82481_;
        f_19859_ = yRot;
        f_19860_ = xRot;
        // Burning only counts down here, with no damage; the game hurts a burning entity every 20
        // ticks and lowers fire-immune ones 4 ticks at a time.
        if (remainingFireTicks > 0)
            remainingFireTicks--;
        f_19797_++;
    }

    /**
     * Moves by the given motion; the only collision is with the floor: moving down onto a block
     * stops on its top, on the ground, with no more vertical motion. Then the blocks it is inside act on it.
     */
    public void m_6478_(MoverType type, Vec3 motion) {
        double y = position.f_82480_ + motion.f_82480_;
        f_19861_ = false;
        if (motion.f_82480_ <= 0.0D) {
            // Only the column under the centre is tested, so an entity whose centre hangs past an
            // edge falls, where the game would hold it on any block under its box.
            int x = Mth.m_14107_(position.f_82479_ + motion.f_82479_);
            int z = Mth.m_14107_(position.f_82481_ + motion.f_82481_);
            for (int by = Mth.m_14107_(position.f_82480_ - 1.0E-4D); by >= Mth.m_14107_(y) - 1; by--) {
                BlockPos below = new BlockPos(x, by, z);
                if (by + 1 >= y - 1.0E-7D && !level.m_8055_(below).m_60812_(level, below).m_83281_()) {
                    y = by + 1;
                    f_19861_ = true;
                    m_20334_(deltaMovement.f_82479_, 0.0D, deltaMovement.f_82481_);
                    break;
                }
            }
        }
        m_6034_(position.f_82479_ + motion.f_82479_, y, position.f_82481_ + motion.f_82481_);
        m_20101_();
    }

    protected void m_20101_() {
        AABB box = m_20191_();
        for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(box.f_82288_ + 1.0E-7D), Mth.m_14107_(box.f_82289_ + 1.0E-7D), Mth.m_14107_(box.f_82290_ + 1.0E-7D),
                Mth.m_14107_(box.f_82291_ - 1.0E-7D), Mth.m_14107_(box.f_82292_ - 1.0E-7D), Mth.m_14107_(box.f_82293_ - 1.0E-7D))) {
            net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
            state.m_60734_().m_7892_(state, level, pos, this);
        }
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public net.minecraft.world.damagesource.DamageSources m_269291_() {
        return level.m_269111_();
    }

    /** Whether the block at the eyes is not air. */
    public boolean m_5830_() {
        // Any non-air block at the eyes counts, even a flower, while the game asks whether a
        // suffocating block's collision shape meets a small box around the eyes.
        return !level.m_8055_(BlockPos.m_274561_(position.f_82479_, m_20188_(), position.f_82481_)).m_60795_();
    }

    /** The stand-in has no fluids. */
    public boolean m_20069_() {
        return false;
    }

    public boolean m_20077_() {
        return false;
    }

    public boolean m_6094_() {
        return false;
    }

    /** The stand-in does not push entities apart. */
    public void m_7334_(Entity entity) {
    }

    public boolean m_6063_() {
        return true;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public void m_6123_(net.minecraft.world.entity.player.Player player) {
    }

    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    protected void m_7355_(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {
    }

    public net.minecraft.sounds.SoundSource m_5720_() {
        return net.minecraft.sounds.SoundSource.NEUTRAL;
    }

    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> m_5654_() {
        return net.minecraftforge.network.NetworkHooks.getEntitySpawningPacket(this);
    }

    // ---- riding
    public Entity m_20202_() {
        return vehicle;
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    public Entity m_146895_() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public Entity m_20201_() {
        Entity root = this;
        while (root.vehicle != null)
            root = root.vehicle;
        return root;
    }

    public boolean m_20363_(Entity other) {
        return m_20201_() == other.m_20201_();
    }

    public boolean m_20329_(Entity vehicle) {
        return m_7998_(vehicle, false);
    }

    /** Gets on (off its old vehicle first), unless it rides it already, would ride itself, or (not forced) the vehicle refuses. */
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this.vehicle)
            return false;
        for (Entity e = vehicle; e != null; e = e.vehicle)
            if (e == this)
                return false;
        // Sneaking riders may mount here; the game's own rider check also refuses an entity that
        // is sneaking or still in its boarding cooldown.
        if (!force && !vehicle.m_7310_(this))
            return false;
        m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            Entity old = vehicle;
            vehicle = null;
            old.m_20351_(this);
        }
    }

    protected boolean m_7310_(Entity passenger) {
        return passengers.isEmpty();
    }

    protected void m_20351_(Entity passenger) {
        passengers.remove(passenger);
    }

    public double m_6048_() {
        return m_20206_() * 0.75D;
    }

    /** Puts the passenger on top: at the vehicle's x and z, the riding offset above its feet. */
    protected void m_19956_(Entity passenger, MoveFunction move) {
        // The passenger's own riding offset is not added, as the game adds it to this height.
        if (passengers.contains(passenger))
            move.accept(passenger, m_20185_(), m_20186_() + m_6048_(), m_20189_());
    }

    public final void m_7332_(Entity passenger) {
        m_19956_(passenger, Entity::m_6034_);
    }

    /** Forge: whether the rider sits. */
    public boolean shouldRiderSit() {
        return true;
    }

    /** A passenger's tick: no motion of its own, then its vehicle places it. */
    public void rideTick() {
        m_20256_(Vec3.f_82478_);
        m_8119_();
        if (vehicle != null)
            vehicle.m_7332_(this);
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean down) {
        this.shiftKeyDown = down;
    }

    // ---- removal
    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    /** Removed for good (killed, discarded) it gets off its vehicle; its passengers always get off. */
    public void m_142687_(RemovalReason reason) {
        if (removalReason == null)
            removalReason = reason;
        if (reason == RemovalReason.KILLED || reason == RemovalReason.DISCARDED)
            m_8127_();
        m_20197_().forEach(Entity::m_8127_);
    }

    public void m_146912_() {
        removalReason = null;
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    // ---- names, flags
    public void m_6593_(Component name) {
        this.customName = name;
    }

    public Component m_7770_() {
        return customName;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    /**
     * Does nothing here; the game keeps this flag in the synced entity data.
     */
    public void m_20340_(boolean visible) {
    }

    public Component m_7755_() {
        // Without a custom name this is the literal type id, not the translated type name the game
        // gives.
        return customName != null ? customName : Component.m_237113_(String.valueOf(EntityType.m_20613_(type)));
    }

    public boolean m_20067_() {
        return silent;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }


    public boolean m_5825_() {
        return type.m_20672_();
    }

    public Component m_5446_() {
        return m_7755_();
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_6128_() {
        return type.m_20672_();
    }

    // ---- fire
    public void m_20254_(int seconds) {
        // Fire protection does not shorten the time here, as it does for living entities in the
        // game.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks)
            remainingFireTicks = ticks;
    }

    public void m_7311_(int ticks) {
        this.remainingFireTicks = ticks;
    }

    public int m_20094_() {
        return remainingFireTicks;
    }

    public boolean m_6060_() {
        return remainingFireTicks > 0 && !m_5825_();
    }

    public boolean m_6051_() {
        return m_6060_();
    }

    public void m_20095_() {
        remainingFireTicks = 0;
    }

    // ---- damage
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6673_(DamageSource source) {
        // Only removal protects here; the game also spares entities marked invulnerable, save from
        // bypassing damage, and fire-immune ones from fire damage.
        return m_213877_();
    }

    public void m_8038_(net.minecraft.server.level.ServerLevel level, LightningBolt bolt) {
        ++remainingFireTicks;
        if (remainingFireTicks == 0)
            m_20254_(8);
        // Always 5 damage here, while the game takes the bolt's own damage value, 5 unless set
        // otherwise.
        m_6469_(level.m_269111_().m_269548_(), 5.0F);
    }

    // ---- sound
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent)
            level.recordSound(this, position, sound, volume, pitch);
    }

    // ---- data
    public CompoundTag getPersistentData() {
        if (persistentData == null)
            persistentData = new CompoundTag();
        return persistentData;
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        // The layout differs from the game's: position and motion are compounds keyed 0 to 2, not
        // double lists, rotation is Yaw and Pitch instead of a Rotation list, and the name is
        // plain text, not JSON.
        tag.m_128365_("Pos", doubles(position.f_82479_, position.f_82480_, position.f_82481_));
        tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
        tag.m_128350_("Yaw", yRot);
        tag.m_128350_("Pitch", xRot);
        tag.m_128362_("UUID", f_19820_);
        tag.m_128405_("Fire", remainingFireTicks);
        if (customName != null)
            tag.m_128359_("CustomName", customName.getString());
        if (silent)
            tag.m_128379_("Silent", true);
        if (noGravity)
            tag.m_128379_("NoGravity", true);
        if (persistentData != null)
            tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    public boolean m_20223_(CompoundTag tag) {
        // Any removal blocks saving here and passengers save on their own; in the game an entity
        // unloaded to its chunk still saves, and a passenger is saved only with its vehicle.
        if (m_213877_())
            return false;
        tag.m_128359_("id", String.valueOf(EntityType.m_20613_(type)));
        m_20240_(tag);
        return true;
    }

    public void m_20258_(CompoundTag tag) {
        CompoundTag pos = tag.m_128469_("Pos");
        m_7678_(pos.m_128459_("0"), pos.m_128459_("1"), pos.m_128459_("2"), tag.m_128457_("Yaw"), tag.m_128457_("Pitch"));
        CompoundTag motion = tag.m_128469_("Motion");
        m_20334_(motion.m_128459_("0"), motion.m_128459_("1"), motion.m_128459_("2"));
        if (tag.m_128403_("UUID"))
            f_19820_ = tag.m_128342_("UUID");
        remainingFireTicks = tag.m_128451_("Fire");
        if (tag.m_128441_("CustomName"))
            customName = Component.m_237113_(tag.m_128461_("CustomName"));
        silent = tag.m_128471_("Silent");
        noGravity = tag.m_128471_("NoGravity");
        if (tag.m_128441_("ForgeData"))
            persistentData = tag.m_128469_("ForgeData").m_6426_();
        m_7378_(tag);
    }

    private static CompoundTag doubles(double a, double b, double c) {
        CompoundTag t = new CompoundTag();
        t.m_128347_("0", a);
        t.m_128347_("1", b);
        t.m_128347_("2", c);
        return t;
    }

    protected void m_7380_(CompoundTag tag) {
    }

    protected void m_7378_(CompoundTag tag) {
    }

    public ResourceLocation typeId() {
        return EntityType.m_20613_(type);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + typeId() + " #" + id + " at " + position + "]";
    }
}
