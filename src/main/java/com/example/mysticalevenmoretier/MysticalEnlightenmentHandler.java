/*
 * Adds extra Supremium Essence to a monster's drops when a player kills it with one of this mod's
 * items that carries the mystical_enlightenment enchantment. The drop event hands the dead entity
 * and the responsible player to triggerCustomDrop. That method checks the target, the attacker and
 * the held item, then reads the enchantment level. It adds a tier bonus taken from the item's
 * registry path and spawns one item entity at the target's position. For example, an Exilium item
 * at enchantment level 3 drops 3 * 2 + 4 = 10 essence.
 */
package com.example.mysticalevenmoretier;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

@EventBusSubscriber(modid = MysticalEvenMoreTier.MOD_ID)
public class MysticalEnlightenmentHandler {

    // Mystical Agriculture's enchantment
    private static final ResourceKey<Enchantment> MYSTICAL_ENLIGHTENMENT = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "mystical_enlightenment"));

    private static final ResourceLocation SUPREMIUM_ESSENCE_RL = ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "supremium_essence");

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        // getEntity is the entity credited with the damage, so a kill by a player's projectile
        // also counts here.
        if (event.getSource().getEntity() instanceof Player player) {
            triggerCustomDrop(event.getEntity(), player);
        }
    }

    /**
     * The method is public and repeats its own type checks, so it only acts for a Monster target
     * and a Player attacker whatever the caller passes.
     */
    public static void triggerCustomDrop(LivingEntity target, LivingEntity attacker) {
        if (!(target instanceof Monster) || !(attacker instanceof Player player)) return;

        ItemStack mainHandStack = player.getMainHandItem();
        if (!isModWeapon(mainHandStack)) return;

        HolderLookup.Provider registries = target.level().registryAccess();
        // Throws if the enchantment registry is absent from this level's registry access.
        HolderLookup.RegistryLookup<Enchantment> enchantmentRegistry = registries.lookupOrThrow(Registries.ENCHANTMENT);

        // Fetch the level directly through the Holder we found
        int level = enchantmentRegistry.get(MYSTICAL_ENLIGHTENMENT)
                .map(holder -> EnchantmentHelper.getItemEnchantmentLevel(holder, mainHandStack))
                .orElse(0);

        // The level stays 0 when the enchantment key is not registered or the stack lacks the
        // enchantment, so nothing drops.
        if (level > 0) {
            int baseAmount = level * 2;
            int tierBonus = getWeaponTierBonus(mainHandStack);
            int totalAmount = baseAmount + tierBonus;

            // Find Supremium Essence
            Item essenceItem = BuiltInRegistries.ITEM.get(SUPREMIUM_ESSENCE_RL);

            // Checking against the name to ensure we didn't get Air
            if (essenceItem != null && !essenceItem.toString().contains("air")) {
                ItemStack dropStack = new ItemStack(essenceItem, totalAmount);

                ItemEntity itemEntity = new ItemEntity(
                        target.level(),
                        target.getX(),
                        target.getY(),
                        target.getZ(),
                        dropStack
                );

                // Gives the spawned essence the standard delay before it can be picked up.
                itemEntity.setDefaultPickUpDelay();
                target.level().addFreshEntity(itemEntity);
            }
        }
    }

    /**
     * An empty hand resolves to the air item, whose namespace is not this mod's, so it fails this
     * check.
     */
    private static boolean isModWeapon(ItemStack stack) {
        // Find out which mod the item belongs to
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Only return true if the item belongs to MysticalEvenMoreTier
        return id.getNamespace().equals(MysticalEvenMoreTier.MOD_ID);
    }

    /**
     * Substring checks run from the highest bonus down and the first match wins. Any other path of
     * this mod gets a bonus of 1.
     */
    private static int getWeaponTierBonus(ItemStack stack) {
        String path = BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
        if (path.contains("mysticalium")) return 64;
        if (path.contains("singularitium")) return 32;
        if (path.contains("absurdium")) return 16;
        if (path.contains("unitium")) return 8;
        if (path.contains("exilium")) return 4;
        if (path.contains("ultimium")) return 2;
        return 1;
    }
}
