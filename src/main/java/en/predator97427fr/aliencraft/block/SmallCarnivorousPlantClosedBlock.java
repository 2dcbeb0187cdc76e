/*
 * Makes a closed carnivorous plant that holds an inventory in its block entity and traps players
 * who overlap it. Trap state lives in three keys of the player's persistent data. The touch hook,
 * the server player tick and the client input event all read or mark a trap through the same
 * helpers. Each tick the server pins the trapped player to the trap's centre, and the client
 * zeroes their movement input. Placing the block schedules a tick 400 ticks later that swaps in
 * the open plant. Any change to another block releases trapped players and drops the inventory.
 */
package en.predator97427fr.aliencraft.block;

import en.predator97427fr.aliencraft.block.entity.SmallCarnivorousPlantClosedBlockEntity;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModBlocks;
import en.predator97427fr.aliencraft.procedures.SmallCarnivorousPlantClosedOnBlockRightclickedProcedure;

import net.minecraft.client.player.Input;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the game event bus so the static player-tick handler below receives events.
 */
@Mod.EventBusSubscriber(modid = "aliencraft_kepler", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SmallCarnivorousPlantClosedBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	/**
	 * 200 * 2 = 400 ticks between the plant appearing and the scheduled swap back to the open
	 * plant.
	 */
	private static final int REOPEN_DELAY_TICKS = 200 * 2;
	/**
	 * markTrapped writes all three keys and clearTrap removes all three. A trap counts only while
	 * the flag is true and the other two keys still match the world.
	 */
	private static final String TRAP_ACTIVE_TAG = "AliencraftKeplerCarnivorousTrapActive";
	private static final String TRAP_BLOCK_POS_TAG = "AliencraftKeplerCarnivorousTrapBlockPos";
	private static final String TRAP_DIMENSION_TAG = "AliencraftKeplerCarnivorousTrapDimension";

	public SmallCarnivorousPlantClosedBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56740_).m_60913_(0.4f, 10f).m_60953_(s -> 1)
				.m_60910_().m_60924_((state, world, pos) -> false));
		// The default state faces north until placement supplies a direction.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	// Lets skylight pass through the plant
	@Override
	public boolean m_7420_(BlockState state, BlockGetter world, BlockPos pos) {
		return true;
	}

	@Override
    public int m_7753_(BlockState state, BlockGetter world, BlockPos pos) {
        return 0; // Le bloc ne bloque pas la lumière
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		super.m_7926_(builder);
		builder.m_61104_(FACING);
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		// Keeps the parent's placement state and only replaces its facing with a direction derived
		// from the placement context.
		return super.m_5573_(context).m_61124_(FACING, context.m_8125_().m_122424_());
	}

	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
		return 30;
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Picking this block yields the open plant's item, not a separate closed-plant item.
		return new ItemStack(AliencraftKeplerModBlocks.CARNIVOROUS_PLANT.get());
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);

		// Only players are trapped; any other entity inside the block only gets the parent's
		// behaviour.
		if (entity instanceof Player player) {
			trapPlayer(player, pos);
		}
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);

		// Schedule the plant to reopen once it has closed.
		if (!world.m_5776_() && oldState.m_60734_() != blockstate.m_60734_()) {
			world.m_186460_(pos, this, REOPEN_DELAY_TICKS);
		}
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		// If someone removed the closed plant manually, the scheduled reopen must die
		// with it instead of replacing an empty block later.
		if (world.m_8055_(pos).m_60713_(this))
			world.m_7731_(pos, AliencraftKeplerModBlocks.CARNIVOROUS_PLANT.get().m_49966_(), 3);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The right-click procedure runs only on the server, while the result is computed from the
		// side flag on both sides.
		if (!world.m_5776_())
			SmallCarnivorousPlantClosedOnBlockRightclickedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		return InteractionResult.m_19078_(world.m_5776_());
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// Returns null when there is no block entity or it does not provide a menu.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new SmallCarnivorousPlantClosedBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Block events go to the block entity. The result is false when none is present, whatever
		// the parent returned.
		return blockEntity != null && blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// This skips state-only updates of the same block. A real replacement, including the
		// scheduled swap to the open plant, releases matching players before the inventory is
		// dropped.
		if (state.m_60734_() != newState.m_60734_()) {
			releasePlayersTrappedBy(world, pos);
			BlockEntity blockEntity = world.m_7702_(pos);

			if (blockEntity instanceof SmallCarnivorousPlantClosedBlockEntity be) {
				// Items are dropped from the block entity before the parent's removal logic runs.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
		}
		super.m_6810_(state, world, pos, newState, isMoving);
	}

	@Override
    public boolean m_7278_(BlockState pState) {
        return true;
    }

    @Override
    public int m_6782_(BlockState pState, Level world, BlockPos pos) {
        BlockEntity blockEntity = world.m_7702_(pos);
        if (blockEntity instanceof SmallCarnivorousPlantClosedBlockEntity be) {
            return AbstractContainerMenu.m_38938_(be); // Retourne le signal Redstone basé sur l'inventaire
        }
        // Returns 0 when the position holds no block entity of this plant's type.
        return 0;
    }

	@SubscribeEvent
	public static void keepTrappedPlayerStill(TickEvent.PlayerTickEvent event) {
		// Acts only in the END phase, so the pin is applied after the rest of that tick's player
		// update.
		if (event.phase != TickEvent.Phase.END)
			return;

		Player player = event.player;
		// A stored, still-valid trap is reused. Otherwise any closed plant overlapping the hitbox
		// becomes the trap, which catches overlap even on ticks when the block's own touch hook
		// did not fire.
		BlockPos trapPos = getActiveTrapPos(player);
		if (trapPos == null) {
			trapPos = findTouchingClosedPlant(player);
			if (trapPos == null)
				return;
			markTrapped(player, trapPos);
		}

		freezePlayer(player, trapPos);
	}

	private static void trapPlayer(Player player, BlockPos pos) {
		BlockPos currentTrap = getActiveTrapPos(player);
		// The tag is rewritten only when no trap is stored or it points at another plant; touching
		// the same plant again just re-pins.
		if (currentTrap == null || !currentTrap.equals(pos))
			markTrapped(player, pos);
		freezePlayer(player, pos);
	}

	private static void markTrapped(Player player, BlockPos pos) {
		CompoundTag data = player.getPersistentData();
		data.m_128379_(TRAP_ACTIVE_TAG, true);
		// The position is stored packed into a long, and the dimension as its id string, so the
		// same coordinates in another dimension never match.
		data.m_128356_(TRAP_BLOCK_POS_TAG, pos.m_121878_());
		data.m_128359_(TRAP_DIMENSION_TAG, player.m_9236_().m_46472_().m_135782_().toString());
	}

	private static BlockPos getActiveTrapPos(Player player) {
		CompoundTag data = player.getPersistentData();
		// A missing flag reads as false, so a player with no trap data returns null here.
		if (!data.m_128471_(TRAP_ACTIVE_TAG))
			return null;

		String currentDimension = player.m_9236_().m_46472_().m_135782_().toString();
		// Changing dimension while trapped clears the trap rather than pinning the player to
		// coordinates in the new level.
		if (!currentDimension.equals(data.m_128461_(TRAP_DIMENSION_TAG))) {
			clearTrap(player);
			return null;
		}

		BlockPos pos = BlockPos.m_122022_(data.m_128454_(TRAP_BLOCK_POS_TAG));
		// Once the block there is no longer a closed plant, for example after the 400-tick swap,
		// the trap is cleared and the player moves freely again.
		if (!(player.m_9236_().m_8055_(pos).m_60734_() instanceof SmallCarnivorousPlantClosedBlock)) {
			clearTrap(player);
			return null;
		}

		return pos;
	}

	private static BlockPos findTouchingClosedPlant(Player player) {
		AABB box = player.m_20191_();
		// Each side is pulled inward by 1e-7 so a hitbox that only touches a block face does not
		// count. For example, maxX 11.0 gives floor(10.9999999) = 10, not 11.
		int minX = Mth.m_14107_(box.f_82288_ + 1.0E-7D);
		int minY = Mth.m_14107_(box.f_82289_ + 1.0E-7D);
		int minZ = Mth.m_14107_(box.f_82290_ + 1.0E-7D);
		int maxX = Mth.m_14107_(box.f_82291_ - 1.0E-7D);
		int maxY = Mth.m_14107_(box.f_82292_ - 1.0E-7D);
		int maxZ = Mth.m_14107_(box.f_82293_ - 1.0E-7D);

		// The first closed plant found in iteration order is returned, so overlapping two plants
		// traps the player on only one.
		for (BlockPos pos : BlockPos.m_121976_(minX, minY, minZ, maxX, maxY, maxZ)) {
			if (player.m_9236_().m_8055_(pos).m_60734_() instanceof SmallCarnivorousPlantClosedBlock)
				return pos.m_7949_();
		}

		return null;
	}

	private static void freezePlayer(Player player, BlockPos trapPos) {
		// Horizontally centred and standing on the block's base. For example, a trap at (10, 64,
		// -3) pins to (10.5, 64.0, -2.5).
		double x = trapPos.m_123341_() + 0.5D;
		double y = trapPos.m_123342_();
		double z = trapPos.m_123343_() + 0.5D;

		// Pin the player to the centre of the trap and cancel any momentum.
		player.m_6858_(false);
		// Velocity is zeroed and the counter field reset, so no momentum carries over once the
		// trap ends.
		player.m_20256_(Vec3.f_82478_);
		player.f_19789_ = 0;
		player.m_6034_(x, y, z);
		// The second set of coordinate fields gets the same point as the position, so both copies
		// agree after the teleport.
		player.f_19854_ = x;
		player.f_19855_ = y;
		player.f_19856_ = z;
	}

	private static void releasePlayersTrappedBy(Level world, BlockPos pos) {
		// Scans every player in this level and clears only those whose packed position and
		// dimension string both match this plant.
		for (Player player : world.m_6907_()) {
			CompoundTag data = player.getPersistentData();
			if (data.m_128471_(TRAP_ACTIVE_TAG) && data.m_128454_(TRAP_BLOCK_POS_TAG) == pos.m_121878_()
					&& data.m_128461_(TRAP_DIMENSION_TAG).equals(world.m_46472_().m_135782_().toString()))
				clearTrap(player);
		}
	}

	private static void clearTrap(Player player) {
		CompoundTag data = player.getPersistentData();
		// After these removals getActiveTrapPos returns null on its first check, until a new
		// overlap marks the player again.
		data.m_128473_(TRAP_ACTIVE_TAG);
		data.m_128473_(TRAP_BLOCK_POS_TAG);
		data.m_128473_(TRAP_DIMENSION_TAG);
	}

	@Mod.EventBusSubscriber(modid = "aliencraft_kepler", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static final class ClientEvents {
		private ClientEvents() {
		}

		@SubscribeEvent
		public static void blockMovementInput(MovementInputUpdateEvent event) {
			Player player = event.getEntity();
			BlockPos trapPos = getActiveTrapPos(player);
			if (trapPos == null) {
				trapPos = findTouchingClosedPlant(player);
				if (trapPos == null)
					return;
				markTrapped(player, trapPos);
			}

			// Remove all movement intent before the player simulation runs.
			Input input = event.getInput();
			// Both axis values are zeroed and the two boolean flags cleared; the other input
			// fields keep their values.
			input.f_108566_ = 0.0F;
			input.f_108567_ = 0.0F;
			input.f_108572_ = false;
			input.f_108573_ = false;
		}
	}
}
