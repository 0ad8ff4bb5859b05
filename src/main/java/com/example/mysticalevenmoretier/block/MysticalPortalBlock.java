package com.example.mysticalevenmoretier.block;

import com.example.mysticalevenmoretier.dimension.ModDimensions;
import com.example.mysticalevenmoretier.util.MysticalTeleporter;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MysticalPortalBlock extends Block {

    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.HORIZONTAL_AXIS;

    public MysticalPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Defaults to the X axis; the placing code must set Z for portals facing the other way.
        this.registerDefaultState(this.stateDefinition.any().setValue(AXIS, Direction.Axis.X));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AXIS);
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // No collision box, so entities can walk into the block and entityInside fires for them.
        return Shapes.empty();
    }

    /**
     * Handle block breaking when neighbor blocks are removed
     */
    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                   LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        Direction.Axis portalAxis = state.getValue(AXIS);
        Direction.Axis directionAxis = direction.getAxis();

        // Only neighbors above, below or along the portal's axis can support the portal
        boolean isVertical = directionAxis == Direction.Axis.Y;
        boolean isParallelHorizontal = directionAxis == portalAxis;

        // A change on the perpendicular horizontal axis is a face of the portal and cannot break
        // its support, so only these directions are rechecked.
        if ((isVertical || isParallelHorizontal)) {
            // Check if there are still valid frame blocks
            if (!canSurvive(state, level, currentPos)) {
                // Returning air removes this block, which in turn updates its neighbours, so a
                // broken frame clears the whole portal one block at a time.
                return Blocks.AIR.defaultBlockState();
            }
        }

        return super.updateShape(state, direction, neighborState, level, currentPos, neighborPos);
    }

    /**
     * Check if the portal can survive at this position
     */
    private boolean canSurvive(BlockState state, LevelAccessor level, BlockPos pos) {
        Direction.Axis axis = state.getValue(AXIS);

        // Get directions to check based on portal orientation
        Direction dir1 = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        Direction dir2 = dir1.getOpposite();

        // Above, below and both sides must hold a portal or frame block
        return isValidNeighbor(level, pos.above()) &&
            isValidNeighbor(level, pos.below()) &&
                isValidNeighbor(level, pos.relative(dir1)) &&
                isValidNeighbor(level, pos.relative(dir2));
    }

    /**
     * Check if a position has a valid neighbor (portal block or supremium block)
     */
    private boolean isValidNeighbor(LevelAccessor level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return isPortalBlock(state) || isSupremiumBlock(state);
    }

    /**
     * Check if the block state is a portal block of the same type
     */
    private boolean isPortalBlock(BlockState state) {
        return state.is(this);
    }

    /**
     * Check if the block state is a supremium block
     */
    private boolean isSupremiumBlock(BlockState state) {
        // Matches by registry id so the supremium block from Mystical Agriculture is found without
        // a compile-time reference to it.
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        return id.equals(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "supremium_block"));
    }

    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Teleporting runs on the server only, and only for players; other entities pass through.
        if (!level.isClientSide && entity instanceof ServerPlayer player) {
            // Players riding or being ridden are skipped, since moving one side of a mount pairing
            // alone would split it; so is a player whose portal cooldown still runs.
            if (player.isPassenger() || player.isVehicle() || player.getPortalCooldown() > 0) {
                return;
            }

            MinecraftServer server = level.getServer();
            if (server == null) return;

            boolean isInMystical = level.dimension().equals(ModDimensions.MYSTICAL_DIMENSION_KEY);
            // Entering from any dimension except the mystical one sends the player to the mystical
            // dimension; only from inside it does the portal lead to the Overworld.
            ResourceKey<Level> targetKey = isInMystical ? Level.OVERWORLD : ModDimensions.MYSTICAL_DIMENSION_KEY;
            ServerLevel targetLevel = server.getLevel(targetKey);

            if (targetLevel != null) {
                if (!player.canChangeDimensions(level, targetLevel)) {
                    return;
                }

                // The cooldown is set before teleporting so the player is not sent back at once on
                // touching a portal at the destination.
                player.setPortalCooldown();

                // Use the current block's AXIS to teleport correctly
                Direction.Axis currentAxis = state.getValue(AXIS);

                MysticalTeleporter.teleportPlayer(player, targetLevel, currentAxis);
            }
        }
    }
}
