package en.predator97427fr.aliencraft;

import en.predator97427fr.aliencraft.init.AliencraftKeplerModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.standin.Launcher;

/** Boots the mod through the stand-in launcher once and puts the world back before each test. */
public final class TestWorld {
	public static final ResourceKey<Level> KEPLER = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("aliencraft_kepler", "kepler_22b"));

	private TestWorld() {
	}

	public static ServerLevel kepler() {
		return Launcher.server().m_129880_(KEPLER);
	}

	public static ServerLevel overworld() {
		return Launcher.server().m_129783_();
	}

	/** The player alive, still, in survival, at (0.5, 64, 0.5) of Kepler, with no other entity, block or block entity anywhere. */
	public static ServerPlayer reset() {
		ServerPlayer player = Launcher.player();
		for (ServerLevel level : Launcher.server().m_129785_()) {
			for (Entity e : level.m_8583_())
				if (e != player)
					e.m_146870_();
			level.shared().blocks.clear();
			level.shared().blockEntities.clear();
			level.shared().biomeAreas.clear();
		}
		player.m_8999_(kepler(), 0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		Launcher.command("keplerstorm stop");
		player.m_143403_(GameType.SURVIVAL);
		player.m_20256_(Vec3.f_82478_);
		player.m_21219_();
		player.revive();
		player.m_5796_();
		camouflage(player, false);
		Launcher.tick(1);
		return player;
	}

	/** Puts a full jungle armour set on the player, or takes it off: its next tick sets or clears "camo". */
	public static void camouflage(ServerPlayer player, boolean on) {
		player.m_8061_(EquipmentSlot.HEAD, on ? new ItemStack(AliencraftKeplerModItems.JUNGLE_ARMOR_PINK_HELMET.get()) : ItemStack.f_41583_);
		player.m_8061_(EquipmentSlot.CHEST, on ? new ItemStack(AliencraftKeplerModItems.JUNGLE_ARMOR_PINK_CHESTPLATE.get()) : ItemStack.f_41583_);
		player.m_8061_(EquipmentSlot.LEGS, on ? new ItemStack(AliencraftKeplerModItems.JUNGLE_ARMOR_PINK_LEGGINGS.get()) : ItemStack.f_41583_);
		player.m_8061_(EquipmentSlot.FEET, on ? new ItemStack(AliencraftKeplerModItems.JUNGLE_ARMOR_PINK_BOOTS.get()) : ItemStack.f_41583_);
	}
}
