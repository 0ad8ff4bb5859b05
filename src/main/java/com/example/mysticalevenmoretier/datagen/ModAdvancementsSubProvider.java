/*
 * Builds the mod's advancement tree during data generation. Each advancement is built with
 * Advancement.Builder and saved through the saver consumer. The returned holder is then passed as
 * the parent of later entries, so a parent must be saved before its children. The tree has a root,
 * a one-step infusion crystal branch, a linear chain of essence tiers from transcendentium to
 * mysticalium, and a dimension-entry branch that leads to a combat advancement.
 */
package com.example.mysticalevenmoretier.datagen;

import com.example.mysticalevenmoretier.entity.ModEntities;
import com.example.mysticalevenmoretier.item.ModItems;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.critereon.DamagePredicate;
import net.minecraft.advancements.critereon.EntityHurtPlayerTrigger;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.advancements.critereon.PlayerHurtEntityTrigger;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.advancements.AdvancementSubProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ModAdvancementsSubProvider implements AdvancementSubProvider {

    @Override
    public void generate(HolderLookup.Provider registries, Consumer<AdvancementHolder> saver) {
        // The display arguments are icon, title, description, background, frame, show toast,
        // announce to chat and hidden. Only the root gives a background texture, here dirt, which
        // fills the advancement tab. Its three false flags suppress the toast and chat message and
        // leave it visible. The tick criterion fires on a player's tick, so the root is granted as
        // soon as a player is in the world. The string passed to save becomes the advancement id.
        AdvancementHolder root = Advancement.Builder.advancement()
                .display(
                        ModItems.MYSTICALIUM_PAXEL.get(),
                        Component.translatable("advancements.mysticalevenmoretier.mysticalevenmoretier.title"),
                        Component.translatable("advancements.mysticalevenmoretier.mysticalevenmoretier.description"),
                        ResourceLocation.withDefaultNamespace("textures/block/dirt.png"),
                        AdvancementType.TASK,
                        false,
                        false,
                        false
                )
                .addCriterion("tick", PlayerTrigger.TriggerInstance.tick())
                .save(saver, "root");

        // Hangs directly off the root and is granted once the crystal enters the player's
        // inventory. Its holder is not kept because nothing uses it as a parent. Like the later
        // entries, it sets toast and chat to true.
        Advancement.Builder.advancement()
                .parent(root)
                .display(
                        ModItems.UNLIMITED_INFUSION_CRYSTAL.get(),
                        Component.translatable("advancements.mysticalevenmoretier.has_unlimited_infusion_crystal.title"),
                        Component.translatable("advancements.mysticalevenmoretier.has_unlimited_infusion_crystal.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false
                )
                .addCriterion("has_unlimited_infusion_crystal", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.UNLIMITED_INFUSION_CRYSTAL.get()))
                .save(saver, "has_unlimited_infusion_crystal");

        // Starts the essence chain. Each following tier takes the previous tier's holder as
        // parent, giving a straight line: transcendentium, ultimium, exilium, unitium, absurdium,
        // singularitium, mysticalium. Reordering these blocks would pass a parent that is not yet
        // defined.
        AdvancementHolder transcendentium = Advancement.Builder.advancement()
                .parent(root)
                .display(
                        ModItems.TRANSCENDENTIUM_ESSENCE.get(),
                        Component.translatable("advancements.mysticalevenmoretier.has_transcendentium_essence.title"),
                        Component.translatable("advancements.mysticalevenmoretier.has_transcendentium_essence.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false
                )
                .addCriterion("has_transcendentium_essence", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.TRANSCENDENTIUM_ESSENCE.get()))
                .save(saver, "has_transcendentium_essence");

        // InventoryChangeTrigger with hasItems grants the entry when at least one of the tier's
        // essence is in the inventory. Owning only ultimium essence still completes this entry,
        // but the tree shows it under transcendentium.
        AdvancementHolder ultimium = Advancement.Builder.advancement()
                .parent(transcendentium)
                .display(
                        ModItems.ULTIMIUM_ESSENCE.get(),
                        Component.translatable("advancements.mysticalevenmoretier.has_ultimium_essence.title"),
                        Component.translatable("advancements.mysticalevenmoretier.has_ultimium_essence.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false
                )
                .addCriterion("has_ultimium_essence", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.ULTIMIUM_ESSENCE.get()))
                .save(saver, "has_ultimium_essence");

        AdvancementHolder exilium = Advancement.Builder.advancement()
                .parent(ultimium)
                .display(
                        ModItems.EXILIUM_ESSENCE.get(),
                        Component.translatable("advancements.mysticalevenmoretier.has_exilium_essence.title"),
                        Component.translatable("advancements.mysticalevenmoretier.has_exilium_essence.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false
                )
                .addCriterion("has_exilium_essence", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.EXILIUM_ESSENCE.get()))
                .save(saver, "has_exilium_essence");

        AdvancementHolder unitium = Advancement.Builder.advancement()
                .parent(exilium)
                .display(
                        ModItems.UNITIUM_ESSENCE.get(),
                        Component.translatable("advancements.mysticalevenmoretier.has_unitium_essence.title"),
                        Component.translatable("advancements.mysticalevenmoretier.has_unitium_essence.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false
                )
                .addCriterion("has_unitium_essence", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.UNITIUM_ESSENCE.get()))
                .save(saver, "has_unitium_essence");

        AdvancementHolder absurdium = Advancement.Builder.advancement()
                .parent(unitium)
                .display(
                        ModItems.ABSURDIUM_ESSENCE.get(),
                        Component.translatable("advancements.mysticalevenmoretier.has_absurdium_essence.title"),
                        Component.translatable("advancements.mysticalevenmoretier.has_absurdium_essence.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false
                )
                .addCriterion("has_absurdium_essence", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.ABSURDIUM_ESSENCE.get()))
                .save(saver, "has_absurdium_essence");

        AdvancementHolder singularitium = Advancement.Builder.advancement()
                .parent(absurdium)
                .display(
                        ModItems.SINGULARITIUM_ESSENCE.get(),
                        Component.translatable("advancements.mysticalevenmoretier.has_singularitium_essence.title"),
                        Component.translatable("advancements.mysticalevenmoretier.has_singularitium_essence.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false
                )
                .addCriterion("has_singularitium_essence", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.SINGULARITIUM_ESSENCE.get()))
                .save(saver, "has_singularitium_essence");

        // The last tier uses the CHALLENGE frame instead of TASK, which marks the end of the
        // chain. Its holder is not stored because it has no children.
        Advancement.Builder.advancement()
                .parent(singularitium)
                .display(
                        ModItems.MYSTICALIUM_ESSENCE.get(),
                        Component.translatable("advancements.mysticalevenmoretier.has_mysticalium_essence.title"),
                        Component.translatable("advancements.mysticalevenmoretier.has_mysticalium_essence.description"),
                        null,
                        AdvancementType.CHALLENGE,
                        true,
                        true,
                        false
                )
                .addCriterion("has_mysticalium_essence", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.MYSTICALIUM_ESSENCE.get()))
                .save(saver, "has_mysticalium_essence");

        // The icon is looked up by id in the built-in item registry, so it depends on Mystical
        // Agriculture having registered supremium_block by the time data generation runs. The
        // criterion uses a location predicate that matches only the
        // mysticalevenmoretier:mystical_dimension dimension key, so the entry is granted when a
        // player is located in that dimension.
        AdvancementHolder openGate = Advancement.Builder.advancement()
                .parent(root)
                .display(
                        BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("mysticalagriculture", "supremium_block")),
                        Component.translatable("advancements.mysticalevenmoretier.open_gate.title"),
                        Component.translatable("advancements.mysticalevenmoretier.open_gate.description"),
                        null,
                        AdvancementType.CHALLENGE,
                        true,
                        true,
                        false
                )
                .addCriterion("enter_mystical_portal", PlayerTrigger.TriggerInstance.located(
                        LocationPredicate.Builder.location()
                                .setDimension(ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mystical_dimension")))
                ))
                .save(saver, "open_mystical_gate");

        // Holds two criteria: the player hurting a PRAYZE entity, or a PRAYZE entity's damage
        // hurting the player. The builder's default strategy would require both. With Strategy.OR,
        // either one is enough. For example, a player who hits a PRAYZE but is never hit back
        // earns it under OR but would not under the default.
        Advancement.Builder.advancement()
                .parent(openGate)
                .display(
                        ModItems.SOUL_AMBER.get(),
                        Component.translatable("advancements.mysticalevenmoretier.mystical_combat.title"),
                        Component.translatable("advancements.mysticalevenmoretier.mystical_combat.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false
                )
                .addCriterion("hurt_mystical_entity", PlayerHurtEntityTrigger.TriggerInstance.playerHurtEntity(
                        Optional.of(EntityPredicate.Builder.entity().of(ModEntities.PRAYZE.get()).build())
                ))
                .addCriterion("was_hurt_by_mystical_entity", EntityHurtPlayerTrigger.TriggerInstance.entityHurtPlayer(
                        DamagePredicate.Builder.damageInstance()
                                .sourceEntity(EntityPredicate.Builder.entity().of(ModEntities.PRAYZE.get()).build())
                ))
                .requirements(AdvancementRequirements.Strategy.OR)
                .save(saver, "mystical_combat");
    }
}
