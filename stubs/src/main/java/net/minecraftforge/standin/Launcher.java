// Stand-in for the host (Minecraft 1.20.1 / Forge 47), not the real thing: the launcher: loads the mod as the host does, starts the integrated server and runs commands from standard input.
package net.minecraftforge.standin;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.client.Minecraft;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

public final class Launcher {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final Pattern DIMENSION_TYPE = Pattern.compile("\"type\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern EFFECTS = Pattern.compile("\"effects\"\\s*:\\s*\"([^\"]+)\"");
    private static final Pattern FIRST_BIOME = Pattern.compile("\"biome\"\\s*:\\s*\"([^\"]+)\"");
    private static MinecraftServer server;
    private static ServerPlayer player;
    private static String modId;
    private static String summary;
    private static int shownMessages;

    private Launcher() {
    }

    public static void main(String[] args) throws IOException {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        boot();
        out.println(summary);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank())
                continue;
            out.println("> " + line.trim());
            for (String feedback : command(line.trim()))
                out.println(feedback);
            tick(20);
            for (String message : newMessages())
                out.println(message);
        }
        server.m_6846_().m_11286_(player);
        Minecraft.m_91087_().disconnect();
    }

    /** Boots once: loads the mod, starts the server, logs the player in and runs 20 ticks. */
    public static synchronized void boot() {
        if (server != null)
            return;
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            URL toml = loader.getResource("META-INF/mods.toml");
            if (toml == null)
                throw new IllegalStateException("No META-INF/mods.toml on the class path");
            String tomlText = new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8);
            Matcher m = MOD_ID.matcher(tomlText);
            modId = m.find() ? m.group(1) : "unknown";
            ModList.get().add(modId);
            Map<String, byte[]> files = modFiles(toml);
            loadMod(loader, files);
            loadData(files);
            loadTags(files);
            startServer(files);
            summary = summarize();
            // The world runs before the player can type.
            tick(20);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("The stand-in could not start the mod", e);
        }
    }

    private static void loadMod(ClassLoader loader, Map<String, byte[]> files) throws ReflectiveOperationException {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Class<?> modClass = null;
        for (String path : new TreeSet<>(files.keySet())) {
            if (!path.endsWith(".class") || path.startsWith("net/minecraft") || path.startsWith("com/mojang"))
                continue;
            Class<?> cls = Class.forName(path.substring(0, path.length() - 6).replace('/', '.'), false, loader);
            if (cls.isAnnotationPresent(Mod.class))
                modClass = cls;
            Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT))
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
        }
        if (modClass == null)
            throw new IllegalStateException("No @Mod class found");
        modClass.getDeclaredConstructor().newInstance();
        for (ForgeRegistry<?> registry : ForgeRegistries.ordered())
            modBus.post(new RegisterEvent(registry.getRegistryKey(), registry));
        modBus.post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runQueuedWork();
        FMLClientSetupEvent client = new FMLClientSetupEvent();
        modBus.post(client);
        client.runQueuedWork();
        Minecraft mc = Minecraft.m_91087_();
        modBus.post(new net.minecraftforge.client.event.RegisterKeyMappingsEvent(mc.f_91066_));
        // The game's own layers first (LayerDefinitions.createRoots), then the mods'.
        mc.m_167973_().put(net.minecraft.client.model.geom.ModelLayers.f_171241_, net.minecraft.client.model.SlimeModel.m_170958_());
        modBus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions(mc.m_167973_()));
        modBus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers(mc.m_91290_()));
        modBus.post(new net.minecraftforge.client.event.RegisterParticleProvidersEvent(mc.f_91061_));
        modBus.post(new net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent());
    }

    /** Registers the data-driven entries the mod ships: biomes and damage types. */
    private static void loadData(Map<String, byte[]> files) {
        ForgeRegistry<Biome> biomes = RegistryManager.get(Registries.f_256952_);
        biomes.register(new ResourceLocation("plains"), new Biome());
        ForgeRegistry<DamageType> damageTypes = RegistryManager.get(Registries.f_268580_);
        DamageTypes.f_268450_.m_135782_();
        for (String path : new TreeSet<>(files.keySet())) {
            ResourceLocation biome = dataId(path, "worldgen/biome");
            Matcher fog = biome == null ? null : Pattern.compile("\"fog_color\"\\s*:\\s*(\\d+)").matcher(new String(files.get(path), StandardCharsets.UTF_8));
            if (biome != null)
                biomes.register(biome, fog.find() ? new Biome(Integer.parseInt(fog.group(1))) : new Biome());
            ResourceLocation damage = dataId(path, "damage_type");
            if (damage != null) {
                Matcher m = Pattern.compile("\"message_id\"\\s*:\\s*\"([^\"]+)\"").matcher(new String(files.get(path), StandardCharsets.UTF_8));
                // The exhaustion is fixed at 0.1 whatever the file says, whereas the game reads it
                // from the file's exhaustion field.
                damageTypes.register(damage, new DamageType(m.find() ? m.group(1) : damage.m_135815_(), 0.1F));
            }
        }
    }

    /** Binds the item and block tags of data/<ns>/tags/items|blocks/*.json (plain ids in "values"; an unknown id is left out). */
    private static void loadTags(Map<String, byte[]> files) {
        bindTags(files, "tags/items", (ForgeRegistry<Item>) ForgeRegistries.ITEMS, ItemTags::create);
        bindTags(files, "tags/blocks", (ForgeRegistry<Block>) ForgeRegistries.BLOCKS, BlockTags::create);
    }

    private static <V> void bindTags(Map<String, byte[]> files, String folder, ForgeRegistry<V> registry, java.util.function.Function<ResourceLocation, TagKey<V>> key) {
        for (String path : new TreeSet<>(files.keySet())) {
            ResourceLocation tag = dataId(path, folder);
            Matcher values = tag == null ? null : Pattern.compile("\"values\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(new String(files.get(path), StandardCharsets.UTF_8));
            if (values == null || !values.find())
                continue;
            Matcher id = Pattern.compile("\"([^\"]+)\"").matcher(values.group(1));
            while (id.find()) {
                V value = registry.getValue(new ResourceLocation(id.group(1)));
                // An unknown id is skipped on its own, whereas the game refuses the whole tag when
                // a required entry is missing.
                if (value != null)
                    registry.tag(key.apply(tag)).add(value);
            }
        }
    }

    private static void startServer(Map<String, byte[]> files) {
        server = new MinecraftServer();
        // The loot tables the mod ships; one naming an unknown item is refused, as the game does.
        for (String path : new TreeSet<>(files.keySet())) {
            ResourceLocation table = dataId(path, "loot_tables");
            net.minecraft.world.level.storage.loot.LootTable loot = table == null ? null : net.minecraft.world.level.storage.loot.LootTable.parse(new String(files.get(path), StandardCharsets.UTF_8));
            if (loot != null)
                server.m_278653_().register(table, loot);
        }
        SimpleChannel.setServer(server);
        ForgeRegistry<Biome> biomes = RegistryManager.get(Registries.f_256952_);
        server.addLevel(new ServerLevel(server, Level.f_46428_, new Level.Shared(biomes.m_246971_(ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("plains"))))));
        ResourceKey<Level> spawn = null;
        for (String path : new TreeSet<>(files.keySet())) {
            ResourceLocation dim = dataId(path, "dimension");
            if (dim == null)
                continue;
            // Only the first "biome" field in the file counts, so a dimension whose biome source
            // names several biomes gets the first one everywhere.
            Matcher m = FIRST_BIOME.matcher(new String(files.get(path), StandardCharsets.UTF_8));
            ResourceLocation biome = new ResourceLocation(m.find() ? m.group(1) : "plains");
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, dim);
            Level.Shared shared = new Level.Shared(biomes.m_246971_(ResourceKey.m_135785_(Registries.f_256952_, biome)));
            // The dimension type the file names tells which special effects (sky) the client uses.
            Matcher type = DIMENSION_TYPE.matcher(new String(files.get(path), StandardCharsets.UTF_8));
            // The type file is looked up only among the mod's own files, so a type from the game
            // itself, such as minecraft:the_nether, finds none and the effects stay as
            // Level.Shared sets them.
            byte[] typeFile = type.find() ? files.get("data/" + new ResourceLocation(type.group(1)).m_135827_() + "/dimension_type/" + new ResourceLocation(type.group(1)).m_135815_() + ".json") : null;
            Matcher effects = typeFile == null ? null : EFFECTS.matcher(new String(typeFile, StandardCharsets.UTF_8));
            if (effects != null && effects.find())
                shared.effects = new ResourceLocation(effects.group(1));
            server.addLevel(new ServerLevel(server, key, shared));
            if (spawn == null)
                spawn = key;
        }
        String wanted = System.getProperty("standin.spawnLevel");
        if (wanted != null)
            spawn = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(wanted));
        if (spawn == null)
            spawn = Level.f_46428_;
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        ServerLevel level = server.m_129880_(spawn);
        player = new ServerPlayer(server, level, "Dev");
        player.setPermissionLevel(2);
        player.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        Minecraft.m_91087_().connect(player);
        server.m_6846_().placeNewPlayer(player, level);
        // The client builds the creative tabs' contents (operator items not shown).
        for (net.minecraft.world.item.CreativeModeTab tab : RegistryManager.get(Registries.f_279569_).getValues())
            tab.m_269498_(new net.minecraft.world.item.CreativeModeTab.ItemDisplayParameters(false));
    }

    private static String summarize() {
        StringBuilder sb = new StringBuilder("Loaded " + modId + ":");
        String[][] shown = {{"block", "blocks"}, {"item", "items"}, {"entity_type", "entity types"}, {"sound_event", "sounds"}, {"mob_effect", "effects"}, {"particle_type", "particle types"}};
        for (String[] kind : shown) {
            int count = 0;
            for (ForgeRegistry<?> registry : RegistryManager.all())
                if (registry.getRegistryKey().m_135782_().m_135815_().equals(kind[0]))
                    count = (int) registry.getKeys().stream().filter(id -> id.m_135827_().equals(modId)).count();
            sb.append(' ').append(count).append(' ').append(kind[1]).append(',');
        }
        ForgeRegistry<net.minecraft.world.item.CreativeModeTab> tabs = RegistryManager.get(Registries.f_279569_);
        int entries = 0;
        for (ResourceLocation id : tabs.getKeys())
            if (id.m_135827_().equals(modId))
                entries += tabs.getValue(id).m_260957_().size();
        return sb.append(' ').append(entries).append(" creative-tab entries.").toString();
    }

    private static ResourceLocation dataId(String path, String folder) {
        String[] parts = path.split("/", 3);
        if (parts.length < 3 || !parts[0].equals("data") || !parts[2].startsWith(folder + "/") || !path.endsWith(".json"))
            return null;
        String name = parts[2].substring(folder.length() + 1, parts[2].length() - 5);
        // A file in a subfolder is skipped, whereas the game takes it with the subfolder in its
        // id, as blocks/stone for loot_tables/blocks/stone.json.
        return name.contains("/") ? null : new ResourceLocation(parts[1], name);
    }

    /** Every file beside mods.toml: the mod's own folder or jar. */
    private static Map<String, byte[]> modFiles(URL toml) throws IOException {
        Map<String, byte[]> files = new HashMap<>();
        String url = toml.toString();
        if (url.startsWith("jar:")) {
            String jar = url.substring("jar:file:".length(), url.indexOf("!/"));
            try (JarFile jf = new JarFile(java.net.URLDecoder.decode(jar, StandardCharsets.UTF_8))) {
                for (var e : Collections.list(jf.entries()))
                    if (!e.isDirectory())
                        files.put(e.getName(), jf.getInputStream(e).readAllBytes());
            }
        } else {
            Path root;
            try {
                root = Paths.get(toml.toURI()).getParent().getParent();
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
            try (Stream<Path> walk = Files.walk(root)) {
                for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                    String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                    files.put(rel, rel.endsWith(".class") ? new byte[0] : Files.readAllBytes(p));
                }
            }
        }
        return files;
    }

    // ---- what a run or a test drives
    public static MinecraftServer server() {
        boot();
        return server;
    }

    public static ServerPlayer player() {
        boot();
        return player;
    }

    public static String summary() {
        boot();
        return summary;
    }

    /** Runs a command line as the player and returns the feedback it produced. */
    public static List<String> command(String line) {
        boot();
        int before = player.receivedMessages().size();
        server.m_129892_().m_230957_(player.m_20203_(), line);
        List<String> out = new ArrayList<>();
        for (Component c : player.receivedMessages().subList(before, player.receivedMessages().size()))
            out.add(c.getString());
        shownMessages = player.receivedMessages().size();
        return out;
    }

    /** Runs server ticks, each followed by a client tick. */
    public static void tick(int ticks) {
        boot();
        for (int i = 0; i < ticks; i++) {
            server.tick();
            Minecraft.m_91087_().tick();
        }
    }

    private static List<String> newMessages() {
        List<String> out = new ArrayList<>();
        List<Component> all = player.receivedMessages();
        for (Component c : all.subList(Math.min(shownMessages, all.size()), all.size()))
            out.add(c.getString());
        shownMessages = all.size();
        return out;
    }
}
