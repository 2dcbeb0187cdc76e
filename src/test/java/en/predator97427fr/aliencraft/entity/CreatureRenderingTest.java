/*
 * Draws creatures through the client's entity render dispatcher and checks what reaches the
 * buffers. Before each test, TestWorld.reset and Hatch.floor prepare the kepler level. A test
 * hatches a creature from its spawn egg, changes its synced data, damage, player position or keys,
 * ticks the game, and has draw render the client copy found by entity id. Each draw installs a new
 * recording buffer source and clears the model's applied-animation list, so vertices, alpha and
 * assertAnimated read only that draw. Assertions compare render types in request order, vertex
 * counts, positions, alpha and the exact sequence of animations by identity.
 */
package en.predator97427fr.aliencraft.entity;

import static org.junit.jupiter.api.Assertions.*;

import en.predator97427fr.aliencraft.TestWorld;
import en.predator97427fr.aliencraft.client.model.ModelElectro_Plant;
import en.predator97427fr.aliencraft.client.model.ModelXenoscorpion;
import en.predator97427fr.aliencraft.client.model.Modelelectrogun;
import en.predator97427fr.aliencraft.client.model.Modelflamethrower;
import en.predator97427fr.aliencraft.client.model.Modelstabber;
import en.predator97427fr.aliencraft.client.model.Modelxenoscorpion_surface;
import en.predator97427fr.aliencraft.client.model.animations.Carnivorous_PlantAnimation;
import en.predator97427fr.aliencraft.client.model.animations.Tree_MiteAnimation;
import en.predator97427fr.aliencraft.client.model.animations.XenoscorpionAnimation;
import en.predator97427fr.aliencraft.client.model.animations.burrowerAnimation;
import en.predator97427fr.aliencraft.client.model.animations.xenoscorpion_surfaceAnimation;
import en.predator97427fr.aliencraft.client.model.animations.Electro_PlantAnimation;
import en.predator97427fr.aliencraft.client.model.animations.Jungle_AegisAnimation;
import en.predator97427fr.aliencraft.client.model.animations.ancient_beetleAnimation;
import en.predator97427fr.aliencraft.client.model.animations.log_phasma_genericAnimation;
import en.predator97427fr.aliencraft.client.model.animations.stabberAnimation;
import en.predator97427fr.aliencraft.client.model.animations.turretAnimation;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModEntities;
import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import java.util.List;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Creatures drawn the way the client draws them: its copy of the creature, through the entity render dispatcher. */
class CreatureRenderingTest {
	/**
	 * Shared client instance; client() looks up copies in its f_91073_, and the surface scorpion
	 * test reads played sounds from the same place.
	 */
	private final Minecraft mc = Minecraft.m_91087_();
	private ServerLevel kepler;
	/**
	 * Reassigned by every draw; vertices and alpha read this field, so they always describe the
	 * most recent draw.
	 */
	private MultiBufferSource.BufferSource buffers;

	@BeforeEach
	void setUp() {
		TestWorld.reset();
		kepler = TestWorld.kepler();
		Hatch.floor(kepler, 8, 63);
	}

	/**
	 * Hatches at (3, 63, 3) and advances one tick before returning. T is inferred from the
	 * variable the caller assigns to, so call sites write no cast.
	 */
	private <T extends Entity> T hatch(RegistryObject<Item> egg) {
		T creature = Hatch.egg(egg, new BlockPos(3, 63, 3));
		Launcher.tick(1);
		return creature;
	}

	/** The client's copy of a server entity. */
	private Entity client(Entity entity) {
		// Server and client copies share the id from m_19879_, so the first client entity with a
		// matching id is taken; orElseThrow ends the test with NoSuchElementException when none
		// matches.
		return mc.f_91073_.entities().stream().filter(e -> e.m_19879_() == entity.m_19879_()).findFirst().orElseThrow();
	}

	/** Draws the client's copy; gives the render types asked for, in order. */
	private List<String> draw(Entity entity) {
		// A new source per call keeps render types from an earlier draw out of recorded().
		buffers = new MultiBufferSource.BufferSource();
		// Cleared first so the list holds only what this draw's model applied.
		HierarchicalModel.applied().clear();
		// The entity is placed at offset (0, 0, 0) with a fresh PoseStack, so recorded vertex
		// coordinates are relative to the entity's position; the electro plant arc checks measure
		// from that origin.
		mc.m_91290_().m_114384_(client(entity), 0.0D, 0.0D, 0.0D, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);
		return buffers.recorded().keySet().stream().map(Object::toString).toList();
	}

