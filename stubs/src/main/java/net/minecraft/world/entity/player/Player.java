// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a player: game mode, abilities, profile, luck, food, inventory ticking, item cooldowns, experience, stats, main arm, sleeping timer, tick events, touching and interacting with entities.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    static {
        net.minecraft.world.entity.ai.attributes.DefaultAttributes.put(EntityType.f_20532_, m_36340_().m_22265_());
    }

    private GameType gameType = GameType.SURVIVAL;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory(this);
    private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();
    private final ItemCooldowns cooldowns = createItemCooldowns();
    private final java.util.Map<net.minecraft.stats.Stat<?>, Integer> stats = new java.util.HashMap<>();
    private net.minecraft.world.entity.HumanoidArm mainArm = net.minecraft.world.entity.HumanoidArm.RIGHT;
    public final net.minecraft.world.inventory.InventoryMenu f_36095_ = new net.minecraft.world.inventory.InventoryMenu();
    public net.minecraft.world.inventory.AbstractContainerMenu f_36096_ = f_36095_;
    public int f_36078_;
    public int f_36079_;
    public float f_36080_;
    private int sleepCounter;
    private final String name;

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public net.minecraft.world.item.ItemStack m_6844_(net.minecraft.world.entity.EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(net.minecraft.world.entity.EquipmentSlot slot, net.minecraft.world.item.ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    public boolean m_36391_(boolean canAlwaysEat) {
        return abilities.f_35934_ || canAlwaysEat || foodData.m_38721_();
    }

    @Override
    public net.minecraft.world.item.ItemStack m_5584_(Level level, net.minecraft.world.item.ItemStack stack) {
        // Eating here only adds the food's nutrition and saturation; the game's eat also awards
        // the item-used stat and plays the burp sound.
        net.minecraft.world.food.FoodProperties food = stack.m_41720_().m_41473_();
        if (food != null)
            foodData.m_38707_(food.m_38744_(), food.m_38745_());
        return super.m_5584_(level, stack);
    }

    protected ItemCooldowns createItemCooldowns() {
        return new ItemCooldowns();
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public void m_36246_(net.minecraft.stats.Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public int stat(net.minecraft.stats.Stat<?> stat) {
        return stats.getOrDefault(stat, 0);
    }

    @Override
    public net.minecraft.world.entity.HumanoidArm m_5737_() {
        return mainArm;
    }

    public void setMainArm(net.minecraft.world.entity.HumanoidArm arm) {
        mainArm = arm;
    }

    public int m_36323_() {
        return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }

    /** Adds experience points; each full bar is a level, the rest carries into the next bar. */
    public void m_6756_(int xp) {
        // Negative points leave the progress below zero here, where the game drops levels instead;
        // this stub also posts no Forge XpChange event and adds nothing to the score.
        f_36080_ += (float) xp / (float) m_36323_();
        f_36079_ = net.minecraft.util.Mth.m_14045_(f_36079_ + xp, 0, Integer.MAX_VALUE);
        while (f_36080_ >= 1.0F) {
            f_36080_ = (f_36080_ - 1.0F) * (float) m_36323_();
            f_36078_++;
            f_36080_ /= (float) m_36323_();
        }
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public GameType gameType() {
        return gameType;
    }

    public void setGameType(GameType type) {
        this.gameType = type;
        // Only the instant-build and invulnerable flags follow the mode here; the game's game-mode
        // update also sets may-fly, flying and may-build.
        abilities.f_35937_ = type == GameType.CREATIVE;
        abilities.f_35934_ = type == GameType.CREATIVE || type == GameType.SPECTATOR;
    }

    public boolean m_7500_() {
        return gameType == GameType.CREATIVE;
    }

    @Override
    public boolean m_5833_() {
        return gameType == GameType.SPECTATOR;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        // This stub checks ability invulnerability here and reads no game rules; the game makes
        // that check in hurt, and its isInvulnerableTo looks at the drowning, fall, fire and
        // freeze damage game rules.
        return super.m_6673_(source) || (abilities.f_35934_ && !source.m_269533_(DamageTypeTags.f_268738_));
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public String getScoreboardName() {
        return name;
    }

    public boolean m_36317_() {
        return m_5803_() && sleepCounter >= 100;
    }

    @Override
    public void m_5796_() {
        super.m_5796_();
        sleepCounter = 0;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        if (m_5803_() && sleepCounter < 100)
            sleepCounter++;
        cooldowns.tick();
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** AI step: the inventory ticks (its stacks, worn armour), the entity moves, then it touches every entity within the box grown by (1, 0.5, 1). */
    @Override
    public void m_8107_() {
        inventory.m_36068_();
        super.m_8107_();
        if (m_21223_() > 0.0F && !m_5833_())
            for (net.minecraft.world.entity.Entity e : m_9236_().m_45933_(this, m_20191_().m_82377_(1.0D, 0.5D, 1.0D)))
                if (!e.m_213877_())
                    e.m_6123_(this);
    }

    public net.minecraft.world.InteractionResult m_36157_(net.minecraft.world.entity.Entity entity, net.minecraft.world.InteractionHand hand) {
        return m_5833_() ? net.minecraft.world.InteractionResult.PASS : entity.m_6096_(this, hand);
    }

    public com.mojang.authlib.GameProfile m_36316_() {
        return new com.mojang.authlib.GameProfile(m_20148_());
    }

    public float m_36336_() {
        return (float) m_21133_(Attributes.f_22286_);
    }

    public void m_5661_(Component message, boolean actionBar) {
    }
}
