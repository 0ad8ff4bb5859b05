/*
 * Checks the Mysticalium sword's erasing attack, driven through the server's handling of client
 * attack packets. An erased mob is discarded and listed in ExterminationRegistry, and saving it
 * then writes nothing. A kept mob passes four checks in assertKept. The test walks through the
 * cases in order: sword in the off hand, target out of reach, target in reach, a packet read off
 * the server thread, a player target, and a target outside the world border. The first target
 * spawns 2 blocks away at x=2.5, so the world border is narrowed only at the end, after every
 * in-border case has run.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import com.example.mysticalevenmoretier.item.ModItems;
import com.example.mysticalevenmoretier.util.ExterminationRegistry;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.RunningOnDifferentThreadException;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class EradicationTest {
    static void attack(ServerPlayer player, Entity target) {
        // Calls the server's packet handler directly, as if the client's attack packet had just
        // arrived.
        player.connection.handleInteract(ServerboundInteractPacket.createAttackPacket(target, false));
    }

    /**
     * A kept zombie is still live, still indexed by the level, absent from the registry, and still
     * saves with its own UUID.
     */
    static void assertKept(ServerLevel level, Zombie zombie) {
        assertFalse(zombie.isRemoved());
        assertEquals(zombie, level.getEntity(zombie.getId()));
        assertFalse(ExterminationRegistry.isEradicated(zombie.getUUID()));
        assertEquals(zombie.getUUID(), zombie.saveWithoutId(new CompoundTag()).getUUID("UUID"));
    }

    @Test
    void mysticaliumSwordInTheMainHandErasesAMobInReachAndInsideTheBorder() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.player(server, "Eradicator", Level.OVERWORLD, 0.5, 65, 0.5);
        ServerLevel level = player.serverLevel();
        ItemStack sword = new ItemStack(ModItems.MYSTICALIUM_SWORD.get());

        // off hand: only the ordinary punch, the target stays
        player.setItemSlot(EquipmentSlot.OFFHAND, sword);
        Zombie punched = TestHost.spawn(level, EntityType.ZOMBIE, 2.5, 65, 0.5);
        attack(player, punched);
        assertKept(level, punched);

        player.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        // reach is the interaction range 3 plus the 3.0 allowance: 6.7 from the eyes is out, 4.7 is in
        Zombie far = TestHost.spawn(level, EntityType.ZOMBIE, 7.5, 65, 0.5);
        float health = far.getHealth();
        attack(player, far);
        assertKept(level, far);
        // Unchanged health shows the out-of-reach attack was dropped entirely, not turned into an
        // ordinary hit.
        assertEquals(health, far.getHealth());

        Zombie near = TestHost.spawn(level, EntityType.ZOMBIE, 5.5, 65, 0.5);
        attack(player, near);
        assertTrue(near.isRemoved());
        // DISCARDED rather than killed: the mob leaves the world without dying.
        assertEquals(Entity.RemovalReason.DISCARDED, near.getRemovalReason());
        assertNull(level.getEntity(near.getId()));
        assertTrue(ExterminationRegistry.isEradicated(near.getUUID()));
        // the save mixin: nothing written, reported as not saved
        CompoundTag tag = new CompoundTag();
        // Saving returns the very tag it was given and adds nothing to it.
        assertSame(tag, near.saveWithoutId(tag));
        assertFalse(near.saveAsPassenger(tag));
        assertTrue(tag.isEmpty());

        // read on a network thread: handled once, on the server thread at its next tick
        Zombie queued = TestHost.spawn(level, EntityType.ZOMBIE, 3.5, 65, 0.5);
        // runAsync runs the handler on a pool thread; the game's thread check schedules the packet
        // on the server and throws RunningOnDifferentThreadException, which the future wraps in an
        // ExecutionException.
        CompletableFuture<Void> network = CompletableFuture.runAsync(() -> attack(player, queued));
        assertInstanceOf(RunningOnDifferentThreadException.class, assertThrows(ExecutionException.class, network::get).getCause());
        assertKept(level, queued);
        // One tick runs the queued packet, so the zombie is erased exactly then.
        server.tick();
        assertTrue(queued.isRemoved() && ExterminationRegistry.isEradicated(queued.getUUID()));

        // another player is hit as usual, not erased
        ServerPlayer other = TestHost.player(server, "Bystander", Level.OVERWORLD, 2.5, 65, 0.5);
        attack(player, other);
        assertFalse(other.isRemoved() || ExterminationRegistry.isEradicated(other.getUUID()));
        // The player still saves its UUID, so the save change affects erased entities only.
        assertEquals(other.getUUID(), other.saveWithoutId(new CompoundTag()).getUUID("UUID"));

        // in reach but outside the world border (x from -2 to 2): nothing happens
        level.getWorldBorder().setCenter(0, 0);
        level.getWorldBorder().setSize(4);
        Zombie outside = TestHost.spawn(level, EntityType.ZOMBIE, 2.5, 65, 0.5);
        health = outside.getHealth();
        attack(player, outside);
        assertKept(level, outside);
        assertEquals(health, outside.getHealth());
    }
}
