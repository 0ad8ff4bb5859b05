package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.mysticalevenmoretier.item.MysticAxeItem;
import com.example.mysticalevenmoretier.item.MysticPaxelItem;
import com.example.mysticalevenmoretier.item.MysticPickaxeItem;
import com.example.mysticalevenmoretier.item.MysticShovelItem;
import com.example.mysticalevenmoretier.item.MysticSwordItem;
import com.example.mysticalevenmoretier.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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
    static {
        TestHost.HOST.toString();
    }

    List<ItemEntity> drops(ServerLevel level) { return level.getEntitiesOfClass(ItemEntity.class, new AABB(-100, -100, -100, 100, 100, 100)); }

    @Test
    void theMysticaliumPaxelBreaksBedrockWithADropUnlessCreative() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        BlockPos bedrock = new BlockPos(3, -64, 4), stone = new BlockPos(3, 0, 4), other = new BlockPos(5, -64, 5), creative = new BlockPos(6, -64, 6);
        ServerPlayer miner = TestHost.player(server, "PaxelMiner", Level.OVERWORLD, 3, 65, 4);
        miner.getInventory().items.set(miner.getInventory().selected, new ItemStack(ModItems.MYSTICALIUM_PAXEL.get()));

        assertTrue(miner.gameMode.handleBlockBreakAction(stone), "an ordinary block is left to the normal breaking");
        assertTrue(level.getBlockState(stone).is(Blocks.STONE));
        assertFalse(miner.gameMode.handleBlockBreakAction(bedrock));
        assertTrue(level.getBlockState(bedrock).isAir());
        List<ItemEntity> drops = drops(level);
        assertEquals(1, drops.size());
        assertEquals(Blocks.BEDROCK.asItem(), drops.get(0).getItem().getItem());
        assertEquals(3.5, drops.get(0).getX());
        assertEquals(-63.5, drops.get(0).getY());
        assertEquals(4.5, drops.get(0).getZ());

        miner.getInventory().items.set(miner.getInventory().selected, new ItemStack(ModItems.SINGULARITIUM_PAXEL.get()));
        assertTrue(miner.gameMode.handleBlockBreakAction(other));
        assertTrue(level.getBlockState(other).is(Blocks.BEDROCK));

        miner.getInventory().items.set(miner.getInventory().selected, new ItemStack(ModItems.MYSTICALIUM_PAXEL.get()));
        miner.setGameMode(GameType.CREATIVE);
        assertFalse(miner.gameMode.handleBlockBreakAction(creative));
        assertTrue(level.getBlockState(creative).isAir());
        assertEquals(1, drops(level).size());
    }

    @Test
    void eachToolKindMinesItsTagFastAndEverythingElseByHand() {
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
            else if (item instanceof MysticPaxelItem paxel) {
                boolean mysticalium = item instanceof MysticaliumPaxelItem;
                assertEquals(mysticalium ? Float.POSITIVE_INFINITY : paxel.getCustomMiningSpeed(), stack.getDestroySpeed(log), item.toString());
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
