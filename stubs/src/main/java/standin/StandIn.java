// Stand-in host entry: loads the mod once per JVM as Forge would, boots a server (and client), and runs the console dedicated server.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.*;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.*;

public final class StandIn {
    /** True in the console server: messages to players and the console are printed. */
    public static boolean console;
    private static final ClassLoader LOADER = StandIn.class.getClassLoader();
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static final Map<Class<?>, ModContainer> CLIENT_SUBSCRIBERS = new LinkedHashMap<>();
    private static boolean loaded, clientLoaded;

    private StandIn() {}

    /** A fresh running server with "Dev" logged in (and, withClient, a client joined as Dev). The mod loads on the first call. */
    public static synchronized MinecraftServer boot(boolean withClient) {
        if (!loaded) { loaded = true; loadMods(withClient); }
        if (withClient && !clientLoaded) loadClient();
        if (!withClient) Minecraft.stop();
        MinecraftServer server = new MinecraftServer(Long.getLong("standin.seed", 0L));
        server.login("Dev", withClient);
        return server;
    }

    private static void loadMods(boolean withClient) {
        FMLEnvironment.dist = withClient ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (String c : List.of("level.block.Blocks", "item.Items", "level.material.Fluids", "effect.MobEffects", "item.alchemy.Potions", "entity.EntityType", "level.block.entity.BlockEntityType", "inventory.MenuType"))
            try { Class.forName("net.minecraft.world." + c, true, LOADER); } catch (ClassNotFoundException ignored) {}
        try {
            for (URL url : Collections.list(LOADER.getResources("META-INF/mods.toml"))) {
                Path toml = path(url);
                Config cfg = new TomlParser().parse(Files.readString(toml));
                Map<String, Class<?>> mods = new HashMap<>();
                List<Class<?>> subscribers = new ArrayList<>();
                try (Stream<Path> files = Files.walk(toml.getParent().getParent())) {
                    for (Path f : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String bytes = new String(Files.readAllBytes(f), "ISO-8859-1");
                        // Mods and subscribers are found by searching each class file's bytes for
                        // the annotation's internal name, then checked with isAnnotationPresent;
                        // FML reads annotations from its own scan of the mod files instead.
                        if (!bytes.contains("net/minecraftforge/fml/common/Mod")) continue;
                        String name = toml.getParent().getParent().relativize(f).toString().replace('\\', '/').replace('/', '.');
                        Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, LOADER);
                        if (c.isAnnotationPresent(Mod.class)) mods.put(c.getAnnotation(Mod.class).value(), c);
                        if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
                    }
                }
                for (Config m : cfg.<List<Config>>get("mods")) {
                    String id = m.get("modId");
                    ModContainer c = new ModContainer(id);
                    ModList.get().add(c);
                    MODS.add(c);
                    ModLoadingContext.get().setActiveContainer(c);
                    mods.get(id).getDeclaredConstructor().newInstance();
                    for (Class<?> s : subscribers) {
                        Mod.EventBusSubscriber a = s.getAnnotation(Mod.EventBusSubscriber.class);
                        if (!a.modid().isEmpty() && !a.modid().equals(id)) continue;
                        if (!Arrays.asList(a.value()).contains(Dist.DEDICATED_SERVER)) { CLIENT_SUBSCRIBERS.put(s, c); if (!withClient) continue; }
                        (a.bus() == Mod.EventBusSubscriber.Bus.MOD ? c.getEventBus() : MinecraftForge.EVENT_BUS).register(s);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        // RegisterEvent is posted only for these keys, once each and in this order; a
        // DeferredRegister for any other registry gets no event here, whereas Forge fires one for
        // every registry.
        for (ResourceKey<? extends Registry<?>> k : List.of(Registries.FLUID_TYPE, Registries.SOUND_EVENT, Registries.FLUID, Registries.MOB_EFFECT,
                Registries.BLOCK, Registries.ENTITY_TYPE, Registries.ITEM, Registries.POTION, Registries.PARTICLE_TYPE,
                Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.f_279569_))
            postModBus(new RegisterEvent(k));
        dataJson("damage_type").forEach((id, json) -> ForgeRegistry.of(Registries.f_268580_).register(id, DamageType.fromJson(json.getAsJsonObject())));
        // Block tags are read once, straight from the data folders, with each value taken as a
        // plain block id; the game's tag loader also resolves #tag references and entries written
        // as objects.
        dataJson("tags/blocks").forEach((id, json) -> json.getAsJsonObject().getAsJsonArray("values").forEach(v -> new TagKey<Block>(id).bind(ForgeRegistry.of(Registries.BLOCK).getValue(new ResourceLocation(v.getAsString())))));
        postModBus(new RegisterCapabilitiesEvent());
        postModBus(new FMLCommonSetupEvent());
        if (withClient) loadClient();
    }

    private static void loadClient() {
        clientLoaded = true;
        FMLEnvironment.dist = Dist.CLIENT;
        DistExecutor.PENDING_CLIENT.forEach(e -> { ModLoadingContext.get().setActiveContainer(e.getKey()); e.getValue().get().run(); });
        DistExecutor.PENDING_CLIENT.clear();
        CLIENT_SUBSCRIBERS.forEach((s, c) -> (s.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? c.getEventBus() : MinecraftForge.EVENT_BUS).register(s));
        for (Event e : List.of(new FMLClientSetupEvent(), new RegisterKeyMappingsEvent(), new RegisterGuiOverlaysEvent(), new RegisterParticleProvidersEvent(), new EntityRenderersEvent.RegisterRenderers()))
            postModBus(e);
    }

    /** Posts a loading event on every mod's bus, with that mod as the active container. */
    private static void postModBus(Event e) {
        for (ModContainer c : MODS) {
            ModLoadingContext.get().setActiveContainer(c);
            c.getEventBus().post(e);
        }
    }

    /** Every data/<ns>/<folder>/**.json on the classpath, by id ns:path-without-.json. */
    public static Map<ResourceLocation, JsonElement> dataJson(String folder) {
        Map<ResourceLocation, JsonElement> out = new TreeMap<>();
        try {
            for (URL url : Collections.list(LOADER.getResources("data"))) {
                try (Stream<Path> namespaces = Files.list(path(url))) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path f : files.filter(f -> f.toString().endsWith(".json")).toList()) {
                                String rel = dir.relativize(f).toString().replace('\\', '/');
                                out.put(new ResourceLocation(ns.getFileName().toString().replace("/", ""), rel.substring(0, rel.length() - 5)), JsonParser.parseString(Files.readString(f)));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Reading data/*/" + folder, e);
        }
        return out;
    }

    private static Path path(URL url) throws Exception {
        if (url.getProtocol().equals("jar")) try { FileSystems.newFileSystem(url.toURI(), Map.of()); } catch (FileSystemAlreadyExistsException ignored) {}
        return Paths.get(url.toURI());
    }

    /** The console dedicated server: Dev logged in, 20 ticks a second, each stdin line is a console command; `stop` or end of input ends it. */
    public static void main(String[] args) throws Exception {
        console = true;
        MinecraftServer server = boot(false);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(System.in))) {
                for (String l; (l = r.readLine()) != null; ) lines.add(l);
            } catch (IOException ignored) {
            }
            lines.add("stop");
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        System.out.println("Stand-in server running with Dev logged in; type commands, 'stop' to end.");
        for (long next = System.nanoTime(); ; ) {
            for (String l; (l = lines.poll()) != null; ) {
                l = l.trim();
                if (l.equals("stop") || l.equals("/stop")) return;
                if (!l.isEmpty()) server.runCommand(l);
            }
            server.tick();
            // next grows by a fixed 50 ms a tick, so after slow ticks the loop runs ticks back to
            // back until it catches up; the vanilla server instead skips ahead when it falls more
            // than two seconds behind.
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
    }
}
