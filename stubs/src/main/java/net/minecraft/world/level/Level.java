// Stand-in for the game (Minecraft 1.21.1) with NeoForge's capability and tick hooks: blocks, block entities and entities of one dimension.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.capabilities.BlockCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public final boolean isClientSide;
    public final RandomSource random;
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final int minBuildHeight, height;
    private final List<BlockState> layers;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final WorldBorder worldBorder = new WorldBorder();
    private DamageSources damageSources;
    protected long gameTime;
    /** Effects with no state the mod reads back (sounds, particles, explosions, level events), in order. */
    public final List<String> recorded = new ArrayList<>();

    /** The layers are the generated terrain from the bottom of the level up; everything above them is air. */
    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean isClientSide, int minBuildHeight, int height, List<BlockState> layers, long seed) {
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.isClientSide = isClientSide;
        this.minBuildHeight = minBuildHeight;
        this.height = height;
        this.layers = layers;
        this.random = RandomSource.create(seed);
    }

    public ResourceKey<Level> dimension() { return dimension; }

    public boolean isClientSide() { return isClientSide; }

    /**
     * Always null here; a server level in the game returns its server.
     */
    public MinecraftServer getServer() { return null; }

    public RegistryAccess registryAccess() { return registryAccess; }

    public DamageSources damageSources() {
        if (damageSources == null) damageSources = new DamageSources(registryAccess);
        return damageSources;
    }

    public RandomSource getRandom() { return random; }

    public long getGameTime() { return gameTime; }


    public WorldBorder getWorldBorder() { return worldBorder; }

    public int getMinBuildHeight() { return minBuildHeight; }

    public int getMaxBuildHeight() { return minBuildHeight + height; }

    public boolean isOutsideBuildHeight(int y) { return y < minBuildHeight || y >= getMaxBuildHeight(); }

    // ---- blocks

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState set = blocks.get(pos);
        if (set != null) return set;
        int i = pos.getY() - minBuildHeight;
        // Heights outside the build range give air here; the game gives void air there.
        return i >= 0 && i < layers.size() ? layers.get(i) : Blocks.AIR.defaultBlockState();
    }

    /** Sets a block; unless UPDATE_KNOWN_SHAPE is given, the six neighbours get updateShape and keep what it returns. */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // No onPlace or onRemove runs here, no neighbour notices are sent, and shape updates
        // recurse without the game's depth limit of 512.
        if (isOutsideBuildHeight(pos.getY())) return false;
        BlockPos at = pos.immutable();
        BlockState old = getBlockState(at);
        if (old == state) return false;
        blocks.put(at, state);
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(at);
            if (state.getBlock() instanceof EntityBlock entityBlock) blockEntities.put(at, entityBlock.newBlockEntity(at, state));
        }
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0) {
            for (Direction d : Direction.values()) {
                BlockPos neighbor = at.relative(d);
                BlockState neighborState = getBlockState(neighbor);
                BlockState updated = neighborState.updateShape(d.getOpposite(), state, this, neighbor, at);
                if (updated != neighborState) setBlock(neighbor, updated, flags);
            }
        }
        return true;
    }

    /**
     * The game leaves the position's fluid block and honours isMoving; this stub always sets air.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL); }

    /** Neighbour change notices; no block the host has reacts to them, so they are only recorded. */
    public void updateNeighborsAt(BlockPos pos, Block block) { recorded.add("neighbors_updated " + pos + " " + block); }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public boolean hasNeighborSignal(BlockPos pos) {
        // Only signals aimed straight at pos count; the game also counts power conducted through
        // an adjacent solid block.
        for (Direction d : Direction.values())
            if (getBlockState(pos.relative(d)).getSignal(this, pos.relative(d), d) > 0) return true;
        return false;
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        // The type is ignored and any non-air block counts: a column topped at y 63 gives 64,
        // where the game's types pass over some blocks.
        for (int y = getMaxBuildHeight() - 1; y >= minBuildHeight; y--)
            if (!getBlockState(new BlockPos(x, y, z)).isAir()) return y + 1;
        return minBuildHeight;
    }

    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
        return capability.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
    }

    // ---- entities

    public boolean addFreshEntity(Entity entity) {
        // No EntityJoinLevelEvent is posted, and an entity with a taken id replaces the other,
        // where the game refuses a duplicate UUID.
        if (entity.isRemoved()) return false;
        entities.put(entity.getId(), entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity.getId()); }

    public Entity getEntity(int id) { return entities.get(id); }

    public Iterable<Entity> getAllEntities() { return List.copyOf(entities.values()); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities.values())
            if (type.isInstance(e) && e.getBoundingBox().intersects(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    /** One tick: the clock, then every entity, each followed by EntityTickEvent.Post. */
    public void tick() {
        gameTime++;
        // No EntityTickEvent.Pre is posted before each tick, as NeoForge does.
        for (Entity e : List.copyOf(entities.values())) {
            if (e.isRemoved() || e.level() != this) continue;
            e.tick();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
        }
    }

    // ---- effects that are only recorded

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        recorded.add("sound " + sound + " " + source + " at " + x + " " + y + " " + z);
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        recorded.add("explosion radius " + radius + " " + interaction + " at " + x + " " + y + " " + z);
    }

    public void levelEvent(int type, BlockPos pos, int data) { recorded.add("level_event " + type + " " + pos + " " + data); }

    public enum ExplosionInteraction { NONE }
}
