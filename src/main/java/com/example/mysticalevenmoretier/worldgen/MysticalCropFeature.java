/*
 * Scatters saplings and grown crops on the surface around a world-generation origin. The first
 * placement scans the block registry once, sorting mystical-namespace crops into tiers 1 to 6 and
 * collecting saplings from any namespace into static lists that every later placement reads. Each
 * call makes six tries at random surface spots: a sapling with 20% chance, otherwise a crop from a
 * random non-empty tier.
 */
package com.example.mysticalevenmoretier.worldgen;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class MysticalCropFeature extends Feature<NoneFeatureConfiguration> {
  // 存储所有tier的作物方块
  private static final Map<Integer, List<Block>> TIERED_CROP_BLOCKS = new HashMap<>();
  private static final List<Block> SAPLING_BLOCKS = new ArrayList<>();
  /**
   * Static, so the registry scan runs once per class load and is shared by every instance.
   */
  private static boolean initialized = false;

  public MysticalCropFeature(Codec<NoneFeatureConfiguration> codec) {
    super(codec);
  }

  /**
   * Synchronized so that two generation threads cannot both see initialized as false and add each
   * block twice.
   */
  private static synchronized void initializeAssets() {
    if (!initialized) {
      // 初始化tier存储
      for (int i = 1; i <= 6; i++) {
        // Keys 1 to 6 all get a list up front, so the get calls here and in place never return
        // null.
        TIERED_CROP_BLOCKS.put(i, new ArrayList<>());
      }

      // 扫描方块注册表
      for (Block block : BuiltInRegistries.BLOCK) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        String path = id.getPath();
        // A crop is a CropBlock or a path ending in _crop, from a namespace containing mystical,
        // excluding paths with _ore, _block or inferium_essence.
        String namespace = id.getNamespace();

        // 普通作物
        if ((namespace.startsWith("mysticalagri") || namespace.contains("mystical")) &&
            (block instanceof CropBlock || path.endsWith("_crop")) &&
            !path.contains("_ore") && !path.contains("_block") &&
            !path.contains("inferium_essence")) {

          int tier = determineTierFromPath(path);
          TIERED_CROP_BLOCKS.get(tier).add(block);
        }

        // 树苗
        if (!path.contains("potted") && !(block instanceof FlowerPotBlock) &&
            (block instanceof SaplingBlock || path.endsWith("_sapling"))) {
          // The potted test is needed because a path like potted_oak_sapling would otherwise pass
          // the suffix check.
          SAPLING_BLOCKS.add(block);
        }
      }

      initialized = true;
    }
  }

  // 根据方块路径判断tier
  private static int determineTierFromPath(String path) {
    // Checks run from tier 6 down, so mixed keywords give the higher tier; for example, a path
    // with tier_2 and imperium returns 4.
    if (path.contains("tier_6") || path.contains("supremacy") || path.contains("insanium")) return 6;
    if (path.contains("tier_5") || path.contains("supremium")) return 5;
    if (path.contains("tier_4") || path.contains("imperium")) return 4;
    if (path.contains("tier_3") || path.contains("tertium")) return 3;
    if (path.contains("tier_2") || path.contains("prudentium")) return 2;
    return 1; // 默认为tier 1
  }

  @Override
  public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
    initializeAssets();

    WorldGenLevel level = context.level();
    BlockPos origin = context.origin();
    RandomSource random = context.random();

    boolean placedAny = false;

    // 尝试6次，在随机位置放置作物或树苗
    for (int i = 0; i < 6; i++) {
      // Each offset is a difference of two draws from 0 to 9, giving -9 to 9 weighted toward zero;
      // for example, 7 minus 2 is 5.
      int offsetX = random.nextInt(10) - random.nextInt(10);
      int offsetZ = random.nextInt(10) - random.nextInt(10);

      int x = origin.getX() + offsetX;
      int z = origin.getZ() + offsetZ;
      // WORLD_SURFACE_WG gives the height just above the topmost non-air block, so soilPos is that
      // surface block.
      int y = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z);

      BlockPos targetPos = new BlockPos(x, y, z);
      BlockPos soilPos = targetPos.below();
      BlockState soilState = level.getBlockState(soilPos);

      // 支持任意泥土（非空气即可）
      if (!soilState.isAir() && level.isEmptyBlock(targetPos)) {
        // 20%概率放置树苗
        if (!SAPLING_BLOCKS.isEmpty() && random.nextFloat() < 0.2f) {
          Block selectedSapling = SAPLING_BLOCKS.get(random.nextInt(SAPLING_BLOCKS.size()));
          // UPDATE_CLIENTS sends the change to clients without neighbour updates, which could pop
          // blocks off unsuitable soil.
          level.setBlock(targetPos, selectedSapling.defaultBlockState(), Block.UPDATE_CLIENTS);
          placedAny = true;
        }
        // 否则放置作物
        else {
          // 从存在的tier中随机选择
          List<Integer> availableTiers = new ArrayList<>();
          // Each non-empty tier is equally likely whatever its size; with only tiers 1 and 3
          // filled, each has half the chance.
          for (Map.Entry<Integer, List<Block>> entry : TIERED_CROP_BLOCKS.entrySet()) {
            if (!entry.getValue().isEmpty()) {
              availableTiers.add(entry.getKey());
            }
          }

          if (!availableTiers.isEmpty()) {
            int selectedTier = availableTiers.get(random.nextInt(availableTiers.size()));
            List<Block> cropList = TIERED_CROP_BLOCKS.get(selectedTier);
            if (!cropList.isEmpty()) {
              Block selectedCrop = cropList.get(random.nextInt(cropList.size()));
              BlockState cropState = selectedCrop.defaultBlockState();
              if (selectedCrop instanceof CropBlock cropBlock) {
                // Real CropBlocks are placed fully grown. Blocks matched only by the _crop suffix
                // keep their default state.
                cropState = cropBlock.getStateForAge(cropBlock.getMaxAge());
              }
              level.setBlock(targetPos, cropState, Block.UPDATE_CLIENTS);
              placedAny = true;
            }
          }
        }
      }
    }
    // This is false when every try hit an unsuitable spot or no crops or saplings were found.
    return placedAny;
  }
}
