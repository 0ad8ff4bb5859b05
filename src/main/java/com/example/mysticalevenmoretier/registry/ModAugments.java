/*
 * Defines seven shield augment tiers as static constants and hands them to Mystical Agriculture's
 * augment registry. Each tier passes an id, an ordinal from 1 to 7, three numeric settings, two
 * int values and a supplier for its module item, and registerAugments adds all seven in tier
 * order.
 */
package com.example.mysticalevenmoretier.registry;

import com.blakebr0.mysticalagriculture.api.MysticalAgricultureAPI;
import com.blakebr0.mysticalagriculture.api.registry.IAugmentRegistry;
import com.example.mysticalevenmoretier.augment.ShieldAugment;
import com.example.mysticalevenmoretier.item.ModItems;

import net.minecraft.resources.ResourceLocation;

public class ModAugments {
    /**
     * Across the tiers the second number doubles at each step (20.0 up to 1280.0), and the third
     * is written as a base times 2.0. The long value falls 60, 40, 30, 20, 10, 5, 0, and both int
     * values stay 0xFFFFFF.
     */
    public static final ShieldAugment TRANSCENDENTIUM_SHIELD = new ShieldAugment(
            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "transcendentium_shield_module"),
            1, 20.0, 1.0 * 2.0, 60L, 0xFFFFFF, 0xFFFFFF,
            () -> ModItems.TRANSCENDENTIUM_SHIELD_MODULE.get()
    );

    /**
     * The item supplier defers the ModItems lookup until the augment calls it, instead of
     * resolving it while this class initializes.
     */
    public static final ShieldAugment ULTIMIUM_SHIELD = new ShieldAugment(
            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "ultimium_shield_module"),
            2, 40.0, 2.4 * 2.0, 40L, 0xFFFFFF, 0xFFFFFF,
            () -> ModItems.ULTIMIUM_SHIELD_MODULE.get()
    );

    public static final ShieldAugment EXILIUM_SHIELD = new ShieldAugment(
            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "exilium_shield_module"),
            3, 80.0, 5.6 * 2.0, 30L, 0xFFFFFF, 0xFFFFFF,
            () -> ModItems.EXILIUM_SHIELD_MODULE.get()
    );

    public static final ShieldAugment UNITIUM_SHIELD = new ShieldAugment(
            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "unitium_shield_module"),
            4, 160.0, 12.8 * 2.0, 20L, 0xFFFFFF, 0xFFFFFF,
            () -> ModItems.UNITIUM_SHIELD_MODULE.get()
    );

    public static final ShieldAugment ABSURDIUM_SHIELD = new ShieldAugment(
            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "absurdium_shield_module"),
            5, 320.0, 28.8 * 2.0, 10L, 0xFFFFFF, 0xFFFFFF,
            () -> ModItems.ABSURDIUM_SHIELD_MODULE.get()
    );

    public static final ShieldAugment SINGULARITIUM_SHIELD = new ShieldAugment(
            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "singularitium_shield_module"),
            6, 640.0, 64.0 * 2.0, 5L, 0xFFFFFF, 0xFFFFFF,
            () -> ModItems.SINGULARITIUM_SHIELD_MODULE.get()
    );

    /**
     * Top tier: 140.8 * 2.0 gives 281.6, and the long value reaches 0L.
     */
    public static final ShieldAugment MYSTICALIUM_SHIELD = new ShieldAugment(
            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mysticalium_shield_module"),
            7, 1280.0, 140.8 * 2.0, 0L, 0xFFFFFF, 0xFFFFFF,
            () -> ModItems.MYSTICALIUM_SHIELD_MODULE.get()
    );

    public static void registerAugments() {
        // A null registry skips all seven registrations without error, leaving the constants
        // defined but unregistered.
        IAugmentRegistry registry = MysticalAgricultureAPI.getAugmentRegistry();
        if (registry != null) {
            registry.register(TRANSCENDENTIUM_SHIELD);
            registry.register(ULTIMIUM_SHIELD);
            registry.register(EXILIUM_SHIELD);
            registry.register(UNITIUM_SHIELD);
            registry.register(ABSURDIUM_SHIELD);
            registry.register(SINGULARITIUM_SHIELD);
            registry.register(MYSTICALIUM_SHIELD);
        }
    }
}
