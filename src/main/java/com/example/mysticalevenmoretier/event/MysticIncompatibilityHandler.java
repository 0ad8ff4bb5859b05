/*
 * Applies a debuff to living entities that are at or below y=80 in the mod's own dimension and
 * lack a full armor set. A server-side entity tick handler drops exempt entities, checks once
 * every 20 ticks, and derives the effect's amplifier from the entity's Y coordinate.
 */
package com.example.mysticalevenmoretier.event;

import com.example.mysticalevenmoretier.MysticalEvenMoreTier;
import com.example.mysticalevenmoretier.item.MysticArmorItem;
import com.example.mysticalevenmoretier.tag.ModTags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(modid = "mysticalevenmoretier")
public class MysticIncompatibilityHandler {

    private static final ResourceKey<Level> MYSTICAL_DIMENSION = ResourceKey.create(
            Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mystical_dimension")
    );

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof LivingEntity entity)) return;

        if (entity.level().isClientSide()) return;

        // Entity types in the mod's mystical entities tag are always exempt.
        if (entity.getType().is(ModTags.Entities.MYSTICAL_ENTITIES)) return;

        if (!entity.level().dimension().equals(MYSTICAL_DIMENSION)) return;

        if (entity instanceof Player player) {
            // A player is skipped while their portal cooldown is above zero.
            if (player.getPortalCooldown() > 0) return;
        }

        if (entity.tickCount % 20 != 0) return;

        // Pieces of mixed tiers count here: any four MysticArmorItem pieces exempt the entity,
        // unlike the same-tier match in MysticArmorHandler.
        if (hasFullArmorSet(entity)) return;

        double y = entity.getY();
        if (y <= 80) {
            // One amplifier level per 40 blocks below y=80, capped at 3
            int rawAmplifier = (int) ((80 - y) / 40);
            int amplifier = Math.min(3, Math.max(0, rawAmplifier));

            MobEffectInstance currentEffect = entity.getEffect(MysticalEvenMoreTier.MYSTIC_INCOMPATIBILITY_EFFECT);
            // Reapplies when the effect is absent, when the depth band changed, or when 100 ticks
            // or fewer remain. Since the instance added here lasts 80 ticks, it is renewed at
            // every check while the entity stays at or below y=80, and it runs out within 80 ticks
            // once the entity is higher.
            if (currentEffect == null || currentEffect.getAmplifier() != amplifier || currentEffect.getDuration() <= 100) {
                entity.addEffect(new MobEffectInstance(
                        MysticalEvenMoreTier.MYSTIC_INCOMPATIBILITY_EFFECT,
                        80,
                        amplifier,
                        false,
                        true
                ));
            }
        }
    }

    private static boolean hasFullArmorSet(LivingEntity entity) {
        ItemStack head = entity.getItemBySlot(EquipmentSlot.HEAD);
        ItemStack chest = entity.getItemBySlot(EquipmentSlot.CHEST);
        ItemStack legs = entity.getItemBySlot(EquipmentSlot.LEGS);
        ItemStack feet = entity.getItemBySlot(EquipmentSlot.FEET);

        return isCustomArmor(head) && isCustomArmor(chest) && isCustomArmor(legs) && isCustomArmor(feet);
    }

    private static boolean isCustomArmor(ItemStack stack) {
        // True for a non-empty stack whose item is a MysticArmorItem or a subclass of it.
        return !stack.isEmpty() && stack.getItem() instanceof MysticArmorItem;
    }
}
