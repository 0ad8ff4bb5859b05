// Stand-in for the game (Minecraft 1.21.1): a server-side level of one dimension.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final long seed;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minBuildHeight, int height, List<BlockState> layers, long seed) {
        super(dimension, server.registryAccess(), false, minBuildHeight, height, layers, seed);
        this.server = server;
        this.seed = seed;
    }

    @Override
    public MinecraftServer getServer() { return server; }

    public ServerChunkCache getChunkSource() { return chunkSource; }

    public Entity getEntity(UUID uuid) {
        for (Entity e : getAllEntities())
            if (e.getUUID().equals(uuid)) return e;
        return null;
    }

    /** The players in this level, in the order they came. */
    public List<ServerPlayer> players() {
        List<ServerPlayer> players = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof ServerPlayer player) players.add(player);
        return players;
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        recorded.add("particles " + type + " x" + count + " at " + x + " " + y + " " + z);
        // Returns count here; the game returns how many players the particles were sent to.
        return count;
    }

    /**
     * Chunk loading: the host's levels hold every block already. A level whose generator decorates gets its biome's features
     * from the host; the first time a chunk loads, each is placed at the chunk's origin with a random from the seed and the chunk.
     */
    public class ServerChunkCache {
        private final List<ConfiguredFeature<?, ?>> features = new ArrayList<>();
        private final Set<Long> generated = new HashSet<>();

        public void decorateWith(List<ConfiguredFeature<?, ?>> biomeFeatures) { features.addAll(biomeFeatures); }

        public void getChunk(int chunkX, int chunkZ, boolean load) {
            if (!load || features.isEmpty() || !generated.add(((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL))) return;
            RandomSource random = RandomSource.create(seed ^ (chunkX * 341873128712L + chunkZ * 132897987541L));
            BlockPos origin = new BlockPos(chunkX << 4, getMinBuildHeight(), chunkZ << 4);
            for (ConfiguredFeature<?, ?> feature : features) feature.place(ServerLevel.this, random, origin);
        }
    }
}