	/** The vertices the last draw gave a render type. */
	private List<BufferBuilder.Vertex> vertices(String type) {
		// Matches by the same toString form draw returns, so callers pass strings such as "eyes "
		// + tex(...); throws if the last draw did not request that type.
		return buffers.recorded().entrySet().stream().filter(e -> e.getKey().toString().equals(type)).findFirst().orElseThrow().getValue().vertices();
	}

	private float alpha(String type) {
		// Reads the first vertex only, treating a layer's alpha as uniform.
		return vertices(type).get(0).alpha();
	}

	private static String tex(String name) {
		// For example tex("turret") yields "aliencraft_kepler:textures/entities/turret.png", the
		// texture part of each expected render-type string.
		return "aliencraft_kepler:textures/entities/" + name + ".png";
	}

	/** The animations the last draw applied, by identity. */
	private static void assertAnimated(AnimationDefinition... expected) {
		List<AnimationDefinition> applied = HierarchicalModel.applied();
		// Count and position are both checked, so assertAnimated(walk, idle) fails if idle came
		// first, if one is missing or if a third was applied; the message shows the actual list.
		assertEquals(expected.length, applied.size(), applied.toString());
		for (int i = 0; i < expected.length; i++)
			assertSame(expected[i], applied.get(i), "animation " + i);
	}

	@Test
	void aegisTexturesFollowItsVariantAndItsWalkOrRunItsSpeed() {
		// Hatched without the helper's tick so the walk can be set before its first tick.
		AegisEntity aegis = Hatch.egg(AliencraftKeplerModItems.AEGIS_SPAWN_EGG, new BlockPos(3, 63, 3));
		// Kept walking from its first tick (never idle), so it never stops to graze.
		aegis.f_267362_.m_267771_(1.0F);
		// 0.05 stays below the running threshold named further down; the later 0.3 crosses it.
		aegis.m_20256_(new Vec3(0.05D, 0.0D, 0.0D));
		// Layer 1 is drawn first for every variant; variants 1 and 2 add their own cutout texture,
		// and each variant's glow follows as an eyes layer.
		String base = "entity_cutout_no_cull " + tex("jungle_aegis_1");
		for (int variant = 0; variant < 3; variant++) {
			aegis.m_20088_().m_135381_(AegisEntity.DATA_color_variants, variant);
			Launcher.tick(1);
			// Example: variant 1 expects three entries (base, jungle_aegis_2, then
			// jungle_aegis_2_glow); variant 0 has no overlay, so only two.
			List<String> expected = switch (variant) {
				case 0 -> List.of(base, "eyes " + tex("jungle_aegis_1_glow"));
				case 1 -> List.of(base, "entity_cutout_no_cull " + tex("jungle_aegis_2"), "eyes " + tex("jungle_aegis_2_glow"));
				default -> List.of(base, "entity_cutout_no_cull " + tex("jungle_aegis_3"), "eyes " + tex("jungle_aegis_3_glow"));
			};
			assertEquals(expected, draw(aegis));
		}
		// Checked once after the loop, so it reflects the draw of variant 2.
		assertAnimated(Jungle_AegisAnimation.walk);
		// Above 0.8 of full leg speed it runs.
		aegis.m_20256_(new Vec3(0.3D, 0.0D, 0.0D));
		Launcher.tick(5);
		draw(aegis);
		assertAnimated(Jungle_AegisAnimation.run);
	}

