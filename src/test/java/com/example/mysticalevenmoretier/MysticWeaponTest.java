/*
 * Checks the mystic damage that this mod's swords and axes add on top of a vanilla player hit. The
 * extra damage is a flat part plus a share of the target's current health, with a sound and
 * particles, and a kill through it is a death with the mod's mystic damage source. Targets get
 * large health through tough, and each attack fills the charge for 20 ticks before the packet is
 * handled. Deaths are gathered by a static LivingDropsEvent listener and effects by
 * level.recorded. Further tests cover the grounded sword sweep, which skips allies, distant mobs
 * and sprinting attackers. They also cover exemptions: mystical mobs and players wearing any
 * mystic piece take only the vanilla part.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.item.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

import org.junit.jupiter.api.Test;

class MysticWeaponTest {
    /**
     * Shared by every test in this class and never cleared, so lookups always filter by the dying
     * entity.
     */
    private static final List<LivingDropsEvent> DEATHS = new ArrayList<>();

    static {
        TestHost.HOST.toString();
        // Registered once when the class loads; each LivingDropsEvent posted afterwards is
        // appended to DEATHS.
        NeoForge.EVENT_BUS.addListener(LivingDropsEvent.class, DEATHS::add);
    }

    /** A living target with the given health, so that the vanilla part of a hit does not kill it. */
    private static <T extends LivingEntity> T tough(ServerLevel level, EntityType<T> type, double x, double z, float health) {
        T mob = TestHost.spawn(level, type, x, 65, z);
        // Max health is raised first because setHealth clamps to the current maximum.
        mob.getAttribute(Attributes.MAX_HEALTH).setBaseValue(health);
        mob.setHealth(health);
        return mob;
    }

    /** Lets the attack charge fill, then attacks. */
    private static void attack(MinecraftServer server, ServerPlayer player, ItemStack weapon, Entity target) {
        player.setItemSlot(EquipmentSlot.MAINHAND, weapon);
        TestHost.tick(server, 20);
        hit(player, target);
    }

    /** What the server does with the client's attack packet. */
    private static void hit(ServerPlayer player, Entity target) {
        player.connection.handleInteract(ServerboundInteractPacket.createAttackPacket(target, false));
    }

    @Test
    void swordAndAxeAddFlatAndCurrentHealthMysticDamageToTheVanillaHitAndKillThroughDie() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = TestHost.player(server, "Wes", Level.OVERWORLD, 0.5, 65, 0.5);
        LivingEntity zombie = tough(level, EntityType.ZOMBIE, 2.5, 0.5, 1000);

        // Exilium sword, not on the ground (no sweep): 144 vanilla (856), then 72 + 37.5% of 856 = 393 (463), then the game's own hit of 144.
        attack(server, player, new ItemStack(ModItems.EXILIUM_SWORD.get()), zombie);
        assertEquals(319.0F, zombie.getHealth());
        // Among the sound and particle entries recorded on the level there must be an axe scrape
        // and electric spark particles tagged x8.
        assertTrue(level.recorded.stream().anyMatch(r -> r.startsWith("sound minecraft:item.axe.scrape")), level.recorded::toString);
        assertTrue(level.recorded.stream().anyMatch(r -> r.startsWith("particles") && r.contains("electric_spark") && r.contains("x8")), level.recorded::toString);

        // Mysticalium axe at 1000: 912 vanilla leaves 88, then 456 + 87.5% of 88 kills through die with the mystic damage source.
        LivingEntity second = tough(level, EntityType.ZOMBIE, 2.5, -0.5, 1000);
        attack(server, player, new ItemStack(ModItems.MYSTICALIUM_AXE.get()), second);
        // 88 left after the vanilla hit is far less than 456 plus 87.5% of 88, which is 533, so
        // the second zombie dies from the mystic part.
        assertFalse(second.isAlive());
        // The first drops event for that zombie supplies the death's damage source.
        DamageSource source = DEATHS.stream().filter(e -> e.getEntity() == second).findFirst().orElseThrow().getSource();
        assertTrue(source.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mystic_damage"))));
        assertSame(player, source.getEntity());

        // A second click on the body before it is removed: no second death, no more sound or particles.
        int recorded = level.recorded.size();
        hit(player, second);
        // Still exactly one drops event for that zombie.
        assertEquals(1, DEATHS.stream().filter(e -> e.getEntity() == second).count());
        assertEquals(recorded, level.recorded.size());
    }

    @Test
    void fullChargeGroundedSwordSweepHitsEveryNonAlliedLivingEntityInTheBoxButNotWhenSprinting() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer player = TestHost.player(server, "Sal", Level.OVERWORLD, 0.5, 65, 0.5);
        // Standing on the ground is needed for the sweep; the player's team decides which mobs
        // count as allies.
        player.setOnGround(true);
        player.setTeam("blue");
        LivingEntity target = tough(level, EntityType.ZOMBIE, 2.5, 0.5, 1000);
        // The beside zombie ends at 463, which is 1000 minus 144 and minus 393: it takes the
        // vanilla and mystic parts but not the game's final hit that the clicked target gets.
        LivingEntity beside = tough(level, EntityType.ZOMBIE, 3.3, 1.0, 1000);
        // The pig has only 20 health, so any part of the sweep kills it.
        LivingEntity pig = tough(level, EntityType.PIG, 2.5, 1.5, 20);
        // The ally shares the player's team "blue" and must stay untouched.
        LivingEntity ally = tough(level, EntityType.ZOMBIE, 3.0, -0.3, 1000);
        ally.setTeam("blue");
        // At x=6.5 this zombie is outside the sweep box.
        LivingEntity far = tough(level, EntityType.ZOMBIE, 6.5, 0.5, 1000);

        attack(server, player, new ItemStack(ModItems.EXILIUM_SWORD.get()), target);
        assertEquals(319.0F, target.getHealth());
        assertEquals(463.0F, beside.getHealth());
        assertFalse(pig.isAlive());
        assertEquals(1000.0F, ally.getHealth());
        assertEquals(1000.0F, far.getHealth());

        // Sprinting: only the clicked zombie gets the mystic hit (463 - 144 - 191.6 - 144 kills it); the first target is left alone.
        player.setSprinting(true);
        // The same sword stack stays in the main hand, so the second attack uses the identical
        // item.
        attack(server, player, player.getMainHandItem(), beside);
        assertFalse(beside.isAlive());
        assertEquals(319.0F, target.getHealth());
    }

    @Test
    void mysticalTargetsAndPlayersWearingAnyMysticPieceTakeOnlyTheVanillaHit() {
        MinecraftServer server = TestHost.server();
        ServerLevel level = server.overworld();
        ServerPlayer ira = TestHost.player(server, "Ira", Level.OVERWORLD, 0.5, 65, 0.5);
        ServerPlayer jo = TestHost.player(server, "Jo", Level.OVERWORLD, 0.5, 65, 4.5);
        // A single Transcendentium boot is enough to count as wearing a mystic piece.
        ServerPlayer booted = TestHost.player(server, "Vic", Level.OVERWORLD, 2.5, 65, 0.5);
        booted.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.TRANSCENDENTIUM_BOOTS.get()));
        booted.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000);
        booted.setHealth(1000);
        // Jo holds the sword before Ira's 20-tick charge-up runs, so Jo's charge is full too when
        // Jo hits next.
        jo.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.EXILIUM_SWORD.get()));
        attack(server, ira, new ItemStack(ModItems.EXILIUM_SWORD.get()), booted);
        // Spawned after the charge-up so that its AI never runs.
        LivingEntity prayze = tough(level, ModEntities.PRAYZE.get(), 2.5, 4.5, 1000);
        hit(jo, prayze);
        // 856 is 1000 minus the 144 vanilla hit alone; no mystic part landed on either target.
        assertEquals(856.0F, booted.getHealth());
        assertEquals(856.0F, prayze.getHealth());
        assertTrue(level.recorded.stream().noneMatch(r -> r.contains("axe.scrape")), level.recorded::toString);

        // No game path gives a mob a mystic attack; the rule is reached through the handler itself.
        LivingEntity amber = TestHost.spawn(level, ModEntities.SOUL_AMBER.get(), -2.5, 65, 0.5);
        // The handler is called directly with the Prayze as its first argument; the Prayze's
        // health must stay at 856.
        MysticDamageHandler.apply(prayze, amber, 100, 0.5F);
        assertEquals(856.0F, prayze.getHealth());
    }
}
