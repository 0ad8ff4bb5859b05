/*
 * Checks the Mystical Agriculture "mystical_enlightenment" enchantment on weapons of this mod: a
 * player kill of a monster drops Supremium essence exactly where the body fell. Each check
 * enchants a fresh stack, lets the attack charge fill, and sends a server-side attack packet at a
 * mob left with one health point. It then collects only the items lying at the body. The drop
 * count depends on the enchantment level and the weapon's tier, while a bow or a passive victim
 * yields nothing.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.mysticalevenmoretier.item.ModItems;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class EnlightenmentTest {
    static {
        // Reading TestHost.HOST forces TestHost's static setup to run when this class loads,
        // before any test method.
        TestHost.HOST.toString();
    }

    private static ItemStack enlightened(MinecraftServer server, Item item, int level) {
        ItemStack stack = new ItemStack(item);
        // Looks the enchantment up in the running server's registry; both lookups throw if it is
        // not registered, so a missing enchantment fails the test here rather than later.
        stack.enchant(server.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
                ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "mystical_enlightenment"))), level);
        return stack;
    }

    /** With a charged attack, the player kills a fresh mob (one health point left); returns the item entities dropped at the body. */
    private static List<ItemEntity> kill(ServerPlayer player, EntityType<? extends LivingEntity> type, ItemStack weapon, double z) {
        ServerLevel level = player.serverLevel();
        // Twenty ticks let the attack charge fill before the hit.
        TestHost.tick(player.getServer(), 20);
        LivingEntity mob = TestHost.spawn(level, type, 2.5, 65, z);
        // With one health point left, any hit kills, so the drops do not depend on the weapon's
        // damage.
        mob.setHealth(1);
        player.setItemSlot(EquipmentSlot.MAINHAND, weapon);
        player.connection.handleInteract(ServerboundInteractPacket.createAttackPacket(mob, false));
        assertFalse(mob.isAlive());
        // A zero-size box at the spawn point grown by 0.5 finds nearby items, and the filter keeps
        // only those at exactly the body's position, so loot from earlier kills at other spots is
        // excluded.
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(2.5, 65, z, 2.5, 65, z).inflate(0.5), e -> e.distanceToSqr(mob) == 0);
    }

    @Test
    void playerKillOfAMonsterWithAnEnlightenedModWeaponDropsSupremiumEssenceAtTheBody() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.player(server, "Eli", Level.OVERWORLD, 0.5, 65, 0.5);
        List<ItemEntity> drops = kill(player, EntityType.ZOMBIE, enlightened(server, ModItems.ABSURDIUM_SWORD.get(), 3), 0.5);
        assertEquals(1, drops.size());
        assertEquals("mysticalagriculture:supremium_essence", BuiltInRegistries.ITEM.getKey(drops.get(0).getItem().getItem()).toString());
        // Level 3 on Absurdium gives 22; the tier test below gives 18 for level 1 on the same
        // sword.
        assertEquals(22, drops.get(0).getItem().getCount());
        // The same enchantment on a bow (a stack that is no weapon of this mod), and a passive mob: nothing.
        assertTrue(kill(player, EntityType.ZOMBIE, enlightened(server, Items.BOW, 3), 2.5).isEmpty());
        assertTrue(kill(player, EntityType.PIG, enlightened(server, ModItems.ABSURDIUM_SWORD.get(), 3), -1.5).isEmpty());
    }

    @Test
    void tierBonusComesFromTheWeaponName() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.player(server, "Gus", Level.OVERWORLD, 0.5, 65, 0.5);
        List<Item> weapons = List.of(ModItems.TRANSCENDENTIUM_PICKAXE.get(), ModItems.ULTIMIUM_SHOVEL.get(), ModItems.EXILIUM_PAXEL.get(),
                ModItems.UNITIUM_AXE.get(), ModItems.ABSURDIUM_SWORD.get(), ModItems.SINGULARITIUM_SWORD.get(), ModItems.MYSTICALIUM_AXE.get());
        // These counts fit 2 × level + 2^i for tier index i. For example, Absurdium at index 4
        // with level 1 gives 2 + 16 = 18, and level 3 in the test above gives 6 + 16 = 22.
        int[] counts = {3, 4, 6, 10, 18, 34, 66};
        for (int i = 0; i < weapons.size(); i++) {
            // z = i - 3.5 places each victim at its own spot, from -3.5 to 2.5, so one kill's
            // drops never fall on another's body.
            List<ItemEntity> drops = kill(player, EntityType.ZOMBIE, enlightened(server, weapons.get(i), 1), i - 3.5);
            assertEquals(counts[i], drops.get(0).getItem().getCount(), weapons.get(i)::toString);
        }
    }
}
