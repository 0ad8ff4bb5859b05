package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.junit.jupiter.api.Test;

class CropFeatureTest {
    @Test
    void placesGrownCropsOrSaplingsOnTheSurfaceNearTheOriginAndNothingOverAVoid() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        ConfiguredFeature<?, ?> feature = server.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE)
                .get(ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mystical_crop_feature"));

        level.setBlock(new BlockPos(602, 65, 601), Blocks.DIRT.defaultBlockState(), 3); // a stray block on the surface
        BlockPos[] origins = {new BlockPos(500, 90, 500), new BlockPos(600, 65, 600)};
        for (int i = 0; i < origins.length; i++) {
            BlockPos origin = origins[i];
            assertTrue(feature.place(level, RandomSource.create(7 + i), origin));
            int placed = 0;
            for (BlockPos p : BlockPos.betweenClosed(origin.offset(-12, 60 - origin.getY(), -12), origin.offset(12, 70 - origin.getY(), 12))) {
                BlockState state = level.getBlockState(p);
                Block block = state.getBlock();
                if (!(block instanceof CropBlock || block instanceof SaplingBlock)) continue;
                placed++;
                assertEquals(65, p.getY());
                assertTrue(Math.abs(p.getX() - origin.getX()) <= 9 && Math.abs(p.getZ() - origin.getZ()) <= 9, p.toString());
                if (block instanceof CropBlock crop) assertEquals(crop.getMaxAge(), state.getValue(CropBlock.AGE));
            }
            assertTrue(placed > 0);
        }

        BlockPos void_ = new BlockPos(700, 65, 700);
        for (BlockPos p : BlockPos.betweenClosed(void_.offset(-9, -129, -9), void_.offset(9, 0, 9)))
            level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
        assertFalse(feature.place(level, RandomSource.create(7), void_));
        for (BlockPos p : BlockPos.betweenClosed(void_.offset(-9, -129, -9), void_.offset(9, 60, 9))) assertTrue(level.getBlockState(p).isAir());
    }
}