	@Test
	void beetleLayersAndItsFlightAndRollAnimations() {
		AncientBeetleEntity beetle = hatch(AliencraftKeplerModItems.ANCIENT_BEETLE_SPAWN_EGG);
		String base = "entity_cutout_no_cull " + tex("ancient_beetle");
		// Variant 2 draws ancient_beetle_3 over the base, and the saddle layer comes last.
		beetle.m_20088_().m_135381_(AncientBeetleEntity.DATA_color_variant, 2);
		beetle.m_20088_().m_135381_(AncientBeetleEntity.DATA_saddled, true);
		Launcher.tick(1);
		assertEquals(List.of(base, "entity_cutout_no_cull " + tex("ancient_beetle_3"), "entity_cutout_no_cull " + tex("ancient_beetle_saddle")), draw(beetle));
		assertAnimated(ancient_beetleAnimation.walk, ancient_beetleAnimation.idle);
		// Variant 1 maps to ancient_beetle_2; with the saddle removed that layer is dropped.
		beetle.m_20088_().m_135381_(AncientBeetleEntity.DATA_color_variant, 1);
		beetle.m_20088_().m_135381_(AncientBeetleEntity.DATA_saddled, false);
		Launcher.tick(1);
		assertEquals(List.of(base, "entity_cutout_no_cull " + tex("ancient_beetle_2")), draw(beetle));
		// Ridden and climbing (the ascend key held) it flies.
		Launcher.player().m_7998_(beetle, true);
		KeyMapping.set(32, true);
		Launcher.tick(1);
		draw(beetle);
		assertAnimated(ancient_beetleAnimation.fly);
		// The barrel roll stops flight and idle for its whole dash.
		KeyMapping.set(32, false);
		// Pressed and released before the tick, so a single press is expected to start the roll.
		KeyMapping.set(82, true);
		KeyMapping.set(82, false);
		Launcher.tick(1);
		draw(beetle);
		assertAnimated(ancient_beetleAnimation.barrelroll);
	}

	@Test
	void electroPlantStrikeGlowsAndDrawsArcsConvergingOnItsCore() {
		ElectroPlantEntity plant = hatch(AliencraftKeplerModItems.ELECTRO_PLANT_SPAWN_EGG);
		// Variant 0 uses the plain electroplant texture and, when idle, no glow layer.
		plant.setVariant(0);
		Launcher.tick(1);
		assertEquals(List.of("entity_cutout_no_cull " + tex("electroplant")), draw(plant));
		assertAnimated(Electro_PlantAnimation.idle);
		// Variant 1 switches to electroplant_2 and, during the strike, to its glow texture.
		plant.setVariant(1);
		// The hit comes from the player, so it is accepted and starts a strike.
		assertTrue(plant.m_6469_(kepler.m_269111_().m_269075_(Launcher.player()), 1.0F));
		Launcher.tick(6);
		String glow = "entity_translucent_emissive " + tex("electroplant_2_glow_3");
		assertEquals(List.of("entity_cutout_no_cull " + tex("electroplant_2"), glow, "lightning"), draw(plant));
		assertAnimated(Electro_PlantAnimation.strike);
		// The glow brightens linearly over the 26 arc ticks: after 6 ticks its alpha is 6/26,
		// about 0.231.
		assertEquals(6.0F / 26.0F, alpha(glow), 1.0E-6F);
		// 6 to 10 arcs of two crossed ribbons, drawn twice (wide and faint, then narrow): each of the
		// 4 ribbons ends in two corners at the core, 0.9 of the plant's height up.
		Vec3 core = new Vec3(0.0D, plant.m_20206_() * 0.9D, 0.0D);
		List<BufferBuilder.Vertex> arcs = vertices("lightning");
		long atCore = arcs.stream().filter(v -> new Vec3(v.x(), v.y(), v.z()).m_82554_(core) < 0.034D).count();
		// Each arc gives 8 corners at the core (4 ribbons × 2 corners), so 6 arcs give 48 and 10
		// give 80; every count in between must also be a multiple of 8. The 0.034 tolerance
		// decides what counts as at the core.
		assertTrue(atCore % 8 == 0 && atCore >= 48 && atCore <= 80, "corners at the core: " + atCore);
		// Exact float comparisons: every vertex has the same orange colour, with alpha 0.55 for
		// the faint wide pass or 1.0 for the narrow pass.
		assertTrue(arcs.stream().allMatch(v -> v.red() == 0.98F && v.green() == 0.50F && v.blue() == 0.05F && (v.alpha() == 0.55F || v.alpha() == 1.0F)));
		// No vertex lies farther than 4.96 blocks from the vertical axis or more than half a block
		// below the core.
		assertTrue(arcs.stream().allMatch(v -> Math.hypot(v.x(), v.z()) < 4.5D + 0.4D + 0.06D && v.y() >= core.f_82480_ - 0.5D));
		assertTrue(arcs.stream().anyMatch(v -> Math.hypot(v.x(), v.z()) > 1.9D), "the arcs start 2 to 4.5 blocks out");
		// Past tick 26 the arcs are gone and the glow fades out by tick 50.
		Launcher.tick(24);
		assertEquals(List.of("entity_cutout_no_cull " + tex("electroplant_2"), glow), draw(plant));
		// Thirty ticks into the strike is 4 ticks past 26, so alpha has dropped by 4/24 to about
		// 0.833; it reaches 0 at tick 50.
		assertEquals(1.0F - 4.0F / 24.0F, alpha(glow), 1.0E-6F);
	}

