/*
 * Drives Soul Ambers in the shared overworld. They stay dormant and sink until they are hurt
 * themselves or a Prayze near them is hurt; then they float, and each Prayze is claimed by at most
 * one amber, which orbits and buffs it while the rest wander. The tests also check that the awake
 * flag and the level survive saving, that max health follows the level, and that only a player
 * kill drops soul amber items. On a client, the synced flag alone chooses the float and the
 * animation. Each test spawns at its own x so the groups do not meet.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.entity.PrayzeEntity;
import com.example.mysticalevenmoretier.entity.SoulAmberEntity;
import com.example.mysticalevenmoretier.item.ModItems;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class SoulAmberTest {
    private static final MinecraftServer SERVER = TestHost.server();
    private static final ServerLevel LEVEL = SERVER.overworld();

    private static SoulAmberEntity amber(double x, double y, double z, int level) {
        SoulAmberEntity amber = TestHost.spawn(LEVEL, ModEntities.SOUL_AMBER.get(), x, y, z);
        // Setting the level also sets max health, as the third test checks.
        amber.setMysticLevel(level);
        return amber;
    }

    private static void hurt(LivingEntity e) { e.hurt(LEVEL.damageSources().generic(), 1); }

    private static String goals(SoulAmberEntity amber) {
        // Lists the running goal class names, so a lone orbiting amber reads
        // "[SoulAmberOrbitGoal]".
        return amber.getGoalSelector().getRunningGoals().stream().map(g -> g.getClass().getSimpleName()).toList().toString();
    }

    @Test
    void ambersSleepUntilHurtThenFloatBuffMysticalMobsAndTheHigherLevelOrbits() {
        PrayzeEntity prayze = TestHost.spawn(LEVEL, ModEntities.PRAYZE.get(), 1000, 70, 0);
        // low and high sit 3 blocks to either side of the Prayze, far is 20 blocks away, and hurt
        // is 100 blocks off on its own.
        SoulAmberEntity low = amber(1003, 75, 0, 2), high = amber(997, 75, 0, 6), far = amber(1020, 75, 0, 1), hurt = amber(1100, 80, 0, 1);
        Pig pig = TestHost.spawn(LEVEL, EntityType.PIG, 1002, 65, 2);
        hurt(hurt);
        assertTrue(hurt.isAwake());
        // Dormant ambers spawned at y 75 sink to the ground at 65 within 30 ticks.
        TestHost.tick(SERVER, 30);
        for (SoulAmberEntity dormant : List.of(low, high, far)) {
            assertFalse(dormant.isAwake());
            assertEquals(65, dormant.getY());
        }

        // Hurting the Prayze wakes the ambers 3 blocks away within one tick, but not the one 20
        // blocks away.
        hurt(prayze);
        SERVER.tick();
        assertTrue(low.isAwake() && high.isAwake());
        assertFalse(far.isAwake());

        TestHost.tick(SERVER, 60);
        // The level 6 amber claims the Prayze and orbits it; the level 2 amber gets no target and
        // wanders.
        assertEquals(prayze.getUUID(), high.currentTargetUUID);
        assertEquals("[SoulAmberOrbitGoal]", goals(high));
        assertNull(low.currentTargetUUID);
        assertEquals("[SoulAmberWanderGoal]", goals(low));
        double dx = high.getX() - prayze.getX(), dz = high.getZ() - prayze.getZ();
        // The orbit has radius 3 in the horizontal plane and is held above the Prayze's feet.
        assertEquals(3, Math.sqrt(dx * dx + dz * dz), 0.1);
        assertTrue(high.getY() > 69, "orbiting amber at y " + high.getY());
        assertEquals(5, prayze.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(3, prayze.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertTrue(prayze.hasEffect(MobEffects.FIRE_RESISTANCE));
        // The pig is not a mystical mob and gets no buffs even though it stands near.
        assertTrue(pig.getActiveEffects().isEmpty());

        CompoundTag tag = new CompoundTag();
        high.saveAsPassenger(tag);
        SoulAmberEntity loaded = (SoulAmberEntity) EntityType.loadEntity(tag, LEVEL);
        assertTrue(loaded.isAwake());
        assertEquals(6, loaded.getMysticLevel());
        // Max health is 10 + 10 x level: 70 here for level 6, and 50 for level 4 and 20 for level
        // 1 in the third test.
        assertEquals(70, loaded.getMaxHealth());

        // on a client (no goals there), the synced awake flag alone keeps an amber up and picks its animation
        ClientLevel client = new ClientLevel(Level.OVERWORLD, TestHost.HOST.registryAccess());
        SoulAmberEntity asleep = ModEntities.SOUL_AMBER.get().create(client), awake = ModEntities.SOUL_AMBER.get().create(client);
        asleep.moveTo(0, 80, 0, 0, 0);
        awake.moveTo(3, 80, 0, 0, 0);
        awake.setAwake(true);
        client.addFreshEntity(asleep);
        client.addFreshEntity(awake);
        for (int t = 0; t < 10; t++) client.tick();
        // After 10 client ticks the sleeping amber has sunk below 79 and plays only the dormant
        // animation, while the awake one holds at 80 and plays only the active animation.
        assertTrue(asleep.getY() < 79 && asleep.dormantAnimationState.isStarted() && !asleep.activeAnimationState.isStarted());
        assertTrue(awake.getY() == 80 && awake.activeAnimationState.isStarted() && !awake.dormantAnimationState.isStarted());
        // Flipping the flag switches the animation on the next tick.
        asleep.setAwake(true);
        client.tick();
        assertTrue(asleep.activeAnimationState.isStarted() && !asleep.dormantAnimationState.isStarted());
    }

    @Test
    void eachTargetHasOneAmberNearestFirstTiesKeepTheFirstClaimAndADeadTargetIsDropped() {
        PrayzeEntity near = TestHost.spawn(LEVEL, ModEntities.PRAYZE.get(), 2000, 70, 0);
        PrayzeEntity next = TestHost.spawn(LEVEL, ModEntities.PRAYZE.get(), 2010, 70, 0);
        // All three are level 3 at x 1997. The first is 3 from near; the other two tie at √13 from
        // near and √173 from next.
        List<SoulAmberEntity> ambers = List.of(amber(1997, 70, 0, 3), amber(1997, 70, 2, 3), amber(1997, 70, -2, 3));
        ambers.forEach(SoulAmberTest::hurt);
        SERVER.tick();
        // The first takes near. Of the tied two, the earlier in the list takes next, and the last
        // is left without a target, since each target holds one amber.
        assertEquals(near.getUUID(), ambers.get(0).currentTargetUUID);
        assertEquals(next.getUUID(), ambers.get(1).currentTargetUUID);
        assertNull(ambers.get(2).currentTargetUUID);
        assertEquals("[SoulAmberWanderGoal]", goals(ambers.get(2)));

        // 100 damage kills near. Two ticks later its amber has dropped it and does not take next,
        // which is already held.
        near.hurt(LEVEL.damageSources().generic(), 100);
        TestHost.tick(SERVER, 2);
        assertNull(ambers.get(0).currentTargetUUID);
        assertEquals(next.getUUID(), ambers.get(1).currentTargetUUID);
    }

    @Test
    void levelSetsMaxHealthAndOnlyAPlayerKillDropsOneAmberPerLevel() {
        SoulAmberEntity amber = amber(3000, 65, 0, 4);
        assertEquals(50, amber.getMaxHealth());
        assertEquals(50, amber.getHealth());
        amber.setMysticLevel(0);
        // Level 0 is raised to 1.
        assertEquals(1, amber.getMysticLevel());
        assertEquals(20, amber.getMaxHealth());

        ServerPlayer hunter = TestHost.player(SERVER, "AmberHunter", Level.OVERWORLD, 3002, 65, 0);
        amber.setMysticLevel(70);
        amber.hurt(LEVEL.damageSources().playerAttack(hunter), 1000);
        // 70 ambers split into stacks of 64 and 6.
        assertEquals(List.of(64, 6), drops(amber));
        SoulAmberEntity unseen = amber(3010, 65, 0, 70);
        unseen.hurt(LEVEL.damageSources().generic(), 1000);
        // A kill that is not by a player drops nothing.
        assertEquals(List.of(), drops(unseen));
    }

    private static List<Integer> drops(SoulAmberEntity amber) {
        // Gives the count of each soul amber item entity within 1 block of the amber's box, one
        // entry per entity.
        return LEVEL.getEntitiesOfClass(ItemEntity.class, amber.getBoundingBox().inflate(1), i -> i.getItem().getItem() == ModItems.SOUL_AMBER.get())
                .stream().map(i -> i.getItem().getCount()).toList();
    }
}
