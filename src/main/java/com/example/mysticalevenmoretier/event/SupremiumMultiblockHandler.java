/*
 * Runs on the server after each player tick and looks for 3x3 generator structures around that
 * player: a center block with four matching side blocks and four corner blocks. Every 20 ticks of
 * that player it scans a cube around them and updates a per-dimension set of active centers, which
 * all players in the dimension share. On every tick, each active center in range is handled by the
 * first nearby player. That handling checks redstone, draws the area outline, compresses
 * lower-tier essence lying on top, and harvests output. The harvest interval and yield depend on
 * matching blocks buried beneath the structure.
 */
package com.example.mysticalevenmoretier.event;

import com.blakebr0.mysticalagriculture.init.ModBlocks;
import com.blakebr0.mysticalagriculture.init.ModItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * エッセンスジェネレータ型マルチブロックのハンドラ
 * - プレイヤーの半径12ブロック以内にある構造を検知し、光の外枠エフェクトと
 * エッセンスの自動収穫・圧縮変換を行う
 */
@EventBusSubscriber
public class SupremiumMultiblockHandler {
    // 基本生産間隔（200tick = 10秒に1個収穫）
    private static final int BASE_INTERVAL = 200;
    // 収穫間隔の下限（どれだけ地下拡張を埋めても1tickに1回まで）
    private static final int MIN_INTERVAL = 1;

    // プレイヤーからの探索半径
    private static final int SEARCH_RADIUS = 12;
    // 構造スキャンの実行間隔（tick）
    private static final int SCAN_TICK_INTERVAL = 20;

    // 稼働中のマルチブロック中心座標 (dimension ごと)
    private static final Map<ResourceKey<Level>, Set<BlockPos>> ACTIVE_MULTIBLOCKS = new HashMap<>();

    // ティア昇順リスト（エッセンス圧縮変換用）
    private static final List<String> TIER_ORDER = Arrays.asList(
            "inferium", "prudentium", "tertium", "imperium", "supremium",
            "ornium", "lightium", "tornium", "ouranium",
            "transcendentium", "ultimium", "exilium", "unitium", "absurdium", "singularitium", "mysticalium"
    );

    // 対応エッセンスジェネレータのレシピ登録用クラス
    private record GeneratorRecipe(
            String tierName,
            Supplier<Block> centerBlock,
            Supplier<Block> sideBlock,
            Supplier<Block> cornerBlock,
            Supplier<Item> outputItem
    ) {}

    // 各ジェネレータのレシピリスト
    private static final List<GeneratorRecipe> RECIPES = new ArrayList<>();

    // スキャン高速化のための、全ジェネレータ中央ブロックの集合
    private static final Set<Block> VALID_CENTER_BLOCKS = new HashSet<>();

    static {
        // プロスペリティ（本家）
        registerRecipe(
                "prosperity",
                ModBlocks.PROSPERITY_BLOCK,
                ModBlocks.PROSPERITY_GEMSTONE_BLOCK,
                ModBlocks.PROSPERITY_INGOT_BLOCK,
                ModItems.PROSPERITY_SHARD
        );

        // スプリーミウム（本家）
        registerRecipe(
                "supremium",
                ModBlocks.SUPREMIUM_BLOCK,
                ModBlocks.SUPREMIUM_GEMSTONE_BLOCK,
                ModBlocks.SUPREMIUM_INGOT_BLOCK,
                ModItems.SUPREMIUM_ESSENCE
        );

        // オルニウム〜ウーラニウム（拡張 1 帯）
        List<String> extendedTiers = Arrays.asList("ornium", "lightium", "tornium", "ouranium");
        // The extended tiers are registered by registry name instead of by direct reference, so
        // their suppliers resolve lazily and may yield null when the providing mod is absent.
        for (String tier : extendedTiers) {
            registerExtendedRecipe("mysticalextendedtier", tier);
        }

        // トランセンデンチウム〜ミスティカリウム（拡張 2 帯）
        List<String> evenMoreTiers = Arrays.asList(
                "transcendentium", "ultimium", "exilium", "unitium", "absurdium", "singularitium", "mysticalium"
        );
        for (String tier : evenMoreTiers) {
            registerExtendedRecipe("mysticalevenmoretier", tier);
        }
    }

