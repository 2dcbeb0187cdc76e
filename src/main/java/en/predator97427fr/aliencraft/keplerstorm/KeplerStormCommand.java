/*
 * Registers the operator command keplerstorm with start, stop and status subcommands, each
 * refusing to run outside the Kepler level. Start and stop hand off to KeplerStormServerHandler
 * and announce the change to other operators; status reads KeplerStormData and reports, only to
 * the caller, the seconds left in the current phase.
 */
package en.predator97427fr.aliencraft.keplerstorm;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aliencraft_kepler")
public final class KeplerStormCommand {
    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("keplerstorm")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("start")
                        .executes(context -> start(context.getSource())))
                .then(Commands.m_82127_("stop")
                        .executes(context -> stop(context.getSource())))
                .then(Commands.m_82127_("status")
                        .executes(context -> status(context.getSource()))));
    }

    private static int start(CommandSourceStack source) {
        ServerLevel level = source.m_81372_();
        if (!level.m_46472_().equals(KeplerStormServerHandler.KEPLER_LEVEL)) {
            source.m_81352_(Component.m_237113_(
                    "Cette commande doit \u00eatre utilis\u00e9e dans Kepler 22b."));
            return 0;
        }

        KeplerStormServerHandler.forceStart(level);
        // Passing true also sends this feedback to other operators, unlike status.
        source.m_288197_(() -> Component.m_237113_("Kepler Storm d\u00e9marr\u00e9e."),
                true);
        return 1;
    }

    private static int stop(CommandSourceStack source) {
        ServerLevel level = source.m_81372_();
        if (!level.m_46472_().equals(KeplerStormServerHandler.KEPLER_LEVEL)) {
            source.m_81352_(Component.m_237113_(
                    "Cette commande doit \u00eatre utilis\u00e9e dans Kepler 22b."));
            return 0;
        }

        KeplerStormServerHandler.forceStop(level);
        source.m_288197_(() -> Component.m_237113_("Kepler Storm arr\u00eat\u00e9e."),
                true);
        return 1;
    }

    private static int status(CommandSourceStack source) {
        ServerLevel level = source.m_81372_();
        if (!level.m_46472_().equals(KeplerStormServerHandler.KEPLER_LEVEL)) {
            source.m_81352_(Component.m_237113_(
                    "Cette commande doit \u00eatre utilis\u00e9e dans Kepler 22b."));
            return 0;
        }

        KeplerStormData data = KeplerStormData.get(level);
        long gameTime = level.m_46467_();
        // While active the count is to the storm's end; while calm it is to the next scheduled
        // storm.
        long remaining = data.isActive()
                ? data.getStormEnd() - gameTime : data.getNextStorm() - gameTime;
        // Ticks are turned into seconds at 20 per second with integer division and a floor of 0:
        // 600 ticks left gives 30, 39 gives 1, and a time already passed gives 0.
        long seconds = Math.max(0L, remaining / 20L);

        String text = data.isActive()
                ? "Tempête active, fin dans " + seconds + " secondes."
                : "Temps calme, prochaine tempête dans environ " + seconds + " secondes.";

        source.m_288197_(() -> Component.m_237113_(text), false);
        return 1;
    }
}
