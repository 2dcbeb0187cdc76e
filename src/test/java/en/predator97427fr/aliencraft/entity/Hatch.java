package en.predator97427fr.aliencraft.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.standin.Launcher;

/** Lays out ground and hatches creatures the way a player does: a spawn egg used on a block. */
final class Hatch {
	static final Block GROUND = new Block();

	private Hatch() {
	}

	/** A square of ground blocks at height y, from -r to r around (0, 0). */
	static void floor(ServerLevel level, int r, int y) {
		for (int x = -r; x <= r; x++)
			for (int z = -r; z <= r; z++)
				level.m_46597_(new BlockPos(x, y, z), GROUND.m_49966_());
	}

	/** Uses the egg on the top of the ground block, which is placed first; returns the creature that came out. */
	@SuppressWarnings("unchecked")
	static <T extends Entity> T egg(RegistryObject<Item> egg, BlockPos ground) {
		ServerPlayer player = Launcher.player();
		ServerLevel level = player.m_284548_();
		level.m_46597_(ground, GROUND.m_49966_());
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(egg.get()));
		List<Entity> before = new ArrayList<>(level.entities());
		player.m_21205_().m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false)));
		return (T) level.entities().stream().filter(e -> !before.contains(e)).findFirst().orElseThrow();
	}
}
