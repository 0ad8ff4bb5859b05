/*
 * Keeps a per-player damage-absorbing shield on the server and syncs its value to the owning
 * client with ShieldSyncPacket. Capacity, recharge rate and recharge cooldown are recomputed on
 * each use from shield module items carried in the main inventory or offhand, plus ShieldAugments
 * on worn armor. Damage events drain the shield and record the hit's game time. Tick events clamp
 * the shield to capacity and refill it once the cooldown has passed since that hit. Login starts
 * every player at full capacity. All state sits in static maps keyed by player UUID and is not
 * saved.
 */
package com.example.mysticalevenmoretier.event;

import com.blakebr0.mysticalagriculture.api.tinkering.Augment;
import com.blakebr0.mysticalagriculture.api.util.AugmentUtils;
import com.example.mysticalevenmoretier.augment.ShieldAugment;
import com.example.mysticalevenmoretier.item.ShieldModuleItem;
import com.example.mysticalevenmoretier.network.ShieldSyncPacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "mysticalevenmoretier")
public class ShieldDamageEvents {

    /**
     * Stored shield per player; a missing entry is read as full capacity by the damage and tick
     * handlers.
     */
    private static final Map<UUID, Double> playerShieldMap = new HashMap<>();
    /**
     * Game time of the last hit the shield absorbed; a missing entry reads as 0, so a player never
     * hit counts the cooldown from world time 0.
     */
    private static final Map<UUID, Long> lastDamageTickMap = new HashMap<>();
    /**
     * Recharge gathered per tick but not yet added to the shield; each hit and each applied
     * recharge step resets it to 0.
     */
    private static final Map<UUID, Double> shieldFractionMap = new HashMap<>();

    /**
     * Used when no carried module path is found in TIER_PRIORITY, such as when only augments
     * supply the shield.
     */
    private static final long DEFAULT_RECHARGE_COOLDOWN_TICKS = 60L;

    /**
     * Base cooldown in ticks, keyed by item registry path. At 0 the check in onPlayerTick passes
     * on the same tick as the hit.
     */
    private static final Map<String, Long> TIER_COOLDOWN_MAP = Map.of(
            "transcendentium_shield_module", 60L,
            "ultimium_shield_module", 40L,
            "exilium_shield_module", 30L,
            "unitium_shield_module", 20L,
            "absurdium_shield_module", 10L,
            "singularitium_shield_module", 5L,
            "mysticalium_shield_module", 0L
    );

    // Later entries are higher tiers; the highest tier carried decides the base cooldown
    private static final List<String> TIER_PRIORITY = List.of(
            "transcendentium_shield_module",
            "ultimium_shield_module",
            "exilium_shield_module",
            "unitium_shield_module",
            "absurdium_shield_module",
            "singularitium_shield_module",
            "mysticalium_shield_module"
    );

