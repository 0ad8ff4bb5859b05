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
    static List<ItemEntity> drops(ServerLevel level) { return level.getEntitiesOfClass(ItemEntity.class, new AABB(-50, -70, -50, 50, 70, 50)); }

    @Test
    void theMysticaliumPaxelRemovesBedrockAndDropsItUnlessCreative() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer miner = TestHost.player(server, "PaxelMiner", Level.OVERWORLD, 3, 65, 4);
        miner.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MYSTICALIUM_PAXEL.get()));
        BlockPos stone = new BlockPos(3, 0, 4), bedrock = new BlockPos(3, -64, 4);
        assertTrue(miner.gameMode.handleBlockBreakAction(stone), "an ordinary block is left to the normal breaking");
        assertTrue(level.getBlockState(stone).is(Blocks.STONE));
        assertFalse(miner.gameMode.handleBlockBreakAction(bedrock));
        assertTrue(level.getBlockState(bedrock).isAir());
        List<ItemEntity> drops = drops(level);
        assertEquals(1, drops.size());
        assertEquals(Blocks.BEDROCK.asItem(), drops.get(0).getItem().getItem());
        assertEquals(List.of(3.5, -63.5, 4.5), List.of(drops.get(0).getX(), drops.get(0).getY(), drops.get(0).getZ()));

        miner.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SINGULARITIUM_PAXEL.get()));
        assertTrue(miner.gameMode.handleBlockBreakAction(bedrock.offset(2, 0, 0)) && level.getBlockState(bedrock.offset(2, 0, 0)).is(Blocks.BEDROCK));

        miner.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.MYSTICALIUM_PAXEL.get()));
        miner.setGameMode(GameType.CREATIVE);
        assertFalse(miner.gameMode.handleBlockBreakAction(bedrock.offset(0, 0, 2)));
        assertTrue(level.getBlockState(bedrock.offset(0, 0, 2)).isAir());
        assertEquals(drops, drops(level));
    }

    @Test
    void eachToolKindMinesItsTagFastAndOtherBlocksByHand() {
        TestHost.HOST.toString();
        BlockState modBlock = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "unitium_block")).defaultBlockState();
        BlockState log = Blocks.OAK_LOG.defaultBlockState(), leaves = Blocks.OAK_LEAVES.defaultBlockState(), dirt = Blocks.DIRT.defaultBlockState();
        int checked = 0;
        for (Item item : BuiltInRegistries.ITEM) {
            ItemStack stack = new ItemStack(item);
            BlockState in, out;
            float speed;
            if (item instanceof MysticSwordItem sword) { in = leaves; out = log; speed = sword.getCustomMiningSpeed(); }
            else if (item instanceof MysticAxeItem axe) { in = log; out = modBlock; speed = axe.getCustomMiningSpeed(); }
            else if (item instanceof MysticPickaxeItem pickaxe) { in = modBlock; out = dirt; speed = pickaxe.getCustomMiningSpeed(); }
            else if (item instanceof MysticShovelItem shovel) { in = dirt; out = modBlock; speed = shovel.getCustomMiningSpeed(); }
            else if (item instanceof MysticPaxelItem paxel) { // one speed everywhere; the Mysticalium one is instant on axe blocks
                assertEquals(item instanceof MysticaliumPaxelItem ? Float.POSITIVE_INFINITY : paxel.getCustomMiningSpeed(), stack.getDestroySpeed(log), item.toString());
                for (BlockState s : List.of(modBlock, dirt, leaves)) assertEquals(paxel.getCustomMiningSpeed(), stack.getDestroySpeed(s), item + " on " + s);
                checked++;
                continue;
            } else continue;
            assertTrue(speed > 1.0F, item.toString());
            assertEquals(speed, stack.getDestroySpeed(in), item + " on " + in);
            assertEquals(1.0F, stack.getDestroySpeed(out), item + " on " + out);
            assertTrue(stack.isCorrectToolForDrops(in), item + " on " + in);
            assertFalse(stack.isCorrectToolForDrops(out), item + " on " + out);
            checked++;
        }
        assertEquals(35, checked);
    }
}
