/*
 * Defines seven armor materials in the mysticalevenmoretier namespace and queues each one on a
 * single deferred register for the armor material registry. Each entry pairs a per-slot defense
 * map with an enchantability value, the netherite equip sound, a repair ingredient taken from the
 * matching ingot in ModItems, one texture layer named after the material, a toughness and a
 * knockback resistance. The register's suppliers run only when the registry is built. The
 * materials therefore exist only once ARMOR_MATERIALS has been attached to the mod event bus, and
 * the returned holders resolve only after that point.
 */
package com.example.mysticalevenmoretier.item;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {
    /**
     * This field must stay above the holders below. Static fields initialize in source order, and
     * each register call reads this field, so moving it lower would leave it null when the first
     * holder is built. The mod id given here becomes the namespace of every entry, so
     * "transcendentium" registers as mysticalevenmoretier:transcendentium.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "mysticalevenmoretier");

    // Transcendentium Armor Material (Tier 1)
    public static final Holder<ArmorMaterial> TRANSCENDENTIUM = ARMOR_MATERIALS.register(
            "transcendentium",
            () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                        // These are defense points per armor slot, kept in an EnumMap keyed by
                        // ArmorItem.Type; Util.make fills the new map and returns it. A full tier
                        // 1 set sums to 36 + 48 + 44 + 36 = 164. The repair ingredient below is
                        // wrapped in a supplier, so TRANSCENDENTIUM_INGOT.get() runs only when a
                        // repair is checked rather than while this material is built, since a
                        // deferred holder's get() throws before its entry is registered.
                        attribute.put(ArmorItem.Type.BOOTS, 36);
                        attribute.put(ArmorItem.Type.LEGGINGS, 48);
                        attribute.put(ArmorItem.Type.CHESTPLATE, 44);
                        // The single Layer names the texture pair: vanilla turns
                        // mysticalevenmoretier:transcendentium into
                        // textures/models/armor/transcendentium_layer_1.png for most pieces and
                        // transcendentium_layer_2.png for leggings, so each material needs both
                        // files under its own name.
                        attribute.put(ArmorItem.Type.HELMET, 36);
                    }),
                    30,  // Enchantability
                    SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(ModItems.TRANSCENDENTIUM_INGOT.get()),
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "transcendentium")
                    )),
                    12.0F,  // Toughness
                    1.0F    // Knockback resistance
            )
    );

    // ULTIMIUM ARMOR MATERIAL (TIER 2)
    public static final Holder<ArmorMaterial> ULTIMIUM = ARMOR_MATERIALS.register(
            "ultimium",
            () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                        // Tier 2 reuses tier 1's defense numbers exactly, giving a set total of
                        // 164. Ultimium therefore differs from Transcendentium only through
                        // enchantability 33 and toughness 12.5.
                        attribute.put(ArmorItem.Type.BOOTS, 36);
                        attribute.put(ArmorItem.Type.LEGGINGS, 48);
                        attribute.put(ArmorItem.Type.CHESTPLATE, 44);
                        attribute.put(ArmorItem.Type.HELMET, 36);
                    }),
                    33,  // Enchantability 10% higher than Transcendentium (30 * 1.1)
                    SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(ModItems.ULTIMIUM_INGOT.get()),
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "ultimium")
                    )),
                    12.5F,  // Toughness
                    1.0F    // Knockback resistance same as Transcendentium
            )
    );

    // Exilium Armor Material (Tier 3)
    public static final Holder<ArmorMaterial> EXILIUM = ARMOR_MATERIALS.register(
            "exilium",
            () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                        // A full Exilium set sums to 24 + 30 + 28 + 26 = 108. In every tier,
                        // leggings carry the most defense, followed by the chestplate.
                        attribute.put(ArmorItem.Type.BOOTS, 24);
                        attribute.put(ArmorItem.Type.LEGGINGS, 30);
                        attribute.put(ArmorItem.Type.CHESTPLATE, 28);
                        attribute.put(ArmorItem.Type.HELMET, 26);
                    }),
                    36,  // Enchantability
                    SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(ModItems.EXILIUM_INGOT.get()),
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "exilium")
                    )),
                    15.0F,  // Toughness
                    1.0F    // Same as previous tiers
            )
    );

    // UNITIUM ARMOR MATERIAL (TIER 4)
    public static final Holder<ArmorMaterial> UNITIUM = ARMOR_MATERIALS.register(
            "unitium",
            () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                        // From Exilium onward, each slot climbs by exactly 6 per tier, and the
                        // order stays boots < helmet < chestplate < leggings. Unitium boots are 24
                        // + 6 = 30, and the set totals 30 + 36 + 34 + 32 = 132.
                        attribute.put(ArmorItem.Type.BOOTS, 30);
                        attribute.put(ArmorItem.Type.LEGGINGS, 36);
                        attribute.put(ArmorItem.Type.CHESTPLATE, 34);
                        attribute.put(ArmorItem.Type.HELMET, 32);
                    }),
                    39,  // Enchantability
                    SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(ModItems.UNITIUM_INGOT.get()),
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "unitium")
                    )),
                    17.5F,  // Toughness
                    1.0F    // Knockback resistance same as Exilium
            )
    );

    //ABSURDIUM ARMOR MATERIAL (TIER 5)
    public static final Holder<ArmorMaterial> ABSURDIUM = ARMOR_MATERIALS.register(
            "absurdium",
            () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                        // A full Absurdium set sums to 36 + 42 + 40 + 38 = 156, which is 4 slots ×
                        // 6 = 24 more than Unitium.
                        attribute.put(ArmorItem.Type.BOOTS, 36);
                        attribute.put(ArmorItem.Type.LEGGINGS, 42);
                        attribute.put(ArmorItem.Type.CHESTPLATE, 40);
                        attribute.put(ArmorItem.Type.HELMET, 38);
                    }),
                    42,  // Enchantability 8% higher than Unitium (39 * 1.08 = 42.12, rounded to 42)
                    SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(ModItems.ABSURDIUM_INGOT.get()),
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "absurdium")
                    )),
                    20.0F,  // Toughness
                    1.0F    // Knockback resistance same as Unitium
            )
    );

    // SINGULARITIUM ARMOR MATERIAL (TIER 6)
    public static final Holder<ArmorMaterial> SINGULARITIUM = ARMOR_MATERIALS.register(
            "singularitium",
            () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                        // A full Singularitium set sums to 42 + 48 + 46 + 44 = 180. Toughness
                        // keeps the +2.5 step per tier that began at Exilium: 15, 17.5, 20, 22.5.
                        attribute.put(ArmorItem.Type.BOOTS, 42);
                        attribute.put(ArmorItem.Type.LEGGINGS, 48);
                        attribute.put(ArmorItem.Type.CHESTPLATE, 46);
                        attribute.put(ArmorItem.Type.HELMET, 44);
                    }),
                    45,  // Enchantability 7% higher than Absurdium (42 * 1.07 = 44.94, rounded up to 45)
                    SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(ModItems.SINGULARITIUM_INGOT.get()),
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "singularitium")
                    )),
                    22.5F,  // Toughness
                    1.0F    // Knockback resistance same as Absurdium
            )
    );

    // MYSTICALIUM ARMOR MATERIAL (TIER 7 - FINAL TIER)
    public static final Holder<ArmorMaterial> MYSTICALIUM = ARMOR_MATERIALS.register(
            "mysticalium",
            () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), attribute -> {
                        // A full Mysticalium set sums to 48 + 54 + 52 + 50 = 204, the highest of
                        // the seven, with toughness 25. Knockback resistance is 1.0F on all seven
                        // materials, so only defense, toughness and enchantability separate the
                        // tiers.
                        attribute.put(ArmorItem.Type.BOOTS, 48);      // Massive defense boost
                        attribute.put(ArmorItem.Type.LEGGINGS, 54);   // Massive defense boost
                        attribute.put(ArmorItem.Type.CHESTPLATE, 52); // Massive defense boost
                        attribute.put(ArmorItem.Type.HELMET, 50);     // Massive defense boost
                    }),
                    48,  // Enchantability 7% higher than Singularitium (45 * 1.07 = 48.15, rounded to 48)
                    SoundEvents.ARMOR_EQUIP_NETHERITE,
                    () -> Ingredient.of(ModItems.MYSTICALIUM_INGOT.get()),
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mysticalium")
                    )),
                    25.0F,  // Toughness
                    1.0F    // Knockback resistance same as Singularitium
            )
    );
}
