/*
 * Registers one creative inventory tab in the mysticalevenmoretier namespace and fills it, in a
 * fixed order, with the mod's items looked up through ModItems. The tab is created through a
 * deferred register, so its builder lambda runs only when the creative tab registry is populated.
 * The displayItems callback runs later still, whenever the game builds the tab's contents. Inside
 * that callback each output.accept call appends one entry, so call order is on-screen order: the
 * crystal, five tool kinds across seven tiers, armor sets, reactor cores, hearts, shield modules,
 * per-tier material groups through addTierMaterials, and three misc items.
 */
package com.example.mysticalevenmoretier.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state and is never instantiated. Its fields take effect once the class is
 * loaded and CREATIVE_MODE_TABS is attached to the mod event bus.
 */
public class ModCreativeTabs {
    /**
     * This must be declared before CREATIVE_TAB, because static initializers run top to bottom and
     * the tab's register call below reads this field.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "mysticalevenmoretier");

    /**
     * The tab registers as mysticalevenmoretier:mystical_even_more_tier. The title uses
     * Component.literal, so the English text shows as written in every language instead of being
     * looked up in a lang file. The icon is a supplier, so TRANSCENDENTIUM_ESSENCE is resolved
     * only when the tab is drawn, after item registration; a deferred holder's get() throws if
     * called before its entry exists.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CREATIVE_TAB =
            CREATIVE_MODE_TABS.register("mystical_even_more_tier", () -> CreativeModeTab.builder()
                    .title(Component.literal("Mystical Even More Tier"))
                    .icon(() -> new ItemStack(ModItems.TRANSCENDENTIUM_ESSENCE.get()))
                    .displayItems((parameters, output) -> {
                        // Add the Unlimited Infusion Crystal first
                        output.accept(ModItems.UNLIMITED_INFUSION_CRYSTAL.get());

                        // =============== WEAPONS SECTION ===============
                        // Swords (Tier 1 to Tier 7)
                        output.accept(ModItems.TRANSCENDENTIUM_SWORD.get());
                        // Each accept(Item) wraps the item in a one-count ItemStack and shows it
                        // both in this tab and in creative search. Vanilla throws an
                        // IllegalStateException when the same stack is accepted twice for one tab,
                        // so any new entry must appear only once across all sections of this
                        // callback.
                        output.accept(ModItems.ULTIMIUM_SWORD.get());
                        output.accept(ModItems.EXILIUM_SWORD.get());
                        output.accept(ModItems.UNITIUM_SWORD.get());
                        output.accept(ModItems.ABSURDIUM_SWORD.get());
                        output.accept(ModItems.SINGULARITIUM_SWORD.get());
                        output.accept(ModItems.MYSTICALIUM_SWORD.get());

                        // Axes (Tier 1 to Tier 7)
                        output.accept(ModItems.TRANSCENDENTIUM_AXE.get());
                        // Axes follow the same tier order as swords: Transcendentium, Ultimium,
                        // Exilium, Unitium, Absurdium, Singularitium, Mysticalium, which matches
                        // the tier numbers in ModArmorMaterials.
                        output.accept(ModItems.ULTIMIUM_AXE.get());
                        output.accept(ModItems.EXILIUM_AXE.get());
                        output.accept(ModItems.UNITIUM_AXE.get());
                        output.accept(ModItems.ABSURDIUM_AXE.get());
                        output.accept(ModItems.SINGULARITIUM_AXE.get());
                        output.accept(ModItems.MYSTICALIUM_AXE.get());
                        // Pickaxes (Tier 1 to Tier 7)
                        output.accept(ModItems.TRANSCENDENTIUM_PICKAXE.get());
                        // Pickaxes, shovels and paxels repeat that seven-tier order. The five tool
                        // kinds together give 5 × 7 = 35 entries.
                        output.accept(ModItems.ULTIMIUM_PICKAXE.get());
                        output.accept(ModItems.EXILIUM_PICKAXE.get());
                        output.accept(ModItems.UNITIUM_PICKAXE.get());
                        output.accept(ModItems.ABSURDIUM_PICKAXE.get());
                        output.accept(ModItems.SINGULARITIUM_PICKAXE.get());
                        output.accept(ModItems.MYSTICALIUM_PICKAXE.get());
                        // Shovels (Tier 1 to Tier 7)
                        output.accept(ModItems.TRANSCENDENTIUM_SHOVEL.get());
                        output.accept(ModItems.ULTIMIUM_SHOVEL.get());
                        output.accept(ModItems.EXILIUM_SHOVEL.get());
                        output.accept(ModItems.UNITIUM_SHOVEL.get());
                        output.accept(ModItems.ABSURDIUM_SHOVEL.get());
                        output.accept(ModItems.SINGULARITIUM_SHOVEL.get());
                        output.accept(ModItems.MYSTICALIUM_SHOVEL.get());
                        // Paxels (Tier 1 to Tier 7)
                        output.accept(ModItems.TRANSCENDENTIUM_PAXEL.get());
                        output.accept(ModItems.ULTIMIUM_PAXEL.get());
                        output.accept(ModItems.EXILIUM_PAXEL.get());
                        output.accept(ModItems.UNITIUM_PAXEL.get());
                        output.accept(ModItems.ABSURDIUM_PAXEL.get());
                        output.accept(ModItems.SINGULARITIUM_PAXEL.get());
                        output.accept(ModItems.MYSTICALIUM_PAXEL.get());
                        // =============== ARMORY SECTION ===============
                        // Armor (Tier 1 to Tier 7)
                        output.accept(ModItems.TRANSCENDENTIUM_HELMET.get());
                        // Armor is grouped by tier rather than by kind, unlike the tools above:
                        // each tier lists helmet, chestplate, leggings and boots before the next
                        // tier begins, giving 7 × 4 = 28 entries.
                        output.accept(ModItems.TRANSCENDENTIUM_CHESTPLATE.get());
                        output.accept(ModItems.TRANSCENDENTIUM_LEGGINGS.get());
                        output.accept(ModItems.TRANSCENDENTIUM_BOOTS.get());

                        output.accept(ModItems.ULTIMIUM_HELMET.get());
                        output.accept(ModItems.ULTIMIUM_CHESTPLATE.get());
                        output.accept(ModItems.ULTIMIUM_LEGGINGS.get());
                        output.accept(ModItems.ULTIMIUM_BOOTS.get());

                        output.accept(ModItems.EXILIUM_HELMET.get());
                        output.accept(ModItems.EXILIUM_CHESTPLATE.get());
                        output.accept(ModItems.EXILIUM_LEGGINGS.get());
                        output.accept(ModItems.EXILIUM_BOOTS.get());

                        output.accept(ModItems.UNITIUM_HELMET.get());
                        output.accept(ModItems.UNITIUM_CHESTPLATE.get());
                        output.accept(ModItems.UNITIUM_LEGGINGS.get());
                        output.accept(ModItems.UNITIUM_BOOTS.get());

                        output.accept(ModItems.ABSURDIUM_HELMET.get());
                        output.accept(ModItems.ABSURDIUM_CHESTPLATE.get());
                        output.accept(ModItems.ABSURDIUM_LEGGINGS.get());
                        output.accept(ModItems.ABSURDIUM_BOOTS.get());

                        output.accept(ModItems.SINGULARITIUM_HELMET.get());
                        output.accept(ModItems.SINGULARITIUM_CHESTPLATE.get());
                        output.accept(ModItems.SINGULARITIUM_LEGGINGS.get());
                        output.accept(ModItems.SINGULARITIUM_BOOTS.get());

                        output.accept(ModItems.MYSTICALIUM_HELMET.get());
                        output.accept(ModItems.MYSTICALIUM_CHESTPLATE.get());
                        output.accept(ModItems.MYSTICALIUM_LEGGINGS.get());
                        output.accept(ModItems.MYSTICALIUM_BOOTS.get());
                        // Reactor Cores
                        output.accept(ModItems.TRANSCENDENTIUM_REACTOR_CORE_ITEM.get());
                        // From the reactor cores onward, the groups return to one entry per tier
                        // in tier order.
                        output.accept(ModItems.ULTIMIUM_REACTOR_CORE_ITEM.get());
                        output.accept(ModItems.EXILIUM_REACTOR_CORE_ITEM.get());
                        output.accept(ModItems.UNITIUM_REACTOR_CORE_ITEM.get());
                        output.accept(ModItems.ABSURDIUM_REACTOR_CORE_ITEM.get());
                        output.accept(ModItems.SINGULARITIUM_REACTOR_CORE_ITEM.get());
                        output.accept(ModItems.MYSTICALIUM_REACTOR_CORE_ITEM.get());
                        // Hearts (Tier 1-7)
                        output.accept(ModItems.PROSPERITY_HEART.get()); // Explicitly place at the start
                        // PROSPERITY_HEART carries no tier name and is accepted just before the
                        // seven tiered hearts, so this group holds eight entries rather than
                        // seven.
                        output.accept(ModItems.TRANSCENDENTIUM_HEART.get());
                        output.accept(ModItems.ULTIMIUM_HEART.get());
                        output.accept(ModItems.EXILIUM_HEART.get());
                        output.accept(ModItems.UNITIUM_HEART.get());
                        output.accept(ModItems.ABSURDIUM_HEART.get());
                        output.accept(ModItems.SINGULARITIUM_HEART.get());
                        output.accept(ModItems.MYSTICALIUM_HEART.get());

                        // Shield Modules (Tier 1-7)
                        output.accept(ModItems.TRANSCENDENTIUM_SHIELD_MODULE.get());
                        // Shield modules come after the hearts and before any materials, still in
                        // tier order from Transcendentium to Mysticalium.
                        output.accept(ModItems.ULTIMIUM_SHIELD_MODULE.get());
                        output.accept(ModItems.EXILIUM_SHIELD_MODULE.get());
                        output.accept(ModItems.UNITIUM_SHIELD_MODULE.get());
                        output.accept(ModItems.ABSURDIUM_SHIELD_MODULE.get());
                        output.accept(ModItems.SINGULARITIUM_SHIELD_MODULE.get());
                        output.accept(ModItems.MYSTICALIUM_SHIELD_MODULE.get());

                        // Materials
                        // Transcendentium Materials
                        addTierMaterials(output,
                                ModItems.TRANSCENDENTIUM_ESSENCE.get(),
                                ModItems.TRANSCENDENTIUM_BLOCK_ITEM.get(),
                                ModItems.TRANSCENDENTIUM_INGOT.get(),
                                ModItems.TRANSCENDENTIUM_INGOT_BLOCK_ITEM.get(),
                                ModItems.TRANSCENDENTIUM_GEMSTONE.get(),
                                ModItems.TRANSCENDENTIUM_GEMSTONE_BLOCK_ITEM.get());

                        // Ultimium Materials
                        addTierMaterials(output,
                                ModItems.ULTIMIUM_ESSENCE.get(),
                                ModItems.ULTIMIUM_BLOCK_ITEM.get(),
                                ModItems.ULTIMIUM_INGOT.get(),
                                ModItems.ULTIMIUM_INGOT_BLOCK_ITEM.get(),
                                ModItems.ULTIMIUM_GEMSTONE.get(),
                                ModItems.ULTIMIUM_GEMSTONE_BLOCK_ITEM.get());

                        // Exilium Materials
                        addTierMaterials(output,
                                ModItems.EXILIUM_ESSENCE.get(),
                                ModItems.EXILIUM_BLOCK_ITEM.get(),
                                ModItems.EXILIUM_INGOT.get(),
                                ModItems.EXILIUM_INGOT_BLOCK_ITEM.get(),
                                ModItems.EXILIUM_GEMSTONE.get(),
                                ModItems.EXILIUM_GEMSTONE_BLOCK_ITEM.get());

                        // Unitium Materials
                        addTierMaterials(output,
                                ModItems.UNITIUM_ESSENCE.get(),
                                ModItems.UNITIUM_BLOCK_ITEM.get(),
                                ModItems.UNITIUM_INGOT.get(),
                                ModItems.UNITIUM_INGOT_BLOCK_ITEM.get(),
                                ModItems.UNITIUM_GEMSTONE.get(),
                                ModItems.UNITIUM_GEMSTONE_BLOCK_ITEM.get());

                        // Absurdium Materials
                        addTierMaterials(output,
                                ModItems.ABSURDIUM_ESSENCE.get(),
                                ModItems.ABSURDIUM_BLOCK_ITEM.get(),
                                ModItems.ABSURDIUM_INGOT.get(),
                                ModItems.ABSURDIUM_INGOT_BLOCK_ITEM.get(),
                                ModItems.ABSURDIUM_GEMSTONE.get(),
                                ModItems.ABSURDIUM_GEMSTONE_BLOCK_ITEM.get());

                        // Singularitium Materials
                        addTierMaterials(output,
                                ModItems.SINGULARITIUM_ESSENCE.get(),
                                ModItems.SINGULARITIUM_BLOCK_ITEM.get(),
                                ModItems.SINGULARITIUM_INGOT.get(),
                                ModItems.SINGULARITIUM_INGOT_BLOCK_ITEM.get(),
                                ModItems.SINGULARITIUM_GEMSTONE.get(),
                                ModItems.SINGULARITIUM_GEMSTONE_BLOCK_ITEM.get());

                        // Mysticalium Materials
                        addTierMaterials(output,
                                ModItems.MYSTICALIUM_ESSENCE.get(),
                                ModItems.MYSTICALIUM_BLOCK_ITEM.get(),
                                ModItems.MYSTICALIUM_INGOT.get(),
                                ModItems.MYSTICALIUM_INGOT_BLOCK_ITEM.get(),
                                ModItems.MYSTICALIUM_GEMSTONE.get(),
                                ModItems.MYSTICALIUM_GEMSTONE_BLOCK_ITEM.get());

                        // =============== MISC SECTION ===============
                        // Add Prayze items to MISC section
                        output.accept(ModItems.PRAYZE_PROJECTILE_ITEM.get());
                        // The misc group closes the tab, after Mysticalium's material group. In
                        // all, the callback accepts 1 + 35 + 28 + 7 + 8 + 7 + 42 + 3 = 131
                        // entries.
                        output.accept(ModItems.SOUL_AMBER.get());
                        // Anything accepted after this line in the callback would appear after the
                        // staff, at the very end of the tab.
                        output.accept(ModItems.PRAYZE_STAFF.get());
                    }).build());

    /**
     * Helper method to add all materials for a tier in consistent order
     */
    private static void addTierMaterials(CreativeModeTab.Output output,
                                         Item essence,
                                         Item essenceBlock,
                                         Item ingot,
                                         Item ingotBlock,
                                         Item gemstone,
                                         Item gemstoneBlock) {
        // Appends six entries in parameter order, so a tier's layout depends on argument position,
        // not on the names at the call site. Swapping two arguments in a call silently swaps their
        // places in the tab. Seven calls yield 7 × 6 = 42 entries.
        output.accept(essence);
        output.accept(essenceBlock);
        output.accept(ingot);
        output.accept(ingotBlock);
        output.accept(gemstone);
        // Each item again goes through accept(Item), so it also appears in creative search.
        // Passing an item here that is already accepted elsewhere in the callback triggers the
        // duplicate check.
        output.accept(gemstoneBlock);
    }
}
