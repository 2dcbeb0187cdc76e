/*
 * Builds and registers seventeen entity types in one deferred register, then answers two lifecycle
 * events as a mod-bus subscriber. Common setup queues each listed type's static init(), and
 * attribute creation builds and attaches each listed type's createAttributes() result. The same
 * thirteen types appear in both handlers; the bullet, rifle projectile, flames and electro arc
 * types take part in neither.
 */
package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.entity.AlienrifleprojectileEntity;
import en.predator97427fr.aliencraft.entity.AegisEntity;
import en.predator97427fr.aliencraft.entity.AncientBeetleEntity;
import en.predator97427fr.aliencraft.entity.BulletEntity;
import en.predator97427fr.aliencraft.entity.BurrowerEntity;
import en.predator97427fr.aliencraft.entity.ElectroArcEntity;
import en.predator97427fr.aliencraft.entity.ElectroPlantEntity;
import en.predator97427fr.aliencraft.entity.FlamesEntity;
import en.predator97427fr.aliencraft.entity.GiantStickBugEntity;
import en.predator97427fr.aliencraft.entity.GiantcarnivorousPlantEntity;
import en.predator97427fr.aliencraft.entity.MedusomorphEntity;
import en.predator97427fr.aliencraft.entity.MiteTrapEntity;
import en.predator97427fr.aliencraft.entity.RogueAutoTurretEntity;
import en.predator97427fr.aliencraft.entity.StabberEntity;
import en.predator97427fr.aliencraft.entity.TreeMiteEntity;
import en.predator97427fr.aliencraft.entity.XenoscorpionEntity;
import en.predator97427fr.aliencraft.entity.XenoscorpionSurfaceEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every entity type of the mod. Living types get their attributes from their class's
 * createAttributes() and their spawn rules from its init().
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AliencraftKeplerModEntities {
	/**
	 * Declared before the fields below because register() reads it during static initialisation.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "aliencraft_kepler");
	/**
	 * Forge builder options: velocity updates are sent to clients, the entity is tracked within 64
	 * blocks and updated every 3 ticks, and a client factory builds it from the spawn-packet
	 * constructor. The final call sets width 1.2 and height 0.8.
	 */
	public static final RegistryObject<EntityType<XenoscorpionSurfaceEntity>> XENOSCORPION_SURFACE = register("xenoscorpion_surface",
			EntityType.Builder.<XenoscorpionSurfaceEntity>m_20704_(XenoscorpionSurfaceEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(XenoscorpionSurfaceEntity::new).m_20699_(1.2f, 0.8f));
	/**
	 * Same Forge options as the surface scorpion, with a larger box of 1.4 by 0.9.
	 */
	public static final RegistryObject<EntityType<XenoscorpionEntity>> XENOSCORPION = register("xenoscorpion",
			EntityType.Builder.<XenoscorpionEntity>m_20704_(XenoscorpionEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(XenoscorpionEntity::new).m_20699_(1.4f, 0.9f));
	public static final RegistryObject<EntityType<BurrowerEntity>> BURROWER = register("burrower",
			EntityType.Builder.<BurrowerEntity>m_20704_(BurrowerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(BurrowerEntity::new).m_20699_(1.0f, 0.8f));
	/**
	 * Creature category, unlike the monster types around it, so it counts toward the creature
	 * spawn cap.
	 */
	public static final RegistryObject<EntityType<MedusomorphEntity>> MEDUSOMORPH = register("medusomorph",
			EntityType.Builder.<MedusomorphEntity>m_20704_(MedusomorphEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MedusomorphEntity::new).m_20699_(1.2f, 2.0f));
	public static final RegistryObject<EntityType<StabberEntity>> STABBER = register("stabber",
			EntityType.Builder.<StabberEntity>m_20704_(StabberEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(StabberEntity::new).m_20699_(1.0f, 0.9f));
	public static final RegistryObject<EntityType<ElectroPlantEntity>> ELECTRO_PLANT = register("electro_plant",
			EntityType.Builder.<ElectroPlantEntity>m_20704_(ElectroPlantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ElectroPlantEntity::new).m_20699_(1.0f, 2.2f));
	public static final RegistryObject<EntityType<RogueAutoTurretEntity>> ROGUE_AUTO_TURRET = register("rogue_auto_turret",
			EntityType.Builder.<RogueAutoTurretEntity>m_20704_(RogueAutoTurretEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(RogueAutoTurretEntity::new).m_20699_(1.2f, 1.8f));
	/**
	 * Update interval 1 instead of 3, so clients receive its position every tick.
	 */
	public static final RegistryObject<EntityType<BulletEntity>> BULLET = register("bullet",
			EntityType.Builder.<BulletEntity>m_20704_(BulletEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.setCustomClientFactory(BulletEntity::new).m_20699_(0.25f, 0.25f));
	/**
	 * Set up with plain builder calls (64 and 1) and no client factory, unlike the
	 * Forge-configured types above.
	 */
	public static final RegistryObject<EntityType<AlienrifleprojectileEntity>> ALIENRIFLEPROJECTILE = register("alienrifleprojectile",
			EntityType.Builder.<AlienrifleprojectileEntity>m_20704_(AlienrifleprojectileEntity::new, MobCategory.MISC).m_20702_(64).m_20717_(1).m_20699_(0.5F, 0.5F));
	/**
	 * Same settings as the rifle projectile; FlamesEntity's two-argument constructor serves as the
	 * factory.
	 */
	public static final RegistryObject<EntityType<FlamesEntity>> FLAMES = register("flames",
			EntityType.Builder.<FlamesEntity>m_20704_(FlamesEntity::new, MobCategory.MISC).m_20702_(64).m_20717_(1).m_20699_(0.5F, 0.5F));
	// The electrogun's arcs only carry a direction and live four ticks.
	public static final RegistryObject<EntityType<ElectroArcEntity>> ELECTRO_ARC = register("electro_arc",
			EntityType.Builder.<ElectroArcEntity>m_20704_(ElectroArcEntity::new, MobCategory.MISC).m_20702_(64).m_20717_(1).m_20699_(0.25F, 0.25F));
	// The jungle creatures
	public static final RegistryObject<EntityType<AegisEntity>> AEGIS = register("aegis",
			EntityType.Builder.<AegisEntity>m_20704_(AegisEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(AegisEntity::new).m_20699_(1.4f, 1.6f));
	public static final RegistryObject<EntityType<AncientBeetleEntity>> ANCIENT_BEETLE = register("ancient_beetle",
			EntityType.Builder.<AncientBeetleEntity>m_20704_(AncientBeetleEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(AncientBeetleEntity::new).m_20699_(1.6f, 1.0f));
	public static final RegistryObject<EntityType<GiantStickBugEntity>> GIANT_STICK_BUG = register("giant_stick_bug",
			EntityType.Builder.<GiantStickBugEntity>m_20704_(GiantStickBugEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(GiantStickBugEntity::new).m_20699_(1.6f, 2.6f));
	public static final RegistryObject<EntityType<GiantcarnivorousPlantEntity>> GIANTCARNIVOROUS_PLANT = register("giantcarnivorous_plant",
			EntityType.Builder.<GiantcarnivorousPlantEntity>m_20704_(GiantcarnivorousPlantEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(GiantcarnivorousPlantEntity::new).m_20699_(1.2f, 2.0f));
	public static final RegistryObject<EntityType<TreeMiteEntity>> TREE_MITE = register("tree_mite",
			EntityType.Builder.<TreeMiteEntity>m_20704_(TreeMiteEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(TreeMiteEntity::new).m_20699_(1.0f, 0.9f));
	/**
	 * Miscellaneous category, so the trap never counts as a monster or creature for spawning.
	 */
	public static final RegistryObject<EntityType<MiteTrapEntity>> MITE_TRAP = register("mite_trap",
			EntityType.Builder.<MiteTrapEntity>m_20704_(MiteTrapEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MiteTrapEntity::new).m_20699_(1.0f, 1.0f));

	/**
	 * The builder is created when the field initialises, but build runs only inside the supplier,
	 * when Forge fills the entity type registry, and it uses the same id that is registered.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Spawn rules are registered on the main thread, after the entity types exist.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Queued work runs later, calling each init in this order. The inits in MedusomorphEntity,
		// XenoscorpionEntity and MiteTrapEntity are empty, so for those types the call does
		// nothing.
		event.enqueueWork(() -> {
			XenoscorpionSurfaceEntity.init();
			XenoscorpionEntity.init();
			BurrowerEntity.init();
			MedusomorphEntity.init();
			StabberEntity.init();
			ElectroPlantEntity.init();
			RogueAutoTurretEntity.init();
			AegisEntity.init();
			AncientBeetleEntity.init();
			GiantStickBugEntity.init();
			GiantcarnivorousPlantEntity.init();
			TreeMiteEntity.init();
			MiteTrapEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(XENOSCORPION_SURFACE.get(), XenoscorpionSurfaceEntity.createAttributes().m_22265_());
		event.put(XENOSCORPION.get(), XenoscorpionEntity.createAttributes().m_22265_());
		event.put(BURROWER.get(), BurrowerEntity.createAttributes().m_22265_());
		event.put(MEDUSOMORPH.get(), MedusomorphEntity.createAttributes().m_22265_());
		event.put(STABBER.get(), StabberEntity.createAttributes().m_22265_());
		event.put(ELECTRO_PLANT.get(), ElectroPlantEntity.createAttributes().m_22265_());
		event.put(ROGUE_AUTO_TURRET.get(), RogueAutoTurretEntity.createAttributes().m_22265_());
		event.put(AEGIS.get(), AegisEntity.createAttributes().m_22265_());
		event.put(ANCIENT_BEETLE.get(), AncientBeetleEntity.createAttributes().m_22265_());
		event.put(GIANT_STICK_BUG.get(), GiantStickBugEntity.createAttributes().m_22265_());
		event.put(GIANTCARNIVOROUS_PLANT.get(), GiantcarnivorousPlantEntity.createAttributes().m_22265_());
		event.put(TREE_MITE.get(), TreeMiteEntity.createAttributes().m_22265_());
		// The trap gets attributes even though its category is miscellaneous, because it extends
		// Mob.
		event.put(MITE_TRAP.get(), MiteTrapEntity.createAttributes().m_22265_());
	}
}
