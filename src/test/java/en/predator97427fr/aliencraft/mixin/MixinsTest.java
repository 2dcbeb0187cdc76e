/*
 * Calls the two mixin handlers directly by reflection, on empty anonymous subclasses of the mixin
 * classes, with the shared Minecraft client supplying the camera, fog, GUI tick and player state.
 * The terrain test feeds a list of fake render sections to the redirect that replaces the
 * renderer's list iterator, and compares what the iterator yields before a storm, at its start and
 * in full storm. The heart test draws single hearts through the inject handler into a recording
 * GuiGraphics and reads back the one blit it made, or null when it left vanilla to draw.
 */
package en.predator97427fr.aliencraft.mixin;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModMobEffects;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.chunk.ChunkRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.GameType;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Each mixin's handler called as the applied mixin would call it, with the client's state. */
class MixinsTest {
	private final Minecraft mc = Minecraft.m_91087_();

	@Test
	void stormCullsTerrainSectionsBeyondTheFogKeepingTheDirection() throws Exception {
		TestWorld.reset().m_143403_(GameType.CREATIVE);
		// The redirect takes the list and a start index and returns the iterator the renderer
		// walks, so culling happens during iteration and the list itself stays whole for the later
		// calls.
		Method redirect = LevelRendererMixin.class.getDeclaredMethod("aliencraftKepler$filterStormHiddenChunks", ObjectArrayList.class, int.class);
		redirect.setAccessible(true);
		LevelRendererMixin renderer = new LevelRendererMixin() {
		};
		ObjectArrayList<Object> sections = new ObjectArrayList<>();
		// Five sections at horizontal distances of 32, 48, about 45 (with a height of 64), 192 and
		// 208 blocks from the origin; each wraps only a RenderChunk built at that origin.
		for (BlockPos origin : List.of(new BlockPos(0, 0, 32), new BlockPos(48, 0, 0), new BlockPos(32, 64, 32), new BlockPos(192, 0, 0), new BlockPos(208, 0, 0)))
			sections.add((RenderChunkInfoAccessor) () -> new ChunkRenderDispatcher.RenderChunk(origin));
		// Rendering once sets the camera and fog state that the redirect reads; before any storm
		// nothing is culled.
		mc.f_91063_.renderLevel();
		assertEquals(sections, drawn((ObjectListIterator<?>) redirect.invoke(renderer, sections, 0)));
		// At the storm's start: the render distance of 12 chunks + 16 = 208 from the camera, horizontally.
		Launcher.command("keplerstorm start");
		assertEquals(sections.subList(0, 4), drawn((ObjectListIterator<?>) redirect.invoke(renderer, sections, 0)));
		// In full storm: the desert fog of 40 + 16.
		TestWorld.kepler().shared().gameTime += 200;
		Launcher.tick(1);
		mc.f_91063_.renderLevel();
		assertEquals(List.of(sections.get(0), sections.get(2)), drawn((ObjectListIterator<?>) redirect.invoke(renderer, sections, 0)));
		// A start index equal to the size puts the iterator at the end, and walking back with
		// previous() must yield the kept sections in reverse order, then stop.
		ObjectListIterator<?> reverse = (ObjectListIterator<?>) redirect.invoke(renderer, sections, sections.size());
		assertSame(sections.get(2), reverse.previous());
		assertSame(sections.get(0), reverse.previous());
		assertFalse(reverse.hasPrevious());
	}

	/**
	 * Collects what the iterator still yields from its current position.
	 */
	private static List<Object> drawn(ObjectListIterator<?> iterator) {
		List<Object> out = new ArrayList<>();
		iterator.forEachRemaining(out::add);
		return out;
	}