	@Test
	void electroPlantTiltsOverAsItDies() {
		ElectroPlantEntity plant = hatch(AliencraftKeplerModItems.ELECTRO_PLANT_SPAWN_EGG);
		plant.setVariant(0);
		Launcher.tick(1);
		String base = "entity_cutout_no_cull " + tex("electroplant");
		draw(plant);
		// The mean height of the standing model's base vertices is the reference for the tilt.
		double upright = vertices(base).stream().mapToDouble(BufferBuilder.Vertex::y).average().orElseThrow();
		// 1000 damage is far above the 50 health ElectroPlantTest expects, so the plant starts
		// dying at once.
		plant.m_6469_(kepler.m_269111_().m_269425_(), 1000.0F);
		// 15 ticks into its death it is tipped the full 90 degrees: its middle is down at the ground.
		Launcher.tick(15);
		draw(plant);
		// The tolerance is a quarter of the upright mean; a model that had not tipped would keep
		// its mean near upright and fail.
		assertEquals(0.0D, vertices(base).stream().mapToDouble(BufferBuilder.Vertex::y).average().orElseThrow(), upright / 4);
	}

	@Test
	void stickBugBuriedThenAwakeThenDead() {
		GiantStickBugEntity bug = hatch(AliencraftKeplerModItems.GIANT_STICK_BUG_SPAWN_EGG);
		// Freshly hatched, the bug is buried: walk, then burried.
		assertEquals(List.of("entity_cutout_no_cull " + tex("log_phasma")), draw(bug));
		assertAnimated(log_phasma_genericAnimation.walk, log_phasma_genericAnimation.burried);
		bug.m_6469_(kepler.m_269111_().m_269075_(Launcher.player()), 1.0F);
		// Seven ticks after the player's hit it is unburrying, with idle applied after unburry.
		Launcher.tick(7);
		draw(bug);
		assertAnimated(log_phasma_genericAnimation.walk, log_phasma_genericAnimation.unburry, log_phasma_genericAnimation.idle);
		// DATA_dead set to 1 leaves death as the only animation.
		bug.m_20088_().m_135381_(GiantStickBugEntity.DATA_dead, 1);
		Launcher.tick(1);
		draw(bug);
		assertAnimated(log_phasma_genericAnimation.death);
	}

	@Test
	void carnivorousPlantVariantsAndItsOpeningForANearPlayer() {
		GiantcarnivorousPlantEntity plant = hatch(AliencraftKeplerModItems.GIANTCARNIVOROUS_PLANT_SPAWN_EGG);
		String base = "entity_cutout_no_cull " + tex("carnivorous_plant_3");
		// Variant 0 draws only carnivorous_plant_3; variants 1 and 2 add _2 and _1 on top.
		plant.m_20088_().m_135381_(GiantcarnivorousPlantEntity.DATA_color_variant, 0);
		Launcher.tick(1);
		assertEquals(List.of(base), draw(plant));
		// The player three blocks off opens it (20 ticks), then it waits open.
		assertAnimated(Carnivorous_PlantAnimation.transition1);
		plant.m_20088_().m_135381_(GiantcarnivorousPlantEntity.DATA_color_variant, 1);
		Launcher.tick(1);
		assertEquals(List.of(base, "entity_cutout_no_cull " + tex("carnivorous_plant_2")), draw(plant));
		plant.m_20088_().m_135381_(GiantcarnivorousPlantEntity.DATA_color_variant, 2);
		// Twenty ticks let the 20-tick opening finish, so idle replaces transition1.
		Launcher.tick(20);
		assertEquals(List.of(base, "entity_cutout_no_cull " + tex("carnivorous_plant_1")), draw(plant));
		assertAnimated(Carnivorous_PlantAnimation.idle);
	}