    /**
     * A recipe added after the first server player tick never reaches VALID_CENTER_BLOCKS, because
     * initBlockCache only fills that set while it is still empty.
     */
    public static void registerRecipe(String tierName, Supplier<Block> center, Supplier<Block> side, Supplier<Block> corner, Supplier<Item> output) {
        RECIPES.add(new GeneratorRecipe(tierName, center, side, corner, output));
    }

    public static void registerExtendedRecipe(String modId, String tierName) {
        // Each supplier repeats the registry lookup on every call and returns null for an
        // unregistered id, so every caller must null-check the block or item it gets.
        Supplier<Block> center = () -> BuiltInRegistries.BLOCK.getOptional(ResourceLocation.fromNamespaceAndPath(modId, tierName + "_block")).orElse(null);
        Supplier<Block> side = () -> BuiltInRegistries.BLOCK.getOptional(ResourceLocation.fromNamespaceAndPath(modId, tierName + "_gemstone_block")).orElse(null);
        Supplier<Block> corner = () -> BuiltInRegistries.BLOCK.getOptional(ResourceLocation.fromNamespaceAndPath(modId, tierName + "_ingot_block")).orElse(null);
        Supplier<Item> output = () -> BuiltInRegistries.ITEM.getOptional(ResourceLocation.fromNamespaceAndPath(modId, tierName + "_essence")).orElse(null);
        RECIPES.add(new GeneratorRecipe(tierName, center, side, corner, output));
    }

