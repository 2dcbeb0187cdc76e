// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a stack: item, count, tag; damage kept in the tag as the game does.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    public void m_41774_(int amount) {
        m_41769_(-amount);
    }

    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    public ItemStack m_41777_() {
        if (m_41619_())
            return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null)
            copy.tag = tag.m_6426_();
        return copy;
    }

    /** Takes up to the amount off this stack, as a new stack. */
    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack part = m_255036_(taken);
        m_41774_(taken);
        return part;
    }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    public ItemStack m_41671_(Level level, LivingEntity entity) {
        return m_41720_().m_5922_(this, level, entity);
    }

    public int m_41779_() {
        return m_41720_().m_8105_(this);
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return ((net.minecraftforge.registries.ForgeRegistry<Item>) net.minecraftforge.registries.ForgeRegistries.ITEMS).tag(tag).contains(m_41720_());
    }

    /** Forge: the armour tick of the stack's item. */
    public void onArmorTick(Level level, Player player) {
        m_41720_().onArmorTick(this, level, player);
    }

    public ItemStack m_255036_(int count) {
        ItemStack copy = m_41777_();
        if (!copy.m_41619_())
            copy.m_41764_(count);
        return copy;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null)
            tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    public int m_41776_() {
        return m_41720_().m_41462_();
    }

    public boolean m_41763_() {
        // The Unbreakable tag is not read here; the game counts a stack carrying it as not
        // damageable.
        return !m_41619_() && m_41720_().m_41462_() > 0;
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    /** Damages the stack unless the holder is a creative player; a stack worn out shrinks by one. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game, this runs on the client side too, skips Unbreaking and the item's own
        // damage hook, and awards no broken-item stat.
        if (!m_41763_() || (entity instanceof Player p && p.m_150110_().f_35937_))
            return;
        int damage = m_41773_() + amount;
        m_41721_(damage);
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    public net.minecraft.world.InteractionResult m_41661_(net.minecraft.world.item.context.UseOnContext context) {
        return m_41720_().m_6225_(context);
    }

    /** Damages the stack by the amount; true when that wears it out. A creative player's stack is spared. */
    public boolean m_220157_(int amount, net.minecraft.util.RandomSource random, net.minecraft.server.level.ServerPlayer player) {
        // The game's version has no creative check, which lives in its caller, and lets Unbreaking
        // cancel some of the damage; here the random source is unused and the full amount always
        // lands.
        if (!m_41763_() || (player != null && player.m_150110_().f_35937_))
            return false;
        m_41721_(m_41773_() + amount);
        return m_41773_() >= m_41776_();
    }

    public boolean m_41790_() {
        return tag != null && tag.m_128441_("Enchantments");
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
