/*
 * Spawns a Prayze with a mystic level near a player, a pig and a soul amber, waits for its shot
 * and follows the shot tick by tick until it explodes. Along the way it checks that the level
 * passes from mob to projectile to effect and survives saving. The second test fires the Prayze
 * staff once from a player. Both tests share one server and use separate x ranges, so the
 * projectile searches, 50 blocks either side, do not overlap.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.entity.PrayzeEntity;
import com.example.mysticalevenmoretier.entity.PrayzeProjectileEntity;
import com.example.mysticalevenmoretier.entity.SoulAmberEntity;
import com.example.mysticalevenmoretier.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class PrayzeTest {
    private static final MinecraftServer SERVER = TestHost.server();

    private static List<PrayzeProjectileEntity> projectiles(ServerLevel level, double x) {
        // Spans 50 blocks either way in x and z around (x, 0), and the whole height from -64 to
        // 320.
        return level.getEntitiesOfClass(PrayzeProjectileEntity.class, new AABB(x - 50, -64, -50, x + 50, 320, 50));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity> T reload(T entity) {
        // saveAsPassenger writes the entity together with its type id, so loadEntity rebuilds the
        // same class; the unchecked cast rests on that.
        CompoundTag tag = new CompoundTag();
        entity.saveAsPassenger(tag);
        return (T) EntityType.loadEntity(tag, entity.level());
    }

    @Test
    void prayzeFiresItsLevelAtAPlayerAndTheShotExplodesIntoIncompatibility() {
        ServerLevel level = SERVER.overworld();
        ServerPlayer player = TestHost.player(SERVER, "PrayzeTarget", Level.OVERWORLD, 500, 65, 0);
        Pig pig = TestHost.spawn(level, EntityType.PIG, 501.5, 65, 0);
        SoulAmberEntity amber = TestHost.spawn(level, ModEntities.SOUL_AMBER.get(), 498.5, 65, 0);
        // The Prayze hovers 5 above and 10 south of the player, with the pig and the amber 1.5
        // blocks to either side of the player.
        PrayzeEntity prayze = TestHost.spawn(level, ModEntities.PRAYZE.get(), 500, 70, 10);
        prayze.setMysticLevel(3);
        assertEquals(3, reload(prayze).getMysticLevel());

        // Ticks until a shot appears, at most 40 times, then expects exactly one.
        for (int t = 0; t < 40 && projectiles(level, 500).isEmpty(); t++) SERVER.tick();
        assertEquals(1, projectiles(level, 500).size());
        PrayzeProjectileEntity shot = projectiles(level, 500).get(0);
        assertEquals(3, shot.getMysticLevel());
        assertSame(prayze, shot.getOwner());
        assertEquals(3, reload(shot).getMysticLevel());
        Vec3 v = shot.getDeltaMovement();
        assertEquals(1.2, v.length(), 1e-6);
        int flight = 0;
        // On every tick the velocity must match the launch velocity exactly, so the shot has no
        // gravity or drag. The loop ends when the shot is removed or after 40 ticks.
        while (!shot.isRemoved() && flight < 40) {
            SERVER.tick();
            flight++;
            assertEquals(v.x, shot.getDeltaMovement().x);
            assertEquals(v.y, shot.getDeltaMovement().y);
            assertEquals(v.z, shot.getDeltaMovement().z);
        }
        // More than 3 ticks shows that the shot flew before exploding, and the Prayze stays at y
        // 70.
        assertTrue(flight > 3 && shot.isRemoved(), "flight " + flight);
        assertEquals(70, prayze.getY());
        assertTrue(level.recorded.stream().anyMatch(r -> r.startsWith("explosion radius 2.1 NONE")), level.recorded.toString());
        // Amplifiers are zero-based, so level 3 shows as amplifier 2 on the player and on the pig,
        // while the amber is left out.
        assertEquals(2, player.getEffect(MysticalEvenMoreTier.MYSTIC_INCOMPATIBILITY_EFFECT).getAmplifier());
        assertEquals(2, pig.getEffect(MysticalEvenMoreTier.MYSTIC_INCOMPATIBILITY_EFFECT).getAmplifier());
        assertFalse(amber.hasEffect(MysticalEvenMoreTier.MYSTIC_INCOMPATIBILITY_EFFECT));
    }

    @Test
    void usingTheStaffFiresOneProjectileAlongTheView() {
        ServerPlayer player = TestHost.player(SERVER, "StaffUser", Level.OVERWORLD, 700, 65, 0);
        // Slot 0 is the selected hotbar slot of a new player, so the staff is in the main hand.
        player.getInventory().items.set(0, new ItemStack(ModItems.PRAYZE_STAFF.get()));
        assertTrue(projectiles(player.serverLevel(), 700).isEmpty());
        player.gameMode.useItem(InteractionHand.MAIN_HAND);
        List<PrayzeProjectileEntity> fired = projectiles(player.serverLevel(), 700);
        assertEquals(1, fired.size());
        assertSame(player, fired.get(0).getOwner());
        // A player with yaw 0 faces south (+z), so the whole 1.5 speed lies on z.
        assertEquals(1.5, fired.get(0).getDeltaMovement().z, 1e-9);
    }
}
