/*
 * Checks the mystic incompatibility effect in the mystical dimension: mobs below y=80 get an
 * effect whose amplifier grows with depth and which deals squared damage once a second. Mobs above
 * y=80, mobs wearing a full set of this mod's armour, and the mod's own Prayze are spared. Zombies
 * are placed 10 blocks apart along x at chosen heights, and the server is ticked. The tests read
 * the effect amplifier and health at exact tick counts.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import com.example.mysticalevenmoretier.dimension.ModDimensions;
import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class IncompatibilityTest {
    static {
        // Reading TestHost.HOST runs TestHost's static setup as soon as this class loads.
        TestHost.HOST.toString();
    }

    /** A mob standing at height y (on a stone block placed under it when above the terrain). */
    private static <T extends LivingEntity> T at(ServerLevel level, EntityType<T> type, int x, int y) {
        // Above y=64 a stone block is placed under the mob so it stands at the given height
        // instead of falling; at or below 64 it is spawned as is.
        if (y > 64) level.setBlock(new BlockPos(x, y - 1, 0), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        return TestHost.spawn(level, type, x + 0.5, y, 0.5);
    }

    @Test
    void deepInTheMysticalDimensionAZombieTakesSquaredDamageEverySecondButNotHighArmouredOrMystical() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.getLevel(ModDimensions.MYSTICAL_DIMENSION_KEY);
        LivingEntity deep = at(level, EntityType.ZOMBIE, 0, 0);
        LivingEntity high = at(level, EntityType.ZOMBIE, 10, 81);
        LivingEntity armoured = at(level, EntityType.ZOMBIE, 20, 0);
        // Pieces of different tiers still make a full set for this rule.
        armoured.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.TRANSCENDENTIUM_HELMET.get()));
        armoured.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.MYSTICALIUM_CHESTPLATE.get()));
        armoured.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.UNITIUM_LEGGINGS.get()));
        armoured.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.UNITIUM_BOOTS.get()));
        LivingEntity prayze = at(level, ModEntities.PRAYZE.get(), 30, 0);

        TestHost.tick(server, 20);
        // At y=0 the amplifier is (80 - 0) / 40 = 2.
        assertEquals(2, deep.getEffect(MysticalEvenMoreTier.MYSTIC_INCOMPATIBILITY_EFFECT).getAmplifier());
        assertEquals(20.0F, deep.getHealth());
        // Damage lands on the 21st tick: amplifier 2 gives (2 + 1)² = 9, so 20 drops to 11.
        server.tick();
        assertEquals(11.0F, deep.getHealth());
        TestHost.tick(server, 19);
        assertEquals(11.0F, deep.getHealth());
        // Twenty ticks after the first hit comes the second 9 points, leaving 2.
        server.tick();
        assertEquals(2.0F, deep.getHealth());
        // None of the spared mobs has the effect or has lost any health.
        for (LivingEntity spared : List.of(high, armoured, prayze)) {
            assertNull(spared.getEffect(MysticalEvenMoreTier.MYSTIC_INCOMPATIBILITY_EFFECT), spared::toString);
            assertEquals(spared.getMaxHealth(), spared.getHealth(), spared::toString);
        }
    }

    @Test
    void amplifierGrowsOneLevelPer40BlocksBelowY80() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.getLevel(ModDimensions.MYSTICAL_DIMENSION_KEY);
        // Amplifier is whole 40-block steps below y=80: (80 - 41) / 40 = 0, (80 - 40) / 40 = 1,
        // (80 + 40) / 40 = 3, and y=80 itself gives 0.
        int[] heights = {80, 41, 40, -40};
        int[] amplifiers = {0, 0, 1, 3};
        LivingEntity[] zombies = new LivingEntity[heights.length];
        for (int i = 0; i < heights.length; i++) zombies[i] = at(level, EntityType.ZOMBIE, 10 * i, heights[i]);
        TestHost.tick(server, 20);
        for (int i = 0; i < heights.length; i++)
            assertEquals(amplifiers[i], zombies[i].getEffect(MysticalEvenMoreTier.MYSTIC_INCOMPATIBILITY_EFFECT).getAmplifier(), "y = " + heights[i]);
    }
}
