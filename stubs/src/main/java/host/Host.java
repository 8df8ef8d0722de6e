// Stand-in for Forge's mod loader (FML) and the game: loads the mod, makes the server, logs players in.
package host;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    private static Host loaded;
    public final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    public Object mod;
    public MinecraftServer server;
    public Map<EntityType<?>, SpawnPlacementRegisterEvent.Rule> spawnRules;
    public Map<EntityType<?>, EntityRendererProvider<?>> renderers;
    private final Map<String, ServerPlayer> players = new HashMap<>();

    // Loads the mod once; later calls return the same host.
    public static synchronized Host load() {
        if (loaded == null) {
            Host host = new Host();
            try {
                host.start();
            } catch (Exception e) {
                throw new IllegalStateException("loading the mod failed", e);
            }
            loaded = host;
        }
        return loaded;
    }

    // The registries in the order the game fires their RegisterEvent.
    public static List<IForgeRegistry<?>> registries() {
        return List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MENU_TYPES, ForgeRegistries.RECIPE_SERIALIZERS,
                ForgeRegistries.get(Registries.f_279569_), ForgeRegistries.get(Registries.f_256938_),
                ForgeRegistries.get(Registries.f_256786_));
    }

    private void start() throws Exception {
        List<Class<?>> classes = modClasses();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class)) mod = c.getDeclaredConstructor().newInstance();
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Real FML skips an EventBusSubscriber whose value() names a side other than the
            // running one; here every annotated class is registered, whatever side it names.
            if (s != null) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
        }
        for (IForgeRegistry<?> r : registries()) post(new RegisterEvent(r));
        post(new EntityAttributeCreationEvent());
        spawnRules = post(new SpawnPlacementRegisterEvent()).rules;
        // In real FML, enqueueWork only queues the work to run on the main thread after the event.
        // Here runWork runs it right after the post, before any renderer is registered.
        post(new FMLClientSetupEvent()).runWork();
        post(new EntityRenderersEvent.RegisterLayerDefinitions());
        renderers = post(new EntityRenderersEvent.RegisterRenderers()).renderers;
        server = new MinecraftServer();
    }

    private <E extends Event> E post(E event) {
        modBus.post(event);
        return event;
    }

    // Every class compiled under net/jalvotia in the classpath directories, by name, not initialised.
    private static List<Class<?>> modClasses() throws Exception {
        ClassLoader loader = Host.class.getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("net/jalvotia"))) {
            Path dir = Path.of(url.toURI());
            Path root = dir.getParent().getParent();
            try (Stream<Path> walk = Files.walk(dir)) {
                for (Path p : walk.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(p).toString().replace(p.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
                }
            }
        }
        return classes;
    }

    // A player joins the overworld at (0.5, 64, 0.5); a known name comes back as the same player, data kept.
    public ServerPlayer login(String name) {
        ServerLevel level = server.m_129783_();
        ServerPlayer player = players.get(name);
        if (player == null) {
            player = new ServerPlayer(server, level, name);
            player.m_6034_(0.5, 64, 0.5);
            players.put(name, player);
        }
        if (!level.entities.contains(player)) level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private static <V> void print(ForgeRegistry<V> registry) {
        print(registry.name, registry, registry.getValues());
    }

    // Prints how many of the values are the mod's, and their ids.
    private static <V> void print(String what, IForgeRegistry<V> registry, Iterable<? extends V> values) {
        List<String> ids = new ArrayList<>();
        for (V v : values) {
            ResourceLocation id = registry.getKey(v);
            if (id != null && id.m_135827_().equals("jalvotia")) ids.add(id.toString());
        }
        System.out.println(what + ": " + ids.size() + " " + ids);
    }

    public static void main(String[] args) {
        Host host = load();
        System.out.println("Loaded " + host.mod.getClass().getName());
        for (IForgeRegistry<?> r : registries()) print((ForgeRegistry<?>) r);
        print("attribute sets", ForgeRegistries.ENTITY_TYPES, LivingEntity.ATTRIBUTES.keySet());
        print("spawn rules", ForgeRegistries.ENTITY_TYPES, host.spawnRules.keySet());
        print("renderers", ForgeRegistries.ENTITY_TYPES, host.renderers.keySet());
        List<ItemStack> tab = ForgeRegistries.get(Registries.f_279569_)
                .getValue(new ResourceLocation("jalvotia", "jalvotia_tab")).displayItems();
        print("creative tab", ForgeRegistries.ITEMS, tab.stream().map(ItemStack::m_41720_).toList());
        Inventory inventory = host.login("Player").m_150109_();
        System.out.println("Player's inventory:");
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if (!stack.m_41619_()) System.out.println("  slot " + i + ": " + stack.m_41613_() + " "
                    + ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        }
    }
}