	@Test
	void turretGlowsAlwaysAndFiresAtThePlayer() {
		RogueAutoTurretEntity turret = hatch(AliencraftKeplerModItems.ROGUE_AUTO_TURRET_SPAWN_EGG);
		assertEquals(List.of("entity_cutout_no_cull " + tex("turret"), "eyes " + tex("turret_glow")), draw(turret));
		assertAnimated(turretAnimation.idle);
		// Ticks one at a time, up to 60, until DATA_firing is set; if it never is, the loop ends
		// and the fire assertion fails.
		for (int i = 0; i < 60 && !turret.m_20088_().m_135370_(RogueAutoTurretEntity.DATA_firing); i++)
			Launcher.tick(1);
		draw(turret);
		assertAnimated(turretAnimation.fire);
	}

	@Test
	void stabberVariantsAndItsWarning() {
		StabberEntity stabber = hatch(AliencraftKeplerModItems.STABBER_SPAWN_EGG);
		String base = "entity_cutout_no_cull " + tex("stabber_1");
		// Variant 2 adds stabber_3 and variant 1 below adds stabber_2; stabber_1 is the base in
		// both.
		stabber.m_20088_().m_135381_(StabberEntity.DATA_color_variants, 2);
		Launcher.tick(1);
		// The player three blocks off is warned.
		assertEquals(List.of(base, "entity_cutout_no_cull " + tex("stabber_3")), draw(stabber));
		assertAnimated(stabberAnimation.warning, stabberAnimation.walk);
		// 45 cubes at 24 vertices each (6 faces × 4 corners) gives 1080.
		assertEquals(24 * 45, vertices(base).size(), "every cube of the model");
		// Moved to x 20.5, far from the stabber, so the warning is no longer applied.
		Launcher.player().m_6021_(20.5D, 64.0D, 0.5D);
		stabber.m_20088_().m_135381_(StabberEntity.DATA_color_variants, 1);
		Launcher.tick(1);
		assertEquals(List.of(base, "entity_cutout_no_cull " + tex("stabber_2")), draw(stabber));
		assertAnimated(stabberAnimation.walk, stabberAnimation.idle);
	}

	@Test
	void treeMiteWaitsOverThePlayerAndItsTrapIsASlimeCube() {
		// Hatched at y 69, six above the floor height used by setUp.
		TreeMiteEntity mite = Hatch.egg(AliencraftKeplerModItems.TREE_MITE_SPAWN_EGG, new BlockPos(0, 69, 0));
		kepler.m_46597_(new BlockPos(0, 69, 0), Blocks.f_50016_.m_49966_());
		Launcher.tick(2);
		assertEquals(List.of("entity_cutout_no_cull " + tex("tree_mite")), draw(mite));
		assertAnimated(Tree_MiteAnimation.idle);
		// The trap is found on the server level; draw then looks up its client copy by id.
		Entity trap = kepler.entities().stream().filter(e -> e instanceof MiteTrapEntity).findFirst().orElseThrow();
		assertEquals(List.of("entity_cutout_no_cull " + tex("cube")), draw(trap));
		// 24 vertices make a single cube.
		assertEquals(24, vertices("entity_cutout_no_cull " + tex("cube")).size(), "the slime's inner cube");
	}

	@Test
	void xenoscorpionVariantsGlowAndItsBurrowAnimations() {
		XenoscorpionEntity scorpion = hatch(AliencraftKeplerModItems.XENOSCORPION_SPAWN_EGG);
		String base = "entity_cutout_no_cull " + tex("xenoscorpion_1");
		scorpion.m_20088_().m_135381_(XenoscorpionEntity.DATA_color_variant, 1);
		// With camostate set the scorpion is drawn buried, and variant 1 adds xenoscorpion_2 and
		// its glow.
		scorpion.m_20088_().m_135381_(XenoscorpionEntity.DATA_camostate, true);
		Launcher.tick(1);
		assertEquals(List.of(base, "entity_cutout_no_cull " + tex("xenoscorpion_2"), "eyes " + tex("xenoscorpion_2_glow")), draw(scorpion));
		assertAnimated(XenoscorpionAnimation.burried);
		// Variant 0 is what the "Variant2" condition tests (S13, kept).
		scorpion.m_20088_().m_135381_(XenoscorpionEntity.DATA_color_variant, 0);
		scorpion.m_20088_().m_135381_(XenoscorpionEntity.DATA_camostate, false);
		Launcher.tick(1);
		// Variant 0 adds no overlay: only the base and xenoscorpion_1_glow are drawn.
		assertEquals(List.of(base, "eyes " + tex("xenoscorpion_1_glow")), draw(scorpion));
		assertAnimated(XenoscorpionAnimation.walk, XenoscorpionAnimation.idle);
		scorpion.m_20088_().m_135381_(XenoscorpionEntity.DATA_dead, 1);
		Launcher.tick(1);
		draw(scorpion);
		assertAnimated(XenoscorpionAnimation.Death);
	}

