/*
 * Helpers shared by the item tests. reset returns the Kepler test player in a known state. hold
 * puts a new stack in slot 0 and returns that same instance, so tests can watch its damage, count
 * and tags. use, spawn and sound wrap the item use, a command spawn and the played-sound log.
 */
package en.predator97427fr.aliencraft.item;

import en.predator97427fr.aliencraft.TestWorld;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.standin.Launcher;

/** The player of TestWorld.reset with empty hands, no item in use, no cooldown left and no blocks around. */
final class Hands {
	private Hands() {
	}

	static ServerPlayer reset() {
		ServerPlayer player = TestWorld.reset();
		player.m_5810_();
		player.m_6858_(false);
		player.setMainArm(net.minecraft.world.entity.HumanoidArm.RIGHT);
		for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++)
			player.m_150109_().m_6836_(slot, ItemStack.f_41583_);
		// Selects slot 0, the slot hold fills, so the stack under test is the one in the main
		// hand.
		player.m_150109_().f_35977_ = 0;
		TestWorld.kepler().shared().blocks.clear();
		Minecraft.m_91087_().f_91066_.f_92095_.m_7249_(false);
		// 41 ticks let cooldowns set by an earlier test run out.
		Launcher.tick(41);
		return player;
	}

	static ItemStack hold(ServerPlayer player, Item item) {
		ItemStack stack = new ItemStack(item);
		player.m_150109_().m_6836_(0, stack);
		return stack;
	}

	static InteractionResult use(Player player, Item item) {
		// Calls the item's use directly with the main hand and returns only the interaction
		// result.
		return item.m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).m_19089_();
	}

	static ResourceLocation sound(int index) {
		// Indexes the level's played-sound log. Tests take the log's size before an action and
		// pass it here to read the first new sound.
		return TestWorld.kepler().playedSounds().get(index).sound().m_11660_();
	}

	static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		// Spawns with MobSpawnType.COMMAND. In KeplerNaturalSpawnManagerTest, a zombie spawned
		// with that type survives the storm purge.
		return type.m_262496_(TestWorld.kepler(), BlockPos.m_274561_(x, y, z), net.minecraft.world.entity.MobSpawnType.COMMAND);
	}
}
