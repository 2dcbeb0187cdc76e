// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: what every block shares: its properties and the hooks the level calls (place, remove, scheduled tick, entity inside, use).
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    protected final float explosionResistance;

    protected BlockBehaviour(Properties properties) {
        this.f_60439_ = properties;
        this.explosionResistance = properties.explosionResistance;
    }

    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return !f_60439_.hasCollision;
    }

    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
        return f_60439_.hasCollision ? 15 : 0;
    }

    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Any colliding block is a full cube here, unlike vanilla, which returns the state's own
        // shape.
        return f_60439_.hasCollision ? Shapes.m_83144_() : Shapes.m_83040_();
    }

    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }

    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }

    public boolean m_6724_(BlockState state) {
        return false;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
    }

    /** Drops the block entity when the block itself changes. */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        if (this instanceof EntityBlock && !newState.m_60713_(state.m_60734_()))
            level.m_46747_(pos);
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return null;
    }

    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) {
        return false;
    }

    public boolean m_7278_(BlockState state) {
        return false;
    }

    public int m_6782_(BlockState state, Level level, BlockPos pos) {
        return 0;
    }

    public static class Properties {
        SoundType soundType = SoundType.f_56742_;
        float destroyTime;
        float explosionResistance;
        boolean forceSolidOn;
        boolean hasCollision = true;
        /**
         * Every state conducts redstone by default here, unlike vanilla, whose default asks
         * whether the collision shape is a full block.
         */
        StatePredicate isRedstoneConductor = (state, level, pos) -> true;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_60918_(SoundType sound) {
            soundType = sound;
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        /**
         * The correct-tool flag is ignored here, unlike vanilla, which stores it so drops need the
         * right tool.
         */
        public Properties m_60999_() {
            return this;
        }

        public Properties m_278183_() {
            return this;
        }

        public Properties m_280606_() {
            forceSolidOn = true;
            return this;
        }

        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }

        /**
         * The light function is ignored here, unlike vanilla, which keeps it to set each state's
         * light level.
         */
        public Properties m_60953_(ToIntFunction<BlockState> light) {
            return this;
        }

        public Properties m_60924_(StatePredicate predicate) {
            isRedstoneConductor = predicate;
            return this;
        }
    }

    @FunctionalInterface
    public interface StatePredicate {
        boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
    }
}
