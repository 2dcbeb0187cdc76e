package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.client.model.animations.Jungle_AegisAnimation;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Creatures drawn the way the client draws them: its copy of the creature, through the entity render dispatcher. */
class CreatureRenderingTest {
	private final Minecraft mc = Minecraft.m_91087_();
	private ServerLevel kepler;
	private MultiBufferSource.BufferSource buffers;

	@BeforeEach
	void setUp() {
		TestWorld.reset();
		kepler = TestWorld.kepler();
		Hatch.floor(kepler, 8, 63);
	}

	private <T extends Entity> T hatch(RegistryObject<Item> egg) {
		T creature = Hatch.egg(egg, new BlockPos(3, 63, 3));
		Launcher.tick(1);
		return creature;
	}

	/** The client's copy of a server entity. */
	private Entity client(Entity entity) {
		return mc.f_91073_.entities().stream().filter(e -> e.m_19879_() == entity.m_19879_()).findFirst().orElseThrow();
	}

	/** Draws the client's copy; gives the render types asked for, in order. */
	private List<String> draw(Entity entity) {
		buffers = new MultiBufferSource.BufferSource();
		HierarchicalModel.applied().clear();
		mc.m_91290_().m_114384_(client(entity), 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);
		return buffers.recorded().keySet().stream().map(Object::toString).toList();
	}

	private static String tex(String name) {
		return "aliencraft_kepler:textures/entities/" + name + ".png";
	}

	/** The animations the last draw applied, by identity. */
	private static void assertAnimated(AnimationDefinition... expected) {
		List<AnimationDefinition> applied = HierarchicalModel.applied();
		assertEquals(expected.length, applied.size(), applied.toString());
		for (int i = 0; i < expected.length; i++)
			assertSame(expected[i], applied.get(i), "animation " + i);
	}

	@Test
	void aegisTexturesFollowItsVariantAndItsWalkOrRunItsSpeed() {
		AegisEntity aegis = hatch(AliencraftKeplerModItems.AEGIS_SPAWN_EGG);
		// Kept walking (not idle), so it never stops to graze.
		aegis.m_20256_(new Vec3(0.05D, 0.0D, 0.0D));
		String base = "entity_cutout_no_cull " + tex("jungle_aegis_1");
		for (int variant = 0; variant < 3; variant++) {
			aegis.m_20088_().m_135381_(AegisEntity.DATA_color_variants, variant);
			Launcher.tick(1);
			List<String> expected = switch (variant) {
				case 0 -> List.of(base, "eyes " + tex("jungle_aegis_1_glow"));
				case 1 -> List.of(base, "entity_cutout_no_cull " + tex("jungle_aegis_2"), "eyes " + tex("jungle_aegis_2_glow"));
				default -> List.of(base, "entity_cutout_no_cull " + tex("jungle_aegis_3"), "eyes " + tex("jungle_aegis_3_glow"));
			};
			assertEquals(expected, draw(aegis));
		}
		assertAnimated(Jungle_AegisAnimation.walk);
		// Above 0.8 of full leg speed it runs.
		aegis.m_20256_(new Vec3(0.3D, 0.0D, 0.0D));
		Launcher.tick(5);
		draw(aegis);
		assertAnimated(Jungle_AegisAnimation.run);
	}
}
