// Stand-in for the game (Minecraft 1.21.1): block behaviour that block states delegate to, and block settings.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Block settings, kept as fields that BlockState reads directly, plus the hooks that a state
 * delegates to.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /**
     * A colliding block always gets a full cube here, while the game uses the state's own shape.
     */
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? Shapes.block() : Shapes.empty();
    }

    /** A neighbour changed; the returned state replaces this one (air removes the block). */
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}

    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    public static class Properties {
        float destroyTime;
        boolean hasCollision = true, canOcclude = true, isAir, liquid, noLootTable;

        public static Properties of() { return new Properties(); }

        public Properties noCollission() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        public Properties noOcclusion() {
            canOcclude = false;
            return this;
        }

        /** The explosion resistance is not kept: no explosion breaks blocks here. */
        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            return this;
        }

        /** Light, map colour, sound and the tool rule for drops are not kept: nothing here reads them. */
        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { return this; }

        public Properties noLootTable() {
            noLootTable = true;
            return this;
        }

        public boolean hasLootTable() { return !noLootTable; }

        public Properties mapColor(MapColor mapColor) { return this; }

        public Properties sound(SoundType soundType) { return this; }

        public Properties requiresCorrectToolForDrops() { return this; }

        /**
         * Here air() and liquid() also turn off collision, occlusion and the loot table; the game
         * leaves each of these to a separate call.
         */
        public Properties air() {
            isAir = true;
            return noCollission().noLootTable();
        }

        public Properties liquid() {
            liquid = true;
            return noCollission().noLootTable();
        }
    }
}
