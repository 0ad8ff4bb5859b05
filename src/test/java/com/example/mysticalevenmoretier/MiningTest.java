/*
 * Checks the mining behaviour of this mod's tools. The Mysticalium paxel removes bedrock: outside
 * creative the block drops as an item at the block's centre, in creative nothing drops, and a
 * lower-tier paxel or an ordinary block is left to normal breaking. Each tool kind, with speeds
 * read from the items themselves, mines blocks of its own tag fast and as the correct tool, and
 * anything else at hand speed without drops. A paxel mines every kind at one speed, and the
 * Mysticalium paxel breaks axe blocks instantly.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.mysticalevenmoretier.item.ModItems;
import com.example.mysticalevenmoretier.item.MysticAxeItem;
import com.example.mysticalevenmoretier.item.MysticPaxelItem;
import com.example.mysticalevenmoretier.item.MysticPickaxeItem;
import com.example.mysticalevenmoretier.item.MysticShovelItem;
import com.example.mysticalevenmoretier.item.MysticSwordItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class MiningTest {
    /**
     * The box spans x and z from -50 to 50 and y from -70 to 70, covering both the test column and
     * the bedrock floor at y=-64.
     */
    static List<ItemEntity> drops(ServerLevel level) { return level.getEntitiesOfClass(ItemEntity.class, new AABB(-50, -70, -50, 50, 70, 50)); }

    @Test
    void theMysticaliumPaxelRemovesBedrockAndDropsItUnlessCreative() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer miner = TestHost.player(server, "PaxelMiner", Level.OVERWORLD, 3, 65, 4);
        miner.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MYSTICALIUM_PAXEL.get()));
        // The test column at x=3, z=4 holds stone at y=0 and bedrock at y=-64.
        BlockPos stone = new BlockPos(3, 0, 4), bedrock = new BlockPos(3, -64, 4);
        // true means the action went on to normal breaking; one action does not finish stone, so
        // it stays in place.
        assertTrue(miner.gameMode.handleBlockBreakAction(stone), "an ordinary block is left to the normal breaking");
        assertTrue(level.getBlockState(stone).is(Blocks.STONE));
        // false marks the action as taken over by the paxel: the bedrock becomes air at once.
        assertFalse(miner.gameMode.handleBlockBreakAction(bedrock));
        assertTrue(level.getBlockState(bedrock).isAir());
        List<ItemEntity> drops = drops(level);
        assertEquals(1, drops.size());
        assertEquals(Blocks.BEDROCK.asItem(), drops.get(0).getItem().getItem());
        // The drop lies at the centre of the bedrock block (3, -64, 4), half a block in on each
        // axis.
        assertEquals(List.of(3.5, -63.5, 4.5), List.of(drops.get(0).getX(), drops.get(0).getY(), drops.get(0).getZ()));

        miner.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SINGULARITIUM_PAXEL.get()));
        // The Singularitium paxel leaves bedrock to normal breaking, so the block remains.
        assertTrue(miner.gameMode.handleBlockBreakAction(bedrock.offset(2, 0, 0)) && level.getBlockState(bedrock.offset(2, 0, 0)).is(Blocks.BEDROCK));

        miner.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MYSTICALIUM_PAXEL.get()));
        miner.setGameMode(GameType.CREATIVE);
        // In creative the paxel still removes the bedrock, but the item list must stay exactly the
        // single earlier drop.
        assertFalse(miner.gameMode.handleBlockBreakAction(bedrock.offset(0, 0, 2)));
        assertTrue(level.getBlockState(bedrock.offset(0, 0, 2)).isAir());
        assertEquals(drops, drops(level));
    }

    @Test
    void eachToolKindMinesItsTagFastAndOtherBlocksByHand() {
        // No server is used here, so TestHost.HOST is read only to make sure its setup has run.
        TestHost.HOST.toString();
        BlockState modBlock = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "unitium_block")).defaultBlockState();
        BlockState log = Blocks.OAK_LOG.defaultBlockState(), leaves = Blocks.OAK_LEAVES.defaultBlockState(), dirt = Blocks.DIRT.defaultBlockState();
        // each kind: the tool, a block of its tag, a block outside it, its own speed
        Object[][] kinds = {
                {ModItems.EXILIUM_SWORD.get(), leaves, log, ((MysticSwordItem) ModItems.EXILIUM_SWORD.get()).getCustomMiningSpeed()},
                {ModItems.UNITIUM_AXE.get(), log, modBlock, ((MysticAxeItem) ModItems.UNITIUM_AXE.get()).getCustomMiningSpeed()},
                {ModItems.ABSURDIUM_PICKAXE.get(), modBlock, dirt, ((MysticPickaxeItem) ModItems.ABSURDIUM_PICKAXE.get()).getCustomMiningSpeed()},
                {ModItems.ULTIMIUM_SHOVEL.get(), dirt, modBlock, ((MysticShovelItem) ModItems.ULTIMIUM_SHOVEL.get()).getCustomMiningSpeed()}};
        for (Object[] kind : kinds) {
            ItemStack stack = new ItemStack((Item) kind[0]);
            BlockState in = (BlockState) kind[1], out = (BlockState) kind[2];
            // A speed above 1.0 keeps the in-tag and out-of-tag speed checks from passing by
            // coincidence.
            assertTrue((float) kind[3] > 1.0F, stack.toString());
            assertEquals((float) kind[3], stack.getDestroySpeed(in), stack + " on " + in);
            assertEquals(1.0F, stack.getDestroySpeed(out), stack + " on " + out);
            assertTrue(stack.isCorrectToolForDrops(in), stack + " on " + in);
            assertFalse(stack.isCorrectToolForDrops(out), stack + " on " + out);
        }
        // a paxel has one speed everywhere (the Mysticalium one is instant on axe blocks) and drops the blocks of all four tools
        for (Item item : List.of(ModItems.SINGULARITIUM_PAXEL.get(), ModItems.MYSTICALIUM_PAXEL.get())) {
            ItemStack stack = new ItemStack(item);
            float speed = ((MysticPaxelItem) item).getCustomMiningSpeed();
            // The log is the axe block; only the Mysticalium paxel reports infinite speed on it,
            // the Singularitium paxel its own speed.
            assertEquals(item instanceof MysticaliumPaxelItem ? Float.POSITIVE_INFINITY : speed, stack.getDestroySpeed(log), item.toString());
            for (BlockState s : List.of(modBlock, dirt, leaves)) assertEquals(speed, stack.getDestroySpeed(s), item + " on " + s);
            for (BlockState s : List.of(modBlock, dirt, leaves, log)) assertTrue(stack.isCorrectToolForDrops(s), item + " on " + s);
        }
    }
}