    /**
     * Filled once, on the first player tick. If every center supplier returns null, the set stays
     * empty and the fill is retried on each later tick.
     */
    private static void initBlockCache() {
        if (VALID_CENTER_BLOCKS.isEmpty()) {
            for (GeneratorRecipe recipe : RECIPES) {
                Block b = recipe.centerBlock().get();
                if (b != null) VALID_CENTER_BLOCKS.add(b);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        Level level = player.level();
        // Only server levels pass this check, and the pattern binding gives the ServerLevel needed
        // for sounds, particles and capabilities.
        if (level.isClientSide() || !(level instanceof ServerLevel serverLevel)) return;

        initBlockCache();
        // The set for this dimension is created on first use and persists across ticks. It is
        // shared by every player in the dimension, so one player's scan affects what another
        // player's tick produces.
        Set<BlockPos> activeMultiblocks = ACTIVE_MULTIBLOCKS.computeIfAbsent(level.dimension(), key -> new HashSet<>());

        // 構造スキャンは 20tick おきに実行
        boolean isScanTick = player.tickCount % SCAN_TICK_INTERVAL == 0;
        // The block position is taken once per tick. It is used both as the scan origin and for
        // every distance check below.
        BlockPos playerPos = player.blockPosition();

        // Filled only on scan ticks. On other ticks it stays empty and is never read.
        Set<BlockPos> currentlyActive = new HashSet<>();

        // --- [1. 構造スキャン＆ON / OFF演出] ---
        if (isScanTick) {
            // The scan covers a 25x25x25 cube, which is 15625 positions. betweenClosed reuses one
            // mutable position object, so immutable() is required before storing a position in a
            // set.
            for (BlockPos pos : BlockPos.betweenClosed(
                    playerPos.offset(-SEARCH_RADIUS, -SEARCH_RADIUS, -SEARCH_RADIUS),
                    playerPos.offset(SEARCH_RADIUS, SEARCH_RADIUS, SEARCH_RADIUS))) {

                Block stateBlock = level.getBlockState(pos).getBlock();
                // This cache lookup rejects almost every position before the per-recipe loop runs.
                if (!VALID_CENTER_BLOCKS.contains(stateBlock)) continue;

                BlockPos immutablePos = pos.immutable();
                // If several recipes share a center block, the first whose ring check passes marks
                // the center, and the break stops further checks.
                for (GeneratorRecipe recipe : RECIPES) {
                    if (recipe.centerBlock().get() == stateBlock) {
                        if (checkBaseStructure(level, immutablePos, recipe)) {
                            currentlyActive.add(immutablePos);
                            break;
                        }
                    }
                }
            }

            Set<BlockPos> deactivated = new HashSet<>();
            for (BlockPos activePos : activeMultiblocks) {
                // Distance uses a strict spherical radius of 12, while the scan covers a cube. A
                // center found in a cube corner is stored but is neither produced from nor
                // deactivated by this player.
                if (activePos.closerThan(playerPos, SEARCH_RADIUS) && !currentlyActive.contains(activePos)) {
                    // ビーコンの非活性化（演出を消す）
                    serverLevel.playSound(null, activePos, SoundEvents.BEACON_DEACTIVATE, SoundSource.BLOCKS, 1.0F, 1.0F);
                    // Removal is deferred into a separate set, because removing from
                    // activeMultiblocks while iterating it would throw
                    // ConcurrentModificationException.
                    deactivated.add(activePos);
                }
            }

            // Centers that are still valid are simply re-added, which is harmless because this is
            // a set.
            activeMultiblocks.addAll(currentlyActive);

            // No deactivated position is in currentlyActive, so running this after addAll cannot
            // drop a center that was just found.
            for (BlockPos removedPos : deactivated) {
                activeMultiblocks.remove(removedPos);
            }
        }

        // --- [2. 生産システム ＆ 描画演出ループ] ---
        for (BlockPos activePos : activeMultiblocks) {
            // This loop runs every tick, not only on scan ticks, and uses whatever set the last
            // scan left behind.
            if (!activePos.closerThan(playerPos, SEARCH_RADIUS)) continue;
            // Only the first player in range handles a center, so it runs once a tick however
            // many players are near.
            if (serverLevel.players().stream().filter(p -> activePos.closerThan(p.blockPosition(), SEARCH_RADIUS)).findFirst().orElse(null) != player) continue;

            for (GeneratorRecipe recipe : RECIPES) {
                // The block state is checked again because the center may have been broken since
                // the last scan. A position that is no longer any recipe's center is silently
                // skipped.
                if (level.getBlockState(activePos).is(recipe.centerBlock().get())) {
                    // 格子フェンスの動的展開半径を算出（L=1, 2, 3...）
                    int gridRadius = calculateGridExpansionRadius(level, activePos, recipe);

                    // 中心の3x3が赤石信号を受けているかチェック
                    boolean isPowered = isPoweredByRedstone(level, activePos);
                    // The break leaves the recipe loop for this tick only. The center stays in the
                    // active set and resumes as soon as the signal is gone.
                    if (isPowered) break; // 赤石が繋がれていたら、演出も収穫も全停止

                    // 80tick ごとにビーコン環境音を鳴らし、範囲の外枠をパーティクルで描画
                    if (level.getGameTime() % 80 == 0) {
                        // Gated on the world's game time, so the ambient sound fires every 80
                        // ticks no matter which player handles the center.
                        serverLevel.playSound(null, activePos, SoundEvents.BEACON_AMBIENT, SoundSource.BLOCKS, 0.7f, 1.0f);
                    }
                    // Called every tick, but it throttles itself to even game ticks.
                    renderAreaOutlineParticles(serverLevel, activePos, gridRadius);

                    // プロスペリティ以外は地表上のエッセンス圧縮変換を行う
                    if (!recipe.tierName().equals("prosperity")) {
                        // The prosperity tier is not in TIER_ORDER, so conversion would find index
                        // -1 and do nothing anyway. For inferium the index is 0, so it also
                        // returns early.
                        processEssenceConversionOnSurface(serverLevel, activePos, recipe.tierName(), gridRadius);
                    }

                    // 収穫アイテムと間隔の算出
                    Item output = recipe.outputItem().get();
                    // Output is null when an extended tier's essence item is not registered. In
                    // that case the generator still draws particles and converts essence, but
                    // harvests nothing.
                    if (output != null) {
                        // 地下の (2N+1) 四方・深さ 2N+1 の範囲で拡張ブロック数をスキャン
                        ExtensionStats stats = scanUndergroundExtensions(level, activePos, recipe.tierName(), gridRadius);

                        // 1回の収穫間隔を算出
                        double speedMultiplier = 1.0 / (1.0 + (stats.essenceBlockCount() * 0.01));
                        // The interval is 200 divided by (1 + essenceBlocks/100), truncated toward
                        // zero. For example, 0 blocks gives 200 ticks, 50 blocks gives 200/1.5 =
                        // 133.3, stored as 133, and 100 blocks gives 100. It reaches the floor of
                        // 1 only at 19900 or more blocks.
                        int requiredInterval = Math.max(MIN_INTERVAL, (int) (BASE_INTERVAL * speedMultiplier));

                        // The phase follows the handling player's own tickCount, so when a
                        // different player becomes the first in range, the harvest timing shifts.
                        if (player.tickCount % requiredInterval == 0) {
                            // 確率収穫数の算出
                            int finalYield = calculateYieldWithStats(serverLevel, stats);
                            // calculateYieldWithStats returns at least 1, so this call never gets
                            // a count of zero from here.
                            outputOrDropItemAtCenter(serverLevel, activePos, output, finalYield);
                        }
                    }
                    // At most one recipe is processed per center per tick.
                    break;
                }
            }
        }
    }

    // ====================== 核となる内部判定・ロジック関数群 ======================

    /**
     * 中心の真上が塞がっておらず、四辺・四隅の組成がすべて一致するかチェック
     */
    private static boolean checkBaseStructure(Level level, BlockPos center, GeneratorRecipe recipe) {
        // The space above the center must be air or a block that does not render as a solid cube.
        // Any non-solid-rendering block there passes this check.
        BlockPos abovePos = center.above();
        BlockState aboveState = level.getBlockState(abovePos);
        if (!aboveState.isAir() && aboveState.isSolidRender(level, abovePos)) {
            return false;
        }

        Block targetSide = recipe.sideBlock().get();
        Block targetCorner = recipe.cornerBlock().get();
        // A missing extended block makes the structure invalid, rather than letting a null match
        // reach is().
        if (targetSide == null || targetCorner == null) return false;

        // Only the eight neighbours at the center's own Y are checked: the four orthogonal ones
        // need the side block and the four diagonal ones need the corner block.
        return level.getBlockState(center.north()).is(targetSide) &&
                level.getBlockState(center.south()).is(targetSide) &&
                level.getBlockState(center.east()).is(targetSide) &&
                level.getBlockState(center.west()).is(targetSide) &&
                level.getBlockState(center.north().east()).is(targetCorner) &&
                level.getBlockState(center.north().west()).is(targetCorner) &&
                level.getBlockState(center.south().east()).is(targetCorner) &&
                level.getBlockState(center.south().west()).is(targetCorner);
    }

    /**
     * 格子フェンス（L×L）の展開半径L（半径）を動的に算出します。
     */
    private static int calculateGridExpansionRadius(Level level, BlockPos center, GeneratorRecipe recipe) {
        Block targetSide = recipe.sideBlock().get();
        Block targetCorner = recipe.cornerBlock().get();

        // Radius 1 is assumed because the inner ring was already checked by checkBaseStructure.
        // Each loop pass then tests the full square perimeter at nextRadius, from 2 up to 10.
        int radius = 1;
        int maxAllowedRadius = 10;

        // l runs from 1 to 9, so nextRadius never exceeds maxAllowedRadius, which is 10.
        for (int l = 1; l < maxAllowedRadius; l++) {
            int nextRadius = l + 1;
            boolean layerValid = true;

            outer:
            for (int dx = -nextRadius; dx <= nextRadius; dx++) {
                for (int dz = -nextRadius; dz <= nextRadius; dz++) {
                    // Only perimeter cells of the square are tested, and the interior between
                    // rings is ignored.
                    if (Math.abs(dx) == nextRadius || Math.abs(dz) == nextRadius) {
                        BlockPos checkPos = center.offset(dx, 0, dz);
                        // Parity picks the block for each perimeter cell. At ring 2, (2,0) sums to
                        // 2 and needs a corner block, (2,1) sums to 3 and needs a side block, and
                        // (2,2) sums to 4 and needs a corner block. The result is a checkerboard
                        // whose corners always need corner blocks.
                        boolean isEvenTile = (Math.abs(dx) + Math.abs(dz)) % 2 == 0;
                        Block requiredBlock = isEvenTile ? targetCorner : targetSide;

                        if (!level.getBlockState(checkPos).is(requiredBlock)) {
                            layerValid = false;
                            break outer;
                        }
                    }
                }
            }

            // The first incomplete ring stops growth, so outer rings beyond a gap never count.
            if (layerValid) {
                radius = nextRadius;
            } else {
                break;
            }
        }
        return radius;
    }

    /**
     * Counts of same-tier essence, gemstone and ingot blocks found in the buried volume.
     */
    private record ExtensionStats(int essenceBlockCount, int gemstoneBlockCount, int ingotBlockCount) {}

    /**
     * 半径 N の真四角の軸（2N+1）かつ指定深さ 2N+1 の立方体を真下にスキャンする
     */
    private static ExtensionStats scanUndergroundExtensions(Level level, BlockPos center, String tierName, int radius) {
        int essenceCount = 0;
        int gemstoneCount = 0;
        int ingotCount = 0;

        // 探索深さ: 2N+1
        int maxDepth = radius * 2 + 1;
        // The scan starts one block below the center and goes downward for maxDepth layers. For
        // radius 1 that is Y-1 to Y-3, a 3x3x3 volume of 27 blocks, and for radius 10 it is
        // 21x21x21 = 9261 blocks.
        int startY = center.getY() - 1;
        // The range is clamped to the world's minimum build height, so a structure near the bottom
        // scans fewer layers.
        int endY = Math.max(level.getMinBuildHeight(), startY - maxDepth + 1);

        String targetEssenceKey = tierName + "_block";
        String targetGemstoneKey = tierName + "_gemstone_block";
        String targetIngotKey = tierName + "_ingot_block";

        for (int y = startY; y >= endY; y--) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos targetPos = new BlockPos(center.getX() + dx, y, center.getZ() + dz);
                    Block b = level.getBlockState(targetPos).getBlock();
                    // Air is skipped before the registry lookup, which is the usual case
                    // underground.
                    if (level.isEmptyBlock(targetPos)) continue;

                    // Only the registry path is compared, so a block from any namespace whose path
                    // matches the tier name counts.
                    ResourceLocation key = BuiltInRegistries.BLOCK.getKey(b);
                    String path = key.getPath();

                    if (path.equals(targetEssenceKey)) {
                        essenceCount++;
                    } else if (path.equals(targetGemstoneKey)) {
                        gemstoneCount++;
                    } else if (path.equals(targetIngotKey)) {
                        ingotCount++;
                    }
                }
            }
        }
        return new ExtensionStats(essenceCount, gemstoneCount, ingotCount);
    }

    /**
     * ジェムストーンブロック数で最大収穫数、インゴットブロック数で追加確率を決める収穫数演算
     */
    private static int calculateYieldWithStats(ServerLevel level, ExtensionStats stats) {
        // Each extra item past the first needs a roll of 0.5^(step) + ingots x 0.01, capped at
        // 0.95, and the first failed roll stops the loop. With 3 gemstone and 10 ingot blocks the
        // chances are 0.6, then 0.35, then 0.225, for a yield of 1 to 4. With no gemstone blocks
        // the yield is always 1.
        int baseYield = 1;
        int maxPossibleYield = baseYield + stats.gemstoneBlockCount();
        double chanceBonus = stats.ingotBlockCount() * 0.01;

        int actualYield = baseYield;
        for (int i = baseYield + 1; i <= maxPossibleYield; i++) {
            double stepPenalty = Math.pow(0.5, (i - baseYield));
            double finalChance = Math.min(0.95, stepPenalty + chanceBonus);
            if (level.random.nextDouble() < finalChance) {
                actualYield++;
            } else {
                break;
            }
        }
        return actualYield;
    }

    /**
     * 生成されたアイテムを真上のコンテナへ挿入し、入りきらない分は中心の上にドロップする
     */
    private static void outputOrDropItemAtCenter(ServerLevel level, BlockPos center, Item item, int count) {
        // A count of zero or less would create an empty stack, so it returns before touching the
        // container.
        if (count <= 0) return;
        BlockPos abovePos = center.above();

        // The handler is queried on the block above, facing down. It is null when that block
        // exposes no item handler.
        IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, abovePos, Direction.DOWN);
        ItemStack stackToInsert = new ItemStack(item, count);

        if (handler != null) {
            // Passing false performs the real insertion. The returned remainder is whatever did
            // not fit.
            ItemStack remainder = ItemHandlerHelper.insertItemStacked(handler, stackToInsert, false);
            if (remainder.isEmpty()) {
                level.playSound(null, center, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 0.2F, 1.8F);
                return;
            }
            stackToInsert = remainder;
        }

        double x = center.getX() + 0.5;
        double y = center.getY() + 1.2;
        double z = center.getZ() + 0.5;

        // The leftover is spawned 1.2 blocks above the center base and nudged upward. It lands
        // inside the box that processEssenceConversionOnSurface scans, so dropped essence still
        // below the generator's tier can be compressed again on later ticks.
        ItemEntity itemEntity = new ItemEntity(level, x, y, z, stackToInsert);
        itemEntity.setDeltaMovement(0, 0.1, 0);
        level.addFreshEntity(itemEntity);
        level.playSound(null, center, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 0.3F, 1.5F);
    }

    /**
     * 構造上面（半径Nの枠内）にある下位ティアのエッセンスを、4個につき1つ上のティア1個へ圧縮変換する
     */
    private static void processEssenceConversionOnSurface(ServerLevel level, BlockPos center, String currentGeneratorTier, int radius) {
        // The index is -1 for names not in TIER_ORDER and 0 for inferium. Both return early,
        // because nothing is lower than inferium.
        int generatorTierIndex = TIER_ORDER.indexOf(currentGeneratorTier);
        if (generatorTierIndex <= 0) return;

        // 構造上面（半径 N の枠内）の上空を包むエリア
        AABB scanArea = new AABB(
                center.getX() - radius + 0.1, center.getY() + 1.0, center.getZ() - radius + 0.1,
                center.getX() + radius + 0.9, center.getY() + 2.0, center.getZ() + radius + 0.9
        );

        // The box covers the (2N+1)-square footprint, inset by 0.1 at each edge, and spans one
        // block of height starting at the top face of the center block.
        List<ItemEntity> items = level.getEntitiesOfClass(ItemEntity.class, scanArea);
        if (items.isEmpty()) return;

        for (ItemEntity itemEntity : items) {
            ItemStack stack = itemEntity.getItem();
            ResourceLocation itemKey = BuiltInRegistries.ITEM.getKey(stack.getItem());
            String path = itemKey.getPath();

            if (path.endsWith("_essence")) {
                // Removing the suffix gives the tier name looked up in TIER_ORDER. A path with no
                // listed tier gets index -1 and is ignored.
                String itemTier = path.replace("_essence", "");
                int itemTierIndex = TIER_ORDER.indexOf(itemTier);

                // Only strictly lower tiers convert, and each pass raises them by exactly one
                // tier, so itemTierIndex + 1 never exceeds the generator's index.
                if (itemTierIndex != -1 && itemTierIndex < generatorTierIndex) {
                    int count = stack.getCount();
                    // Four essences become one of the next tier. For example, 10 inferium become 2
                    // prudentium, and 2 inferium stay on the ground.
                    if (count >= 4) {
                        int conversionSets = count / 4;
                        int remainder = count % 4;

                        String nextTier = TIER_ORDER.get(itemTierIndex + 1);
                        Item nextEssenceItem = getEssenceItemByTier(nextTier);

                        // If the next tier's item is not registered, the ground stack is left
                        // untouched.
                        if (nextEssenceItem != null) {
                            if (remainder > 0) {
                                stack.setCount(remainder);
                            } else {
                                // An exact multiple of four leaves nothing behind, so the whole
                                // entity is removed instead of being set to zero.
                                itemEntity.discard();
                            }
                            // 変換後のエッセンスを出力
                            outputOrDropItemAtCenter(level, center, nextEssenceItem, conversionSets);
                            // The chime plays once for each converted stack, not once per tick.
                            level.playSound(null, center, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 0.8F, 1.2F);
                        }
                    }
                }
            }
        }
    }

    /**
     * Supremium comes straight from ModItems. Every other tier picks its namespace by its position
     * in TIER_ORDER, and tiers before ornium, or names not found, fall back to
     * mysticalagriculture. Null is returned when the id is unregistered.
     */
    private static Item getEssenceItemByTier(String tierName) {
        if (tierName.equals("supremium")) return ModItems.SUPREMIUM_ESSENCE.get();
        int tierIndex = TIER_ORDER.indexOf(tierName);
        String namespace;
        if (tierIndex >= TIER_ORDER.indexOf("transcendentium")) {
            namespace = "mysticalevenmoretier";
        } else if (tierIndex >= TIER_ORDER.indexOf("ornium")) {
            namespace = "mysticalextendedtier";
        } else {
            namespace = "mysticalagriculture";
        }
        return BuiltInRegistries.ITEM.getOptional(ResourceLocation.fromNamespaceAndPath(namespace, tierName + "_essence")).orElse(null);
    }

    /**
     * 半径Nの範囲と地下深さ 2N+1 の外枠を 2tick ごとにパーティクルで描画する
     */
    private static void renderAreaOutlineParticles(ServerLevel level, BlockPos center, int radius) {
        // Particles are sent only on even game ticks, which halves packet volume.
        if (level.getGameTime() % 2 != 0) return;

        // The box spans from the bottom of the center block down maxDepth blocks, which matches
        // the scanned volume. For radius 1, X runs from the center minus 1 to the center plus 2
        // (three blocks wide), and Y runs from the center Y down to Y-3.
        int maxDepth = radius * 2 + 1;
        double minX = center.getX() - radius;
        double maxX = center.getX() + radius + 1.0;
        double startY = center.getY();
        double endY = center.getY() - maxDepth;
        double minZ = center.getZ() - radius;
        double maxZ = center.getZ() + radius + 1.0;
        double step = 0.8;

        // 上下の枠（X方向の辺）
        for (double x = minX; x <= maxX; x += step) {
            // Each of the four edges parallel to X, on the top and bottom rectangles, gets one
            // point per 0.8-block step.
            level.sendParticles(ParticleTypes.END_ROD, x, startY, minZ, 1, 0, 0, 0, 0);
            level.sendParticles(ParticleTypes.END_ROD, x, startY, maxZ, 1, 0, 0, 0, 0);
            level.sendParticles(ParticleTypes.END_ROD, x, endY, minZ, 1, 0, 0, 0, 0);
            level.sendParticles(ParticleTypes.END_ROD, x, endY, maxZ, 1, 0, 0, 0, 0);
        }
        for (double z = minZ; z <= maxZ; z += step) {
            level.sendParticles(ParticleTypes.END_ROD, minX, startY, z, 1, 0, 0, 0, 0);
            level.sendParticles(ParticleTypes.END_ROD, maxX, startY, z, 1, 0, 0, 0, 0);
            level.sendParticles(ParticleTypes.END_ROD, minX, endY, z, 1, 0, 0, 0, 0);
            level.sendParticles(ParticleTypes.END_ROD, maxX, endY, z, 1, 0, 0, 0, 0);
        }
        // These are the four vertical edges that join the top and bottom rectangles.
        for (double y = endY; y <= startY; y += step) {
            level.sendParticles(ParticleTypes.END_ROD, minX, y, minZ, 1, 0, 0, 0, 0);
            level.sendParticles(ParticleTypes.END_ROD, maxX, y, minZ, 1, 0, 0, 0, 0);
            level.sendParticles(ParticleTypes.END_ROD, minX, y, maxZ, 1, 0, 0, 0, 0);
            level.sendParticles(ParticleTypes.END_ROD, maxX, y, maxZ, 1, 0, 0, 0, 0);
        }
    }

    /**
     * 中心を含む 3x3 のブロックのいずれかが赤石の信号を受けているかを確認する
     */
    private static boolean isPoweredByRedstone(Level level, BlockPos center) {
        // Any signal reaching one of the nine blocks of the 3x3 layer stops the generator, even
        // when the center itself is unpowered.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos targetPos = center.offset(dx, 0, dz);
                if (level.hasNeighborSignal(targetPos)) return true;
            }
        }
        return false;
    }
}