	@Test
	void surfaceXenoscorpionIsTranslucentSmallerAndRaisesDustAsItEmerges() {
		// Snapshot of the client's played sounds, so only sounds after the spawn are counted.
		int sounds = mc.f_91073_.playedSounds().size();
		XenoscorpionSurfaceEntity scorpion = NaturalSpawner.spawn(kepler, AliencraftKeplerModEntities.XENOSCORPION_SURFACE.get(), new BlockPos(3, 64, 3), MobSpawnType.NATURAL);
		scorpion.setVariant(1);
		// With DATA_WILL_FLY off, the later check accepts only ground animations.
		scorpion.m_20088_().m_135381_(XenoscorpionSurfaceEntity.DATA_WILL_FLY, false);
		Launcher.tick(1);
		// Drawn translucent; variant 1 uses xenoscorpion_surface_2 while its glow stays
		// surface_1_glow.
		String base = "entity_translucent " + tex("xenoscorpion_surface_2");
		assertEquals(List.of(base, "eyes " + tex("xenoscorpion_surface_1_glow")), draw(scorpion));
		assertAnimated(xenoscorpion_surfaceAnimation.unburry);
		// Drawn at 0.7 of the model's own size.
		PoseStack raw = new PoseStack();
		BufferBuilder model = new BufferBuilder(256);
		// Bakes the same layer and renders it with an identity pose into a separate builder,
		// giving the model's own unscaled height.
		mc.m_167973_().m_171103_(Modelxenoscorpion_surface.LAYER_LOCATION).m_104306_(raw, model, 0, 0, 1, 1, 1, 1);
		// For example, a model 2.0 tall must come out 1.4 tall in the drawn base layer.
		assertEquals(0.7D * height(model.vertices()), height(vertices(base)), 1.0E-4D);
		// Every third tick of its first 22 it breaks the block below (7 particles and the break sound).
		Launcher.tick(22);
		// Ticks 3, 6, … 21 fall within 22 ticks, giving 7 breaks; only the ground block's break
		// sound at volume 1.5 is counted.
		assertEquals(7, mc.f_91073_.playedSounds().subList(sounds, mc.f_91073_.playedSounds().size()).stream().filter(p -> p.sound() == Hatch.GROUND.m_49966_().m_60827_().m_56775_() && p.volume() == 1.5F).count());
		// Out, it plays exactly one of idle, walk, attack, fly and flyattack; in daylight it soon burrows again.
		for (int i = 0; i < 200 && scorpion.m_20088_().m_135370_(XenoscorpionSurfaceEntity.DATA_STATE) != XenoscorpionSurfaceEntity.STATE_ACTIVE; i++)
			Launcher.tick(1);
		// Drawn once the state is active, or after 200 ticks if it never is.
		draw(scorpion);
		assertEquals(1, HierarchicalModel.applied().size());
		// Only idle, walk and attack are accepted because flying was switched off above.
		assertTrue(List.of(xenoscorpion_surfaceAnimation.idle, xenoscorpion_surfaceAnimation.walk, xenoscorpion_surfaceAnimation.attack).contains(HierarchicalModel.applied().get(0)));
		for (int i = 0; i < 200 && scorpion.m_20088_().m_135370_(XenoscorpionSurfaceEntity.DATA_STATE) != XenoscorpionSurfaceEntity.STATE_BURRYING; i++)
			Launcher.tick(1);
		// Drawn after up to 200 more ticks waiting for the burrowing state.
		draw(scorpion);
		assertAnimated(xenoscorpion_surfaceAnimation.burry);
	}

