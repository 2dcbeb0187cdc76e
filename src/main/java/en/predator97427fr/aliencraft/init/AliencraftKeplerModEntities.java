package en.predator97427fr.aliencraft.init;

import en.predator97427fr.aliencraft.entity.AlienrifleprojectileEntity;
import en.predator97427fr.aliencraft.entity.ElectroArcEntity;
import en.predator97427fr.aliencraft.entity.FlamesEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the entity types of the mod under the aliencraft_kepler namespace.
 */
public class AliencraftKeplerModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "aliencraft_kepler");
	public static final RegistryObject<EntityType<AlienrifleprojectileEntity>> ALIENRIFLEPROJECTILE = register("alienrifleprojectile",
			EntityType.Builder.<AlienrifleprojectileEntity>m_20704_(AlienrifleprojectileEntity::new, MobCategory.MISC).m_20702_(64).m_20717_(1).m_20699_(0.5F, 0.5F));
	public static final RegistryObject<EntityType<FlamesEntity>> FLAMES = register("flames",
			EntityType.Builder.<FlamesEntity>m_20704_(FlamesEntity::new, MobCategory.MISC).m_20702_(64).m_20717_(1).m_20699_(0.5F, 0.5F));
	// The electrogun's arcs only carry a direction and live four ticks.
	public static final RegistryObject<EntityType<ElectroArcEntity>> ELECTRO_ARC = register("electro_arc",
			EntityType.Builder.<ElectroArcEntity>m_20704_(ElectroArcEntity::new, MobCategory.MISC).m_20702_(64).m_20717_(1).m_20699_(0.25F, 0.25F));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}
}