	@Test
	void plagueHeartsReplaceAllButAbsorptionHearts() throws Exception {
		ServerPlayer player = TestWorld.reset();
		// Without the plague the handler draws nothing and leaves the call uncancelled.
		assertNull(heart(Gui.HeartType.NORMAL, false, false));
		player.m_7292_(new MobEffectInstance(AliencraftKeplerModMobEffects.KEPLER_PLAGUE.get(), 1200));
		Launcher.tick(1);
		// Above 4 health each heart drops 0 or 1 px, by the GUI ticks and its x.
		Set<Integer> ys = new TreeSet<>();
		// Each round moves x by 8 and advances the GUI ticks, and the offset must equal nextInt(2)
		// of a Random seeded from both, so the 20 rounds show both 20 and 21.
		for (int i = 0; i < 20; i++, Launcher.tick(1)) {
			int y = heart(10 + i * 8, Gui.HeartType.NORMAL, false, false).y();
			assertEquals(20 + new Random(mc.f_91065_.m_93079_() * 312871L + 10 + i * 8).nextInt(2), y);
			ys.add(y);
		}
		assertEquals(Set.of(20, 21), ys);

		// At 4 health the hearts stay at y = 20 and use 9 by 9 plague textures from u, v 0, 0; a
		// poisoned type is replaced too, and the half and blinking flags pick the texture name.
		player.m_21153_(4.0F);
		Launcher.tick(1);
		assertEquals(new GuiGraphics.Blit(texture("plague_full"), 10, 20, 0, 0, 9, 9, 9, 9), heart(Gui.HeartType.NORMAL, false, false));
		assertEquals(texture("plague_half"), heart(Gui.HeartType.POISIONED, false, true).texture());
		assertEquals(texture("plague_half_blinking"), heart(Gui.HeartType.NORMAL, true, true).texture());
		// The handler draws containers itself from the vanilla icon sheet, at the row passed in
		// (45) and u 16, or u 25 when blinking; absorbing hearts are left to vanilla.
		assertEquals(new GuiGraphics.Blit(new net.minecraft.resources.ResourceLocation("textures/gui/icons.png"), 10, 20, 16, 45, 9, 9, 256, 256), heart(Gui.HeartType.CONTAINER, false, false));
		assertEquals(25.0F, heart(Gui.HeartType.CONTAINER, true, false).u());
		assertNull(heart(Gui.HeartType.ABSORBING, false, false));

		// Hurt: it flashes while the hurt time over 3 is odd.
		player.m_6469_(player.m_9236_().m_269111_().m_269264_(), 1.0F);
		Launcher.tick(1);
		// A hurt time of 9 divided by 3 gives 3, which is odd, so the heart blinks; three ticks
		// later it shows the plain texture again.
		assertEquals(9, mc.f_91074_.f_20916_);
		assertEquals(texture("plague_full_blinking"), heart(Gui.HeartType.NORMAL, false, false).texture());
		Launcher.tick(3);
		assertEquals(texture("plague_full"), heart(Gui.HeartType.NORMAL, false, false).texture());
	}

	private static net.minecraft.resources.ResourceLocation texture(String name) {
		return new net.minecraft.resources.ResourceLocation("aliencraft_kepler", "textures/gui/kepler_plague/" + name + ".png");
	}

	private GuiGraphics.Blit heart(Gui.HeartType type, boolean blinking, boolean half) throws Exception {
		return heart(10, type, blinking, half);
	}

	/** Draws one heart at (x, 20), texture row 45; the blit drawn instead of the vanilla one, or null when vanilla draws it. */
	private GuiGraphics.Blit heart(int x, Gui.HeartType type, boolean blinking, boolean half) throws Exception {
		// The heart type is passed as Object, matching the handler's declared parameter.
		Method inject = GuiHeartMixin.class.getDeclaredMethod("aliencraftKepler$renderPlagueHeart", GuiGraphics.class, Object.class, int.class, int.class, int.class, boolean.class, boolean.class, CallbackInfo.class);
		inject.setAccessible(true);
		GuiGraphics graphics = new GuiGraphics();
		// Cancellable, so the handler can stop the vanilla draw; the check below ties cancelling
		// to having drawn a blit.
		CallbackInfo callback = new CallbackInfo("renderHeart", true);
		inject.invoke(new GuiHeartMixin() {
		}, graphics, type, x, 20, 45, blinking, half, callback);
		assertEquals(callback.isCancelled(), !graphics.blits().isEmpty());
		return graphics.blits().isEmpty() ? null : graphics.blits().get(0);
	}
}
