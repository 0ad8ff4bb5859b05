// Stand-in host (plays FML's mod loader and the game's server start-up): loads the mods on the class path and builds servers.
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforgespi.language.ModFileScanData;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
    private static final Type MOD = Type.getType("Lnet/neoforged/fml/common/Mod;");
    private static final Type SUBSCRIBER = Type.getType(EventBusSubscriber.class);
    private static Host instance;
    private final Dist dist;
    private final Map<String, IEventBus> modBuses = new LinkedHashMap<>();
    private final RegistryAccess registryAccess;

    private record ModFile(List<String> modIds, List<String> dependencies, ModFileScanData scan) {}

    /** The loaded host; mods load once per process, as a client (so client-only subscribers load too). */
    public static synchronized Host get() {
        if (instance == null) instance = new Host(Dist.CLIENT);
        return instance;
    }

    private Host(Dist dist) {
        this.dist = dist;
        System.setProperty("java.awt.headless", "true");
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        List.of(Blocks.AIR, Items.AIR, MobEffects.LUCK, SoundEvents.ITEM_PICKUP, EntityType.PLAYER, DataComponents.TOOL, Attributes.ARMOR);
        List<ModFile> files = sort(Resources.roots("META-INF/neoforge.mods.toml").stream().map(Host::scan).toList());
        try {
            for (ModFile file : files) {
                ModList.get().add(file.scan());
                for (String modId : file.modIds()) modBuses.put(modId, BusBuilder.builder().markerType(IModBusEvent.class).build());
            }
            for (ModFile file : files)
                for (ModFileScanData.AnnotationData a : file.scan().getAnnotations())
                    if (a.annotationType().equals(SUBSCRIBER)) subscribe(Class.forName(a.clazz().getClassName()), file.modIds().get(0));
            for (ModFile file : files)
                for (ModFileScanData.AnnotationData a : file.scan().getAnnotations())
                    if (a.annotationType().equals(MOD)) construct(Class.forName(a.clazz().getClassName()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        // RegisterEvent is posted only for these nine registries, in this order; NeoForge posts it
        // once for every registry.
        for (ResourceKey<?> key : List.of(Registries.SOUND_EVENT, Registries.MOB_EFFECT, Registries.DATA_COMPONENT_TYPE, Registries.BLOCK, Registries.ITEM,
                Registries.ARMOR_MATERIAL, Registries.ENTITY_TYPE, Registries.FEATURE, Registries.CREATIVE_MODE_TAB))
            postToModBuses(new RegisterEvent(castKey(key)));
        postToModBuses(new EntityAttributeCreationEvent());
        postToModBuses(new RegisterPayloadHandlersEvent());
        postToModBuses(new FMLCommonSetupEvent());
        this.registryAccess = new RegistryAccess(dataRegistries());
        // Tags are loaded only for blocks, items and entity types; the game loads tags for every
        // registry.
        loadTags(BuiltInRegistries.BLOCK, "block");
        loadTags(BuiltInRegistries.ITEM, "item");
        loadTags(BuiltInRegistries.ENTITY_TYPE, "entity_type");
    }

    @SuppressWarnings("unchecked")
    private static ResourceKey<? extends Registry<?>> castKey(ResourceKey<?> key) { return (ResourceKey<? extends Registry<?>>) key; }

    public RegistryAccess registryAccess() { return registryAccess; }

    /** Posts the event on every mod's bus, in load order. */
    public void postToModBuses(Event event) {
        for (IEventBus bus : modBuses.values()) bus.post(event);
    }

    // ---- loading

    private static ModFile scan(Path root) {
        List<String> modIds = new ArrayList<>(), deps = new ArrayList<>();
        ModFileScanData data = new ModFileScanData();
        try {
            String section = "";
            // neoforge.mods.toml is read line by line with a regex, not with a TOML parser as in
            // FML: each modId line under [[mods]] names a mod of this file, and a modId line in
            // any other section counts as a dependency, whatever its type, side or ordering.
            for (String line : Files.readAllLines(root.resolve("META-INF/neoforge.mods.toml"))) {
                line = line.trim();
                if (line.startsWith("[")) section = line;
                else if (line.startsWith("modId")) (section.equals("[[mods]]") ? modIds : deps).add(line.replaceAll(".*=\\s*\"(.*)\".*", "$1"));
            }
            try (Stream<Path> classes = Files.walk(root)) {
                for (Path p : classes.filter(f -> f.toString().endsWith(".class")).toList()) {
                    new ClassReader(Files.readAllBytes(p)).accept(new ClassVisitor(Opcodes.ASM9) {
                        private String name;

                        @Override
                        public void visit(int v, int access, String name, String sig, String superName, String[] interfaces) { this.name = name; }

                        @Override
                        public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                            // Only class-level annotations are recorded, whether visible at run
                            // time or not, and without their values; FML's scan data also holds
                            // field and method annotations and each annotation's values.
                            data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), Type.getObjectType(name)));
                            return null;
                        }
                    }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot scan mod file " + root, e);
        }
        return new ModFile(modIds, deps, data);
    }

    /** Mods that others depend on load first. */
    private static List<ModFile> sort(List<ModFile> files) {
        List<ModFile> sorted = new ArrayList<>(), left = new ArrayList<>(files);
        while (!left.isEmpty()) {
            // Every dependency that names a mod still waiting makes that mod go first, so if A
            // depends on B, B loads before A, and ties keep class-path order; FML moves a mod
            // ahead only for a dependency whose ordering asks for it.
            ModFile next = left.stream().filter(f -> f.dependencies().stream().noneMatch(d -> left.stream().anyMatch(o -> o != f && o.modIds().contains(d))))
                    .findFirst().orElseThrow(() -> new IllegalStateException("Mod dependency cycle"));
            sorted.add(next);
            left.remove(next);
        }
        return sorted;
    }

    /** An @EventBusSubscriber class goes to the bus it names (the game bus unless it says MOD); only on its dists. */
    private void subscribe(Class<?> c, String fileModId) {
        EventBusSubscriber info = c.getAnnotation(EventBusSubscriber.class);
        if (!List.of(info.value()).contains(dist)) return;
        String modId = info.modid().isEmpty() ? fileModId : info.modid();
        (info.bus() == EventBusSubscriber.Bus.MOD ? modBuses.get(modId) : NeoForge.EVENT_BUS).register(c);
    }

    private void construct(Class<?> modClass) throws ReflectiveOperationException {
        String modId = modClass.getAnnotation(net.neoforged.fml.common.Mod.class).value();
        // Only a public constructor taking exactly one IEventBus is used; FML's mod container also
        // accepts constructors that take the ModContainer or the Dist.
        modClass.getConstructor(IEventBus.class).newInstance(modBuses.get(modId));
    }

    private static List<Registry<?>> dataRegistries() {
        List<Registry<?>> out = new ArrayList<>(BuiltInRegistries.REGISTRY.values());
        Registry<DamageType> damage = new Registry<>(Registries.DAMAGE_TYPE, null);
        // Damage types keep only message_id, and the rest of each entry, such as scaling and
        // exhaustion, is dropped; the game decodes the whole entry.
        Resources.readJson("data", "damage_type", null).forEach((id, j) -> damage.register(id, new DamageType(j.get("message_id").getAsString())));
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT, null);
        // The JSON gives only the id here: each entry becomes an empty Enchantment, while the game
        // decodes its effects and costs.
        Resources.readJson("data", "enchantment", null).forEach((id, j) -> enchantments.register(id, new Enchantment()));
        Registry<ConfiguredFeature<?, ?>> features = new Registry<>(Registries.CONFIGURED_FEATURE, null);
        Resources.readJson("data", "worldgen/configured_feature", null).forEach((id, j) -> features.register(id, configured(j)));
        out.addAll(List.of(damage, enchantments, features));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <FC extends FeatureConfiguration> ConfiguredFeature<?, ?> configured(JsonObject json) {
        Feature<FC> feature = (Feature<FC>) BuiltInRegistries.FEATURE.get(ResourceLocation.parse(json.get("type").getAsString()));
        if (feature == null) throw new IllegalStateException("Unknown feature " + json.get("type"));
        return new ConfiguredFeature<>(feature, feature.configCodec().decode(json.get("config")));
    }

    /** Reads data/<ns>/tags/<dir>/ from every class-path root and merges same-named tags; "#tag" entries pull in other tags. */
    private static <T> void loadTags(Registry<T> registry, String dir) {
        Map<ResourceLocation, List<String>> entries = new HashMap<>();
        // Object entries give only their id, so the required flag and a file's replace field are
        // ignored: all files of a tag are merged and an unknown id always throws, where the game
        // skips an optional entry that is missing and lets replace drop earlier files.
        Resources.readAll("data", "tags/" + dir).forEach((tag, files) -> files.forEach(f ->
                f.getAsJsonArray("values").forEach(v -> entries.computeIfAbsent(tag, t -> new ArrayList<>())
                        .add(v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString()))));
        for (ResourceLocation tag : entries.keySet()) addTag(registry, tag, tag, entries, 0);
    }

    private static <T> void addTag(Registry<T> registry, ResourceLocation tag, ResourceLocation from, Map<ResourceLocation, List<String>> entries, int depth) {
        // A chain of more than 16 nested #tag references throws even when there is no cycle (the
        // top tag is depth 0, so the 17th nested reference is depth 17); the game orders tags by
        // their references and does not cap the depth.
        if (depth > 16) throw new IllegalStateException("Tag cycle in " + tag);
        for (String value : entries.getOrDefault(from, List.of())) {
            if (value.startsWith("#")) addTag(registry, tag, ResourceLocation.parse(value.substring(1)), entries, depth + 1);
            else registry.addToTag(tag, registry.getOptional(ResourceLocation.parse(value))
                    .orElseThrow(() -> new IllegalStateException("Unknown " + registry.key().location() + " " + value + " in tag " + tag)));
        }
    }

    // ---- the game's server

    /** A fresh server with one level per dimension in data/ (flat terrain from the generator's layers). */
    public MinecraftServer newServer() {
        MinecraftServer server = new MinecraftServer(registryAccess);
        Map<ResourceLocation, JsonObject> types = Resources.readJson("data", "dimension_type", null);
        Resources.readJson("data", "dimension", null).forEach((id, json) -> {
            JsonObject type = types.get(ResourceLocation.parse(json.get("type").getAsString()));
            List<BlockState> layers = new ArrayList<>();
            JsonObject generator = json.getAsJsonObject("generator");
            // Only the flat generator fills layers; any other generator type gets an empty layer
            // list here, where the game would generate its terrain.
            if (generator.get("type").getAsString().equals("minecraft:flat"))
                for (JsonElement layer : generator.getAsJsonObject("settings").getAsJsonArray("layers")) {
                    Block block = BuiltInRegistries.BLOCK.getOptional(ResourceLocation.parse(layer.getAsJsonObject().get("block").getAsString()))
                            .orElseThrow(() -> new IllegalStateException("Unknown block in dimension " + id + ": " + layer));
                    for (int i = 0; i < layer.getAsJsonObject().get("height").getAsInt(); i++) layers.add(block.defaultBlockState());
                }
            // The level's seed is the dimension id's hashCode, not a world seed shared by all
            // levels as in the game.
            ServerLevel level = new ServerLevel(server, ResourceKey.create(Registries.DIMENSION, id), type.get("min_y").getAsInt(), type.get("height").getAsInt(), layers, id.hashCode());
            JsonObject settings = generator.getAsJsonObject("settings");
            if (settings != null && settings.has("features") && settings.get("features").getAsBoolean())
                level.getChunkSource().decorateWith(biomeFeatures(settings.get("biome").getAsString()));
            server.addLevel(level);
        });
        return server;
    }

    /** The configured features of the placed features that biome modifiers in data/ add to the biome (one biome and one feature each; placement modifiers are not stood in). */
    private List<ConfiguredFeature<?, ?>> biomeFeatures(String biome) {
        Map<ResourceLocation, JsonObject> placed = Resources.readJson("data", "worldgen/placed_feature", null);
        List<ConfiguredFeature<?, ?>> features = new ArrayList<>();
        Resources.readJson("data", "neoforge/biome_modifier", null).forEach((id, modifier) -> {
            if (!modifier.get("type").getAsString().equals("neoforge:add_features") || !modifier.get("biomes").getAsString().equals(biome)) return;
            String feature = modifier.get("features").getAsString();
            JsonObject p = placed.get(ResourceLocation.parse(feature));
            if (p == null || !p.getAsJsonArray("placement").isEmpty()) throw new IllegalStateException("Unknown or modified placed feature " + feature + " in " + id);
            features.add(registryAccess.registryOrThrow(Registries.CONFIGURED_FEATURE).getOptional(ResourceLocation.parse(p.get("feature").getAsString())).orElseThrow());
        });
        return features;
    }

    /** A player logs in at the given place; the client gets its copy of the player and level. */
    public ServerPlayer join(MinecraftServer server, String name, ResourceKey<Level> dimension, double x, double y, double z) {
        return join(server, name, dimension, x, y, z, p -> {});
    }

    /** As above; saved gives the player what it brings from its save (inventory, armour) before the login. */
    public ServerPlayer join(MinecraftServer server, String name, ResourceKey<Level> dimension, double x, double y, double z, Consumer<ServerPlayer> saved) {
        // The UUID is hashed from the bare name bytes in the platform charset; the game's offline
        // UUID hashes "OfflinePlayer:" plus the name in UTF-8, so the same name gives a different
        // UUID here.
        ServerPlayer player = new ServerPlayer(server, server.getLevel(dimension), new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        player.moveTo(x, y, z, 0, 0);
        saved.accept(player);
        Minecraft.getInstance().player = new LocalPlayer(new ClientLevel(dimension, registryAccess), player);
        server.getPlayerList().placeNewPlayer(player);
        return player;
    }
}