	private static double height(List<BufferBuilder.Vertex> vertices) {
		// Vertical extent, highest y minus lowest y; throws on an empty list.
		return vertices.stream().mapToDouble(BufferBuilder.Vertex::y).max().orElseThrow() - vertices.stream().mapToDouble(BufferBuilder.Vertex::y).min().orElseThrow();
	}

	@Test
	void burrowerSkinByVariantBurrowedThenDiggingOutThenItsGrab() {
		BurrowerEntity burrower = hatch(AliencraftKeplerModItems.BURROWER_SPAWN_EGG);
		for (int variant : new int[] {1, 2, 5}) {
			burrower.m_20088_().m_135381_(BurrowerEntity.DATA_color_variant, variant);
			Launcher.tick(1);
			// Variant 1 maps to burrower_2, 2 to burrower_3, and any other tested value (here 5)
			// to the plain burrower texture.
			assertEquals(List.of("entity_cutout_no_cull " + tex(variant == 1 ? "burrower_2" : variant == 2 ? "burrower_3" : "burrower")), draw(burrower));
		}
		// Hatched buried; its placeholder model is seen (one box).
		assertAnimated(burrowerAnimation.walk, burrowerAnimation.burrowed);
		// Uses the plain texture because variant 5 was the last one set.
		assertEquals(24, vertices("entity_cutout_no_cull " + tex("burrower")).size());
		// The player's touch digs it out for one pass of the digging animation, then it idles.
		Launcher.player().m_6021_(3.5D, 64.0D, 3.5D);
		Launcher.tick(1);
		draw(burrower);
		assertAnimated(burrowerAnimation.digging, burrowerAnimation.walk);
		// Moved away before the 20 ticks so the digging pass ends without a new touch.
		Launcher.player().m_6021_(0.5D, 64.0D, 0.5D);
		Launcher.tick(20);
		draw(burrower);
		assertAnimated(burrowerAnimation.walk, burrowerAnimation.idle);
		// The main-hand call on the burrower is what the test expects to start the grab.
		burrower.m_21011_(InteractionHand.MAIN_HAND, true);
		Launcher.tick(1);
		draw(burrower);
		assertAnimated(burrowerAnimation.grab, burrowerAnimation.walk);
	}

	/**
	 * Only types in the aliencraft_kepler namespace must have a renderer, each checked on a new
	 * client-level instance.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void everyTypeHasARendererAndFlamesDrawNothing() {
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues())
			if (ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("aliencraft_kepler"))
				assertNotNull(mc.m_91290_().m_114382_(type.m_20615_(mc.f_91073_)), type.toString());
		// Created and added on the server level, then drawn through its client copy.
		FlamesEntity flames = AliencraftKeplerModEntities.FLAMES.get().m_20615_(kepler);
		flames.m_6034_(2.5D, 66.0D, 0.5D);
		kepler.m_7967_(flames);
		Launcher.tick(1);
		// No render type requested means nothing is drawn.
		assertEquals(List.of(), draw(flames));
		// Even so its renderer reports flames_texture; the cast to EntityRenderer<Entity> is
		// unchecked, hence the suppression on the method.
		assertEquals(new ResourceLocation(tex("flames_texture")), ((EntityRenderer<Entity>) mc.m_91290_().m_114382_(client(flames))).m_5478_(client(flames)));
	}

	@Test
	void layerDefinitionsBakeEveryModel() {
		// Each row holds a layer, the name of a child part that must exist, and the expected part
		// count.
		Object[][] layers = {{ModelElectro_Plant.LAYER_LOCATION, "Plant", 86}, {ModelXenoscorpion.LAYER_LOCATION, "beast", 156}, {Modelelectrogun.LAYER_LOCATION, "gun", 36},
				{Modelflamethrower.LAYER_LOCATION, "gun", 27}, {Modelstabber.LAYER_LOCATION, "snake", 58}, {Modelxenoscorpion_surface.LAYER_LOCATION, "beast", 90}};
		for (Object[] layer : layers) {
			ModelPart root = mc.m_167973_().m_171103_((ModelLayerLocation) layer[0]);
			assertNotNull(root.m_171324_((String) layer[1]));
			// The stream count minus one is compared, so a layer whose stream has 87 parts matches
			// 86.
			assertEquals(layer[2], (int) root.m_171331_().count() - 1, layer[0].toString());
		}
	}
}