    /**
     * Runs before damage is applied. The shield soaks up as much of the incoming amount as it
     * holds, and any excess passes through as the new damage.
     */
    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Pre event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide()) return;

        double maxShield = getMaxShieldFromInventory(player);
        // Without capacity the damage is left unchanged, but the stored shield is zeroed and
        // synced so the client display clears.
        if (maxShield <= 0.0) {
            playerShieldMap.put(player.getUUID(), 0.0);
            shieldFractionMap.put(player.getUUID(), 0.0);
            net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player,
                    new ShieldSyncPacket(0.0));
            return;
        }

        double currentShield = playerShieldMap.getOrDefault(player.getUUID(), maxShield);
        // An empty shield lets damage through unchanged and does not refresh the last-hit tick, so
        // the cooldown still counts from the hit that broke it.
        if (currentShield <= 0.0) {
            return;
        }

        float incomingDamage = event.getNewDamage();

        // Any hit on a non-empty shield restarts the cooldown and discards partial recharge, even
        // if the hit is fully absorbed.
        lastDamageTickMap.put(player.getUUID(), player.level().getGameTime());
        shieldFractionMap.put(player.getUUID(), 0.0);

        // Example: shield 10 and damage 4 give damage 0 with shield 6 left; damage 15 lets 5
        // through and leaves shield 0.
        if (incomingDamage <= currentShield) {
            event.setNewDamage(0f);
            currentShield -= incomingDamage;
            playerShieldMap.put(player.getUUID(), currentShield);

            net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player,
                    new ShieldSyncPacket(currentShield));
            playShieldSound(player, SoundEvents.SHIELD_BLOCK, 1.0f, 1.2f);
        } else {
            float remainingDamage = (float) (incomingDamage - currentShield);
            event.setNewDamage(remainingDamage);
            playerShieldMap.put(player.getUUID(), 0.0);

            net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player,
                    new ShieldSyncPacket(0.0));
            playShieldSound(player, SoundEvents.SHIELD_BREAK, 0.8f, 0.8f);
        }
    }

    /**
     * Runs once per server tick for each player after the player's update, so capacity changes
     * from moving items take effect within a tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide()) return;

        UUID uuid = player.getUUID();
        double maxShield = getMaxShieldFromInventory(player);

        if (maxShield <= 0.0) {
            // Syncs only when a positive value was stored, so a player without modules does not
            // receive a packet every tick.
            if (playerShieldMap.getOrDefault(uuid, 0.0) > 0.0) {
                playerShieldMap.put(uuid, 0.0);
                shieldFractionMap.put(uuid, 0.0);
                net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player,
                        new ShieldSyncPacket(0.0));
            }
            return;
        }

        double currentShield = playerShieldMap.getOrDefault(uuid, maxShield);
        // Clamps the shield when capacity has dropped, e.g. from 30 to 20 after a module is moved
        // out of the inventory.
        if (currentShield > maxShield) {
            currentShield = maxShield;
            shieldFractionMap.put(uuid, 0.0);
            playerShieldMap.put(uuid, currentShield);
            net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player,
                    new ShieldSyncPacket(currentShield));
        }

        long lastDamageTick = lastDamageTickMap.getOrDefault(uuid, 0L);
        long currentTick = player.level().getGameTime();
        long requiredCooldownTicks = getCooldownTicksFromInventory(player);

        // Example: with cooldown 20 and a hit at game time 1000, recharge starts at tick 1020 and
        // runs until the shield is full.
        if ((currentTick - lastDamageTick) >= requiredCooldownTicks && currentShield < maxShield) {
            double rechargeRatePerSecond = getRechargeRateFromInventory(player);
            // The rate is per second and a second is 20 ticks, so 2.0 per second gives 0.1 per
            // tick.
            double tickRecharge = rechargeRatePerSecond / 20.0;
            // Small per-tick gains are accumulated until they are worth applying and syncing
            double fractionAcc = shieldFractionMap.getOrDefault(uuid, 0.0) + tickRecharge;
            double needed = maxShield - currentShield;
            // If the gathered amount would reach or pass capacity, the shield is set to exactly
            // maxShield instead.
            if (fractionAcc >= needed) {
                currentShield = maxShield;
                shieldFractionMap.put(uuid, 0.0);
                playerShieldMap.put(uuid, currentShield);
                net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player,
                        new ShieldSyncPacket(currentShield));
            } else if (fractionAcc >= 0.01) {
                currentShield += fractionAcc;
                shieldFractionMap.put(uuid, 0.0);
                playerShieldMap.put(uuid, currentShield);
                net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player,
                        new ShieldSyncPacket(currentShield));
            } else {
                shieldFractionMap.put(uuid, fractionAcc);
            }
        }
    }

    /**
     * Every login starts the player at full capacity. The last-hit tick is left as it was.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        double maxShield = getMaxShieldFromInventory(player);
        playerShieldMap.put(player.getUUID(), maxShield);
        shieldFractionMap.put(player.getUUID(), 0.0);
        net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player,
                new ShieldSyncPacket(maxShield));
    }

    /**
     * A null player argument makes the level send the sound to all nearby players, including this
     * one.
     */
    private static void playShieldSound(ServerPlayer player, SoundEvent sound, float volume, float pitch) {
        player.level().playSound(null,
                player.getX(), player.getY(), player.getZ(),
                sound, SoundSource.PLAYERS,
                volume, pitch);
    }

    /**
     * Takes the highest-tier module found in the main inventory and offhand by its index in
     * TIER_PRIORITY. Paths not in that list have index -1 and are skipped. Shield augments on worn
     * armor can then only lower the result. Example: carrying exilium and ultimium gives 30, and
     * an augment with 10 gives 10.
     */
    private static long getCooldownTicksFromInventory(Player player) {
        int highestPriority = -1;
        String highestTierPath = "";

        for (ItemStack stack : player.getInventory().items) {
            if (stack.isEmpty()) continue;
            if (!(stack.getItem() instanceof ShieldModuleItem)) continue;

            ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
            // Only the registry path is compared; the namespace is ignored.
            int index = TIER_PRIORITY.indexOf(key.getPath());
            if (index > highestPriority) {
                highestPriority = index;
                highestTierPath = key.getPath();
            }
        }

        for (ItemStack stack : player.getInventory().offhand) {
            if (stack.isEmpty()) continue;
            if (!(stack.getItem() instanceof ShieldModuleItem)) continue;

            ResourceLocation key = BuiltInRegistries.ITEM.getKey(stack.getItem());
            int index = TIER_PRIORITY.indexOf(key.getPath());
            if (index > highestPriority) {
                highestPriority = index;
                highestTierPath = key.getPath();
            }
        }

        // highestTierPath is still empty when no listed module was found, which selects the
        // default.
        long minCooldown = TIER_COOLDOWN_MAP.getOrDefault(highestTierPath, DEFAULT_RECHARGE_COOLDOWN_TICKS);

        // Only the head, chest, legs and feet slots are examined; hands are covered by the
        // inventory loops.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.getType() != EquipmentSlot.Type.HUMANOID_ARMOR) continue;

            ItemStack armorStack = player.getItemBySlot(slot);
            if (armorStack.isEmpty()) continue;

            List<Augment> augments = AugmentUtils.getAugments(armorStack);
            for (Augment augment : augments) {
                if (augment instanceof ShieldAugment shieldAugment) {
                    minCooldown = Math.min(minCooldown, shieldAugment.getCooldownTicks());
                }
            }
        }

        return minCooldown;
    }

    /**
     * Adds each module's capacity times its stack count from the main inventory and offhand, plus
     * every ShieldAugment on worn armor. Example: a stack of 3 modules at 10 each and one augment
     * at 5 give 35.
     */
    private static double getMaxShieldFromInventory(Player player) {
        double maxShield = 0.0;

        for (ItemStack stack : player.getInventory().items) {
            if (stack.isEmpty()) continue;
            if (stack.getItem() instanceof ShieldModuleItem module) {
                maxShield += module.getMaxShield() * stack.getCount();
            }
        }

        for (ItemStack stack : player.getInventory().offhand) {
            if (stack.isEmpty()) continue;
            if (stack.getItem() instanceof ShieldModuleItem module) {
                maxShield += module.getMaxShield() * stack.getCount();
            }
        }

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.getType() != EquipmentSlot.Type.HUMANOID_ARMOR) continue;

            ItemStack armorStack = player.getItemBySlot(slot);
            if (armorStack.isEmpty()) continue;

            List<Augment> augments = AugmentUtils.getAugments(armorStack);
            for (Augment augment : augments) {
                if (augment instanceof ShieldAugment shieldAugment) {
                    maxShield += shieldAugment.getMaxShield();
                }
            }
        }

        return maxShield;
    }

    /**
     * Sums rates the same way capacity is summed. onPlayerTick calls it only when a recharge is
     * due.
     */
    private static double getRechargeRateFromInventory(Player player) {
        double rechargeRate = 0.0;

        for (ItemStack stack : player.getInventory().items) {
            if (stack.isEmpty()) continue;
            if (stack.getItem() instanceof ShieldModuleItem module) {
                rechargeRate += module.getRechargeRate() * stack.getCount();
            }
        }

        for (ItemStack stack : player.getInventory().offhand) {
            if (stack.isEmpty()) continue;
            if (stack.getItem() instanceof ShieldModuleItem module) {
                rechargeRate += module.getRechargeRate() * stack.getCount();
            }
        }

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.getType() != EquipmentSlot.Type.HUMANOID_ARMOR) continue;

            ItemStack armorStack = player.getItemBySlot(slot);
            if (armorStack.isEmpty()) continue;

            List<Augment> augments = AugmentUtils.getAugments(armorStack);
            for (Augment augment : augments) {
                if (augment instanceof ShieldAugment shieldAugment) {
                    rechargeRate += shieldAugment.getRechargeRate();
                }
            }
        }

        return rechargeRate;
    }
}
