// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: a block type: its properties, its states and default state, and the Forge hooks the mod overrides.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.HitResult;

public class Block extends BlockBehaviour implements net.minecraft.world.level.ItemLike {
    private static final List<BlockState> IDS = new ArrayList<>();
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block() {
        this(BlockBehaviour.Properties.m_284310_());
    }

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.m_61101_(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    /** A number for the state, the same each time it is asked. */
    public static int m_49956_(BlockState state) {
        // Ids are handed out here in the order states are first asked for, so they differ from
        // vanilla, where they come from the block-state registry filled as blocks register.
        if (!IDS.contains(state))
            IDS.add(state);
        return IDS.indexOf(state);
    }

    @Override
    public net.minecraft.world.item.Item m_5456_() {
        return net.minecraft.world.item.Item.f_41373_.getOrDefault(this, net.minecraft.world.item.Items.f_41852_);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    public float m_7325_() {
        return explosionResistance;
    }

    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        // Always 0 here, unlike Forge, whose default asks the fire block for the state's burn
        // odds.
        return 0;
    }

    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return new ItemStack(this);
    }

    /** Forge: a player breaks the block; it becomes the fluid that was there (none, here). */
    public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
        return level.m_7731_(pos, fluid.m_76188_(), level.m_5776_() ? 11 : 3);
    }

    @Override
    public String toString() {
        var id = net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (id == null ? "unregistered" : id) + "}";
    }
}
