/*
 * Checks how sleeping moves world time. Sleeping in Kepler sets both Kepler and the overworld to
 * one later time, while sleeping in the overworld leaves Kepler's time running normally.
 */
package en.predator97427fr.aliencraft;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class KeplerSleepHandlerTest {
	@Test
	void sleepingInKeplerSetsTheOverworldTime() {
		ServerPlayer player = TestWorld.reset();
		TestWorld.kepler().m_8615_(30000L);
		TestWorld.overworld().m_8615_(5000L);
		player.m_5802_(new BlockPos(0, 64, 0));
		Launcher.tick(101);
		// From 30000 the next multiple of 24000 is 48000, and the overworld at 5000 ends at that
		// same value.
		assertEquals(48000L, TestWorld.kepler().m_46468_());
		assertEquals(48000L, TestWorld.overworld().m_46468_());
		assertFalse(player.m_5803_());

		player.m_8999_(TestWorld.overworld(), 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		TestWorld.kepler().m_8615_(1000L);
		player.m_5802_(new BlockPos(0, 64, 0));
		Launcher.tick(101);
		assertEquals(72000L, TestWorld.overworld().m_46468_());
		// 1000 plus the 101 ticks run gives 1101, so Kepler only ticked on.
		assertEquals(1101L, TestWorld.kepler().m_46468_());
	}
}
