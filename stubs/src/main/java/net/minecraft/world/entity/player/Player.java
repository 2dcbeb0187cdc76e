// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a player: game mode, abilities, inventory (ticked), item cooldowns, experience, stats, main arm, sleeping timer, tick events.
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
        f_36080_ += (float) xp / (float) m_36323_();
        f_36079_ = net.minecraft.util.Mth.m_14045_(f_36079_ + xp, 0, Integer.MAX_VALUE);
        while (f_36080_ >= 1.0F) {
            f_36080_ = (f_36080_ - 1.0F) * (float) m_36323_();
            f_36078_++;
            f_36080_ /= (float) m_36323_();
        }
    }

    @Override
    public void m_8107_() {
        inventory.tick();
        super.m_8107_();
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public GameType gameType() {
        return gameType;
    }

    public void setGameType(GameType type) {
        this.gameType = type;
        abilities.f_35937_ = type == GameType.CREATIVE;
        abilities.f_35934_ = type == GameType.CREATIVE || type == GameType.SPECTATOR;
        abilities.f_35936_ = abilities.f_35934_;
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

    public int m_36318_() {
        return sleepCounter;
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

    public void m_5661_(Component message, boolean actionBar) {
    }
}
