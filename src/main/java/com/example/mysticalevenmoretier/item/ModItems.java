/*
 * Registers the mod's items as static holders on one deferred item register for the namespace
 * "mysticalevenmoretier". The groups are: untiered items, per-tier crafting materials, block items
 * for blocks held in ModBlocks, shield modules linked to ModAugments entries, an infusion crystal,
 * tools and armor. Each field initializer queues a supplier on ITEMS when the class is first
 * initialized. The suppliers run only later, once ITEMS is attached to the mod event bus and the
 * item registry is built, so no item object exists before then. The tiered groups list the same
 * seven materials in the same order, and the armor entries pass a number that climbs from 1 to 7
 * along that order.
 */
package com.example.mysticalevenmoretier.item;

import com.example.mysticalevenmoretier.AbsurdiumAxeItem;
import com.example.mysticalevenmoretier.AbsurdiumPaxelItem;
import com.example.mysticalevenmoretier.AbsurdiumPickaxeItem;
import com.example.mysticalevenmoretier.AbsurdiumShovelItem;
import com.example.mysticalevenmoretier.AbsurdiumSwordItem;
import com.example.mysticalevenmoretier.ExiliumAxeItem;
import com.example.mysticalevenmoretier.ExiliumPaxelItem;
import com.example.mysticalevenmoretier.ExiliumPickaxeItem;
import com.example.mysticalevenmoretier.ExiliumShovelItem;
import com.example.mysticalevenmoretier.ExiliumSwordItem;
import com.example.mysticalevenmoretier.MysticaliumAxeItem;
import com.example.mysticalevenmoretier.MysticaliumPaxelItem;
import com.example.mysticalevenmoretier.MysticaliumPickaxeItem;
import com.example.mysticalevenmoretier.MysticaliumShovelItem;
import com.example.mysticalevenmoretier.MysticaliumSwordItem;
import com.example.mysticalevenmoretier.SingularitiumAxeItem;
import com.example.mysticalevenmoretier.SingularitiumPaxelItem;
import com.example.mysticalevenmoretier.SingularitiumPickaxeItem;
import com.example.mysticalevenmoretier.SingularitiumShovelItem;
import com.example.mysticalevenmoretier.SingularitiumSwordItem;
import com.example.mysticalevenmoretier.TranscendentiumAxeItem;
import com.example.mysticalevenmoretier.TranscendentiumPaxelItem;
import com.example.mysticalevenmoretier.TranscendentiumPickaxeItem;
import com.example.mysticalevenmoretier.TranscendentiumShovelItem;
import com.example.mysticalevenmoretier.TranscendentiumSwordItem;
import com.example.mysticalevenmoretier.UltimiumAxeItem;
import com.example.mysticalevenmoretier.UltimiumPaxelItem;
import com.example.mysticalevenmoretier.UltimiumPickaxeItem;
import com.example.mysticalevenmoretier.UltimiumShovelItem;
import com.example.mysticalevenmoretier.UltimiumSwordItem;
import com.example.mysticalevenmoretier.UnitiumAxeItem;
import com.example.mysticalevenmoretier.UnitiumPaxelItem;
import com.example.mysticalevenmoretier.UnitiumPickaxeItem;
import com.example.mysticalevenmoretier.UnitiumShovelItem;
import com.example.mysticalevenmoretier.UnitiumSwordItem;
import com.example.mysticalevenmoretier.UnlimitedInfusionCrystalItem;
import com.example.mysticalevenmoretier.block.ModBlocks;
import com.example.mysticalevenmoretier.registry.ModAugments;

import java.util.function.Function;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The annotation silences warnings about holders that nothing reads. Each field still matters,
 * because evaluating its initializer is what queues the registration, so deleting a field that
 * looks unused removes that item from the game.
 */
@SuppressWarnings("unused")
public class ModItems {
    /**
     * Every id registered below becomes "mysticalevenmoretier:<name>". This must stay the first
     * field: static initializers run top to bottom, and each later field calls ITEMS, which would
     * still be null if it were declared after them. Reading ITEMS from outside first runs all
     * field initializers, so every entry is queued before the register is handed to the event bus.
     * Calling get() on any holder before the item registry event has fired fails.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("mysticalevenmoretier");

    // Misc / foundation items
    public static final DeferredHolder<Item, Item> PRAYZE_PROJECTILE_ITEM = ITEMS.register(
            "prayze_projectile_item", () -> new Item(new Item.Properties())
    );

    /**
     * registerSimpleItem builds a plain Item with default properties, so the id string is the only
     * thing that sets these entries apart. Each name must be unique within the register, because
     * DeferredRegister rejects a duplicate.
     */
    public static final DeferredItem<Item> SOUL_AMBER =
            ITEMS.registerSimpleItem("soul_amber");

    /**
     * registerItem hands a fresh default Item.Properties to the constructor reference, so
     * PrayzeStaffItem needs a constructor taking exactly Item.Properties. The holder keeps the
     * subclass type, so callers can use staff-specific methods without a cast.
     */
    public static final DeferredItem<PrayzeStaffItem> PRAYZE_STAFF =
            ITEMS.registerItem("prayze_staff", PrayzeStaffItem::new);

    // Essences
    public static final DeferredItem<Item> TRANSCENDENTIUM_ESSENCE =
            ITEMS.registerSimpleItem("transcendentium_essence");
    /**
     * The essence ids follow "<tier>_essence". Item models and translation keys are looked up by
     * this registry id, so renaming a string here also changes which assets the item uses.
     */
    public static final DeferredItem<Item> ULTIMIUM_ESSENCE =
            ITEMS.registerSimpleItem("ultimium_essence");
    public static final DeferredItem<Item> EXILIUM_ESSENCE =
            ITEMS.registerSimpleItem("exilium_essence");
    public static final DeferredItem<Item> UNITIUM_ESSENCE =
            ITEMS.registerSimpleItem("unitium_essence");
    public static final DeferredItem<Item> ABSURDIUM_ESSENCE =
            ITEMS.registerSimpleItem("absurdium_essence");
    public static final DeferredItem<Item> SINGULARITIUM_ESSENCE =
            ITEMS.registerSimpleItem("singularitium_essence");
    public static final DeferredItem<Item> MYSTICALIUM_ESSENCE =
            ITEMS.registerSimpleItem("mysticalium_essence");

    // Ingots
    public static final DeferredItem<Item> TRANSCENDENTIUM_INGOT =
            ITEMS.registerSimpleItem("transcendentium_ingot");
    /**
     * Ingots are plain items like the essences and keep the default stack size, unlike the tools
     * further down, which are capped at one.
     */
    public static final DeferredItem<Item> ULTIMIUM_INGOT =
            ITEMS.registerSimpleItem("ultimium_ingot");
    public static final DeferredItem<Item> EXILIUM_INGOT =
            ITEMS.registerSimpleItem("exilium_ingot");
    public static final DeferredItem<Item> UNITIUM_INGOT =
            ITEMS.registerSimpleItem("unitium_ingot");
    public static final DeferredItem<Item> ABSURDIUM_INGOT =
            ITEMS.registerSimpleItem("absurdium_ingot");
    public static final DeferredItem<Item> SINGULARITIUM_INGOT =
            ITEMS.registerSimpleItem("singularitium_ingot");
    public static final DeferredItem<Item> MYSTICALIUM_INGOT =
            ITEMS.registerSimpleItem("mysticalium_ingot");

    // Gemstones
    public static final DeferredItem<Item> TRANSCENDENTIUM_GEMSTONE =
            ITEMS.registerSimpleItem("transcendentium_gemstone");
    /**
     * Gemstones repeat the same seven-tier pattern. Only the id and the field name change from one
     * line to the next.
     */
    public static final DeferredItem<Item> ULTIMIUM_GEMSTONE =
            ITEMS.registerSimpleItem("ultimium_gemstone");
    public static final DeferredItem<Item> EXILIUM_GEMSTONE =
            ITEMS.registerSimpleItem("exilium_gemstone");
    public static final DeferredItem<Item> UNITIUM_GEMSTONE =
            ITEMS.registerSimpleItem("unitium_gemstone");
    public static final DeferredItem<Item> ABSURDIUM_GEMSTONE =
            ITEMS.registerSimpleItem("absurdium_gemstone");
    public static final DeferredItem<Item> SINGULARITIUM_GEMSTONE =
            ITEMS.registerSimpleItem("singularitium_gemstone");
    public static final DeferredItem<Item> MYSTICALIUM_GEMSTONE =
            ITEMS.registerSimpleItem("mysticalium_gemstone");

    // Hearts
    public static final DeferredItem<Item> PROSPERITY_HEART =
            ITEMS.registerSimpleItem("prosperity_heart");
    /**
     * The heart group has eight entries: the untiered prosperity heart above, then one heart per
     * tier in the usual order.
     */
    public static final DeferredItem<Item> TRANSCENDENTIUM_HEART =
            ITEMS.registerSimpleItem("transcendentium_heart");
    public static final DeferredItem<Item> ULTIMIUM_HEART =
            ITEMS.registerSimpleItem("ultimium_heart");
    public static final DeferredItem<Item> EXILIUM_HEART =
            ITEMS.registerSimpleItem("exilium_heart");
    public static final DeferredItem<Item> UNITIUM_HEART =
            ITEMS.registerSimpleItem("unitium_heart");
    public static final DeferredItem<Item> ABSURDIUM_HEART =
            ITEMS.registerSimpleItem("absurdium_heart");
    public static final DeferredItem<Item> SINGULARITIUM_HEART =
            ITEMS.registerSimpleItem("singularitium_heart");
    public static final DeferredItem<Item> MYSTICALIUM_HEART =
            ITEMS.registerSimpleItem("mysticalium_heart");

    // Shield modules
    public static final DeferredItem<ShieldModuleItem> TRANSCENDENTIUM_SHIELD_MODULE =
            ITEMS.register("transcendentium_shield_module", () ->
                    new ShieldModuleItem(20.0D,  2.0D, () -> ModAugments.TRANSCENDENTIUM_SHIELD, new Item.Properties()));
    /**
     * The first constructor argument doubles per tier (20, 40, 80 … 1280). The second equals the
     * first times a factor that rises by 0.02 per tier: 20×0.10=2.0, 40×0.12=4.8, 80×0.14=11.2.
     * Keep both progressions in step when retuning or adding a tier.
     */
    public static final DeferredItem<ShieldModuleItem> ULTIMIUM_SHIELD_MODULE =
            ITEMS.register("ultimium_shield_module", () ->
                    new ShieldModuleItem(40.0D,  4.8D, () -> ModAugments.ULTIMIUM_SHIELD, new Item.Properties()));
    /**
     * The lambda reads ModAugments.EXILIUM_SHIELD each time it is called, not when the module is
     * built. The item therefore does not depend on ModAugments being initialized while the item
     * registry runs.
     */
    public static final DeferredItem<ShieldModuleItem> EXILIUM_SHIELD_MODULE =
            ITEMS.register("exilium_shield_module", () ->
                    new ShieldModuleItem(80.0D, 11.2D, () -> ModAugments.EXILIUM_SHIELD, new Item.Properties()));
    /**
     * Worked case for the unitium module: 20 doubled three times gives 160, and 160×0.16 gives
     * 25.6.
     */
    public static final DeferredItem<ShieldModuleItem> UNITIUM_SHIELD_MODULE =
            ITEMS.register("unitium_shield_module", () ->
                    new ShieldModuleItem(160.0D, 25.6D, () -> ModAugments.UNITIUM_SHIELD, new Item.Properties()));
    public static final DeferredItem<ShieldModuleItem> ABSURDIUM_SHIELD_MODULE =
            ITEMS.register("absurdium_shield_module", () ->
                    new ShieldModuleItem(320.0D, 57.6D, () -> ModAugments.ABSURDIUM_SHIELD, new Item.Properties()));
    /**
     * Singularitium sits one step below the top: 640 = 20×2^5, and 640×0.20 = 128.0.
     */
    public static final DeferredItem<ShieldModuleItem> SINGULARITIUM_SHIELD_MODULE =
            ITEMS.register("singularitium_shield_module", () ->
                    new ShieldModuleItem(640.0D, 128.0D, () -> ModAugments.SINGULARITIUM_SHIELD, new Item.Properties()));
    /**
     * This is the top tier of the sequence: 1280 = 20×2^6, and 1280×0.22 = 281.6.
     */
    public static final DeferredItem<ShieldModuleItem> MYSTICALIUM_SHIELD_MODULE =
            ITEMS.register("mysticalium_shield_module", () ->
                    new ShieldModuleItem(1280.0D, 281.6D, () -> ModAugments.MYSTICALIUM_SHIELD, new Item.Properties()));

    /**
     * registerSimpleBlockItem takes the block's holder, reuses the block's registry name as the
     * item id and wraps the block in a BlockItem with default properties. The block is resolved
     * only when this supplier runs, which works because blocks are registered before items.
     */
    public static final DeferredItem<BlockItem> TRANSCENDENTIUM_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.TRANSCENDENTIUM_BLOCK);
    public static final DeferredItem<BlockItem> ULTIMIUM_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.ULTIMIUM_BLOCK);
    public static final DeferredItem<BlockItem> EXILIUM_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.EXILIUM_BLOCK);
    public static final DeferredItem<BlockItem> UNITIUM_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.UNITIUM_BLOCK);
    public static final DeferredItem<BlockItem> ABSURDIUM_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.ABSURDIUM_BLOCK);
    public static final DeferredItem<BlockItem> SINGULARITIUM_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.SINGULARITIUM_BLOCK);
    public static final DeferredItem<BlockItem> MYSTICALIUM_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.MYSTICALIUM_BLOCK);

    /**
     * There is no id string here, so these ids come from the ModBlocks ingot-block holders.
     * Renaming a block there also renames its item.
     */
    public static final DeferredItem<BlockItem> TRANSCENDENTIUM_INGOT_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.TRANSCENDENTIUM_INGOT_BLOCK);
    public static final DeferredItem<BlockItem> ULTIMIUM_INGOT_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.ULTIMIUM_INGOT_BLOCK);
    public static final DeferredItem<BlockItem> EXILIUM_INGOT_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.EXILIUM_INGOT_BLOCK);
    public static final DeferredItem<BlockItem> UNITIUM_INGOT_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.UNITIUM_INGOT_BLOCK);
    public static final DeferredItem<BlockItem> ABSURDIUM_INGOT_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.ABSURDIUM_INGOT_BLOCK);
    public static final DeferredItem<BlockItem> SINGULARITIUM_INGOT_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.SINGULARITIUM_INGOT_BLOCK);
    public static final DeferredItem<BlockItem> MYSTICALIUM_INGOT_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.MYSTICALIUM_INGOT_BLOCK);

    /**
     * For block items, a duplicate registration can only arise if two fields point at the same
     * block holder, since each item takes its block's name.
     */
    public static final DeferredItem<BlockItem> TRANSCENDENTIUM_GEMSTONE_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.TRANSCENDENTIUM_GEMSTONE_BLOCK);
    public static final DeferredItem<BlockItem> ULTIMIUM_GEMSTONE_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.ULTIMIUM_GEMSTONE_BLOCK);
    public static final DeferredItem<BlockItem> EXILIUM_GEMSTONE_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.EXILIUM_GEMSTONE_BLOCK);
    public static final DeferredItem<BlockItem> UNITIUM_GEMSTONE_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.UNITIUM_GEMSTONE_BLOCK);
    public static final DeferredItem<BlockItem> ABSURDIUM_GEMSTONE_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.ABSURDIUM_GEMSTONE_BLOCK);
    public static final DeferredItem<BlockItem> SINGULARITIUM_GEMSTONE_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.SINGULARITIUM_GEMSTONE_BLOCK);
    public static final DeferredItem<BlockItem> MYSTICALIUM_GEMSTONE_BLOCK_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.MYSTICALIUM_GEMSTONE_BLOCK);

    /**
     * The reactor cores are plain BlockItems too. Beyond placing its block, the item adds no
     * behaviour of its own here.
     */
    public static final DeferredItem<BlockItem> TRANSCENDENTIUM_REACTOR_CORE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.TRANSCENDENTIUM_REACTOR_CORE);
    public static final DeferredItem<BlockItem> ULTIMIUM_REACTOR_CORE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.ULTIMIUM_REACTOR_CORE);
    public static final DeferredItem<BlockItem> EXILIUM_REACTOR_CORE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.EXILIUM_REACTOR_CORE);
    public static final DeferredItem<BlockItem> UNITIUM_REACTOR_CORE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.UNITIUM_REACTOR_CORE);
    public static final DeferredItem<BlockItem> ABSURDIUM_REACTOR_CORE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.ABSURDIUM_REACTOR_CORE);
    public static final DeferredItem<BlockItem> SINGULARITIUM_REACTOR_CORE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.SINGULARITIUM_REACTOR_CORE);
    public static final DeferredItem<BlockItem> MYSTICALIUM_REACTOR_CORE_ITEM =
            ITEMS.registerSimpleBlockItem(ModBlocks.MYSTICALIUM_REACTOR_CORE);

    // Infusion crystal
    public static final DeferredItem<Item> UNLIMITED_INFUSION_CRYSTAL =
            ITEMS.register("unlimited_infusion_crystal",
                    () -> new UnlimitedInfusionCrystalItem(
                            new Item.Properties().stacksTo(1)
                    ));

    // Swords
    public static final DeferredItem<Item> TRANSCENDENTIUM_SWORD =
            registerSword("transcendentium_sword", TranscendentiumSwordItem::new);
    /**
     * Each sword class is passed as a constructor reference matching Function<Item.Properties,
     * Item>, and registerSword supplies properties already capped at a stack of one. The holder is
     * typed DeferredItem<Item>, so code that needs the sword subclass must cast the result of
     * get().
     */
    public static final DeferredItem<Item> ULTIMIUM_SWORD =
            registerSword("ultimium_sword", UltimiumSwordItem::new);
    public static final DeferredItem<Item> EXILIUM_SWORD =
            registerSword("exilium_sword", ExiliumSwordItem::new);
    public static final DeferredItem<Item> UNITIUM_SWORD =
            registerSword("unitium_sword", UnitiumSwordItem::new);
    public static final DeferredItem<Item> ABSURDIUM_SWORD =
            registerSword("absurdium_sword", AbsurdiumSwordItem::new);
    public static final DeferredItem<Item> SINGULARITIUM_SWORD =
            registerSword("singularitium_sword", SingularitiumSwordItem::new);
    public static final DeferredItem<Item> MYSTICALIUM_SWORD =
            registerSword("mysticalium_sword", MysticaliumSwordItem::new);

    // Axes
    public static final DeferredItem<Item> TRANSCENDENTIUM_AXE =
            registerAxe("transcendentium_axe", TranscendentiumAxeItem::new);
    /**
     * The axes go through registerAxe, whose body matches registerSword line for line. The
     * separate helper only gives each tool group its own call site.
     */
    public static final DeferredItem<Item> ULTIMIUM_AXE =
            registerAxe("ultimium_axe", UltimiumAxeItem::new);
    public static final DeferredItem<Item> EXILIUM_AXE =
            registerAxe("exilium_axe", ExiliumAxeItem::new);
    public static final DeferredItem<Item> UNITIUM_AXE =
            registerAxe("unitium_axe", UnitiumAxeItem::new);
    public static final DeferredItem<Item> ABSURDIUM_AXE =
            registerAxe("absurdium_axe", AbsurdiumAxeItem::new);
    public static final DeferredItem<Item> SINGULARITIUM_AXE =
            registerAxe("singularitium_axe", SingularitiumAxeItem::new);
    public static final DeferredItem<Item> MYSTICALIUM_AXE =
            registerAxe("mysticalium_axe", MysticaliumAxeItem::new);

    // Pickaxes
    public static final DeferredItem<Item> TRANSCENDENTIUM_PICKAXE =
            registerPickaxe("transcendentium_pickaxe", TranscendentiumPickaxeItem::new);
    /**
     * The pickaxes follow the same pattern. Each class still needs a single-argument
     * Item.Properties constructor for ::new to fit the helper's Function type.
     */
    public static final DeferredItem<Item> ULTIMIUM_PICKAXE =
            registerPickaxe("ultimium_pickaxe", UltimiumPickaxeItem::new);
    public static final DeferredItem<Item> EXILIUM_PICKAXE =
            registerPickaxe("exilium_pickaxe", ExiliumPickaxeItem::new);
    public static final DeferredItem<Item> UNITIUM_PICKAXE =
            registerPickaxe("unitium_pickaxe", UnitiumPickaxeItem::new);
    public static final DeferredItem<Item> ABSURDIUM_PICKAXE =
            registerPickaxe("absurdium_pickaxe", AbsurdiumPickaxeItem::new);
    public static final DeferredItem<Item> SINGULARITIUM_PICKAXE =
            registerPickaxe("singularitium_pickaxe", SingularitiumPickaxeItem::new);
    public static final DeferredItem<Item> MYSTICALIUM_PICKAXE =
            registerPickaxe("mysticalium_pickaxe", MysticaliumPickaxeItem::new);

    // Shovels
    public static final DeferredItem<Item> TRANSCENDENTIUM_SHOVEL =
            registerShovel("transcendentium_shovel", TranscendentiumShovelItem::new);
    /**
     * Shovels complete the four tool groups that share helpers. The holders are widened to Item,
     * just as for swords, axes and pickaxes.
     */
    public static final DeferredItem<Item> ULTIMIUM_SHOVEL =
            registerShovel("ultimium_shovel", UltimiumShovelItem::new);
    public static final DeferredItem<Item> EXILIUM_SHOVEL =
            registerShovel("exilium_shovel", ExiliumShovelItem::new);
    public static final DeferredItem<Item> UNITIUM_SHOVEL =
            registerShovel("unitium_shovel", UnitiumShovelItem::new);
    public static final DeferredItem<Item> ABSURDIUM_SHOVEL =
            registerShovel("absurdium_shovel", AbsurdiumShovelItem::new);
    public static final DeferredItem<Item> SINGULARITIUM_SHOVEL =
            registerShovel("singularitium_shovel", SingularitiumShovelItem::new);
    public static final DeferredItem<Item> MYSTICALIUM_SHOVEL =
            registerShovel("mysticalium_shovel", MysticaliumShovelItem::new);

    // Paxels
    public static final DeferredItem<Item> TRANSCENDENTIUM_PAXEL =
            ITEMS.register("transcendentium_paxel", () ->
                    new TranscendentiumPaxelItem(new Item.Properties().stacksTo(1)));
    /**
     * Paxels skip the helpers and build their properties inline with the same stack cap of one.
     * The result equals what registerSword would produce, without a shared method.
     */
    public static final DeferredItem<Item> ULTIMIUM_PAXEL =
            ITEMS.register("ultimium_paxel", () ->
                    new UltimiumPaxelItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> EXILIUM_PAXEL =
            ITEMS.register("exilium_paxel", () ->
                    new ExiliumPaxelItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> UNITIUM_PAXEL =
            ITEMS.register("unitium_paxel", () ->
                    new UnitiumPaxelItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> ABSURDIUM_PAXEL =
            ITEMS.register("absurdium_paxel", () ->
                    new AbsurdiumPaxelItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> SINGULARITIUM_PAXEL =
            ITEMS.register("singularitium_paxel", () ->
                    new SingularitiumPaxelItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> MYSTICALIUM_PAXEL =
            ITEMS.register("mysticalium_paxel", () ->
                    new MysticaliumPaxelItem(new Item.Properties().stacksTo(1)));

    // Armor
    public static final DeferredItem<ArmorItem> TRANSCENDENTIUM_HELMET =
            registerArmor("transcendentium_helmet", ModArmorMaterials.TRANSCENDENTIUM, ArmorItem.Type.HELMET,  1, 2);
    /**
     * All four pieces of one material pass identical numbers: tinkerable tier 1 and two augment
     * slots for transcendentium. Only ArmorItem.Type changes, and it decides which equipment slot
     * the piece occupies.
     */
    public static final DeferredItem<ArmorItem> TRANSCENDENTIUM_CHESTPLATE =
            registerArmor("transcendentium_chestplate", ModArmorMaterials.TRANSCENDENTIUM, ArmorItem.Type.CHESTPLATE,  1, 2);
    public static final DeferredItem<ArmorItem> TRANSCENDENTIUM_LEGGINGS =
            registerArmor("transcendentium_leggings", ModArmorMaterials.TRANSCENDENTIUM, ArmorItem.Type.LEGGINGS,  1, 2);
    public static final DeferredItem<ArmorItem> TRANSCENDENTIUM_BOOTS =
            registerArmor("transcendentium_boots", ModArmorMaterials.TRANSCENDENTIUM, ArmorItem.Type.BOOTS,  1, 2);

    /**
     * Ultimium passes tier 2. Each later material adds one, while the augment slot count stays 2
     * for every piece.
     */
    public static final DeferredItem<ArmorItem> ULTIMIUM_HELMET =
            registerArmor("ultimium_helmet", ModArmorMaterials.ULTIMIUM, ArmorItem.Type.HELMET,  2, 2);
    public static final DeferredItem<ArmorItem> ULTIMIUM_CHESTPLATE =
            registerArmor("ultimium_chestplate", ModArmorMaterials.ULTIMIUM, ArmorItem.Type.CHESTPLATE,  2, 2);
    public static final DeferredItem<ArmorItem> ULTIMIUM_LEGGINGS =
            registerArmor("ultimium_leggings", ModArmorMaterials.ULTIMIUM, ArmorItem.Type.LEGGINGS,  2, 2);
    public static final DeferredItem<ArmorItem> ULTIMIUM_BOOTS =
            registerArmor("ultimium_boots", ModArmorMaterials.ULTIMIUM, ArmorItem.Type.BOOTS,  2, 2);

    public static final DeferredItem<ArmorItem> EXILIUM_HELMET =
            registerArmor("exilium_helmet", ModArmorMaterials.EXILIUM, ArmorItem.Type.HELMET,  3, 2);
    public static final DeferredItem<ArmorItem> EXILIUM_CHESTPLATE =
            registerArmor("exilium_chestplate", ModArmorMaterials.EXILIUM, ArmorItem.Type.CHESTPLATE,  3, 2);
    public static final DeferredItem<ArmorItem> EXILIUM_LEGGINGS =
            registerArmor("exilium_leggings", ModArmorMaterials.EXILIUM, ArmorItem.Type.LEGGINGS,  3, 2);
    public static final DeferredItem<ArmorItem> EXILIUM_BOOTS =
            registerArmor("exilium_boots", ModArmorMaterials.EXILIUM, ArmorItem.Type.BOOTS,  3, 2);

    public static final DeferredItem<ArmorItem> UNITIUM_HELMET =
            registerArmor("unitium_helmet", ModArmorMaterials.UNITIUM, ArmorItem.Type.HELMET,  4, 2);
    public static final DeferredItem<ArmorItem> UNITIUM_CHESTPLATE =
            registerArmor("unitium_chestplate", ModArmorMaterials.UNITIUM, ArmorItem.Type.CHESTPLATE,  4, 2);
    public static final DeferredItem<ArmorItem> UNITIUM_LEGGINGS =
            registerArmor("unitium_leggings", ModArmorMaterials.UNITIUM, ArmorItem.Type.LEGGINGS,  4, 2);
    public static final DeferredItem<ArmorItem> UNITIUM_BOOTS =
            registerArmor("unitium_boots", ModArmorMaterials.UNITIUM, ArmorItem.Type.BOOTS,  4, 2);

    /**
     * Absurdium is the fifth material in the order, so it passes 5, which matches its place in the
     * shield module sequence.
     */
    public static final DeferredItem<ArmorItem> ABSURDIUM_HELMET =
            registerArmor("absurdium_helmet", ModArmorMaterials.ABSURDIUM, ArmorItem.Type.HELMET,  5, 2);
    public static final DeferredItem<ArmorItem> ABSURDIUM_CHESTPLATE =
            registerArmor("absurdium_chestplate", ModArmorMaterials.ABSURDIUM, ArmorItem.Type.CHESTPLATE,  5, 2);
    public static final DeferredItem<ArmorItem> ABSURDIUM_LEGGINGS =
            registerArmor("absurdium_leggings", ModArmorMaterials.ABSURDIUM, ArmorItem.Type.LEGGINGS,  5, 2);
    public static final DeferredItem<ArmorItem> ABSURDIUM_BOOTS =
            registerArmor("absurdium_boots", ModArmorMaterials.ABSURDIUM, ArmorItem.Type.BOOTS,  5, 2);

    public static final DeferredItem<ArmorItem> SINGULARITIUM_HELMET =
            registerArmor("singularitium_helmet", ModArmorMaterials.SINGULARITIUM, ArmorItem.Type.HELMET,  6, 2);
    public static final DeferredItem<ArmorItem> SINGULARITIUM_CHESTPLATE =
            registerArmor("singularitium_chestplate", ModArmorMaterials.SINGULARITIUM, ArmorItem.Type.CHESTPLATE,  6, 2);
    public static final DeferredItem<ArmorItem> SINGULARITIUM_LEGGINGS =
            registerArmor("singularitium_leggings", ModArmorMaterials.SINGULARITIUM, ArmorItem.Type.LEGGINGS,  6, 2);
    public static final DeferredItem<ArmorItem> SINGULARITIUM_BOOTS =
            registerArmor("singularitium_boots", ModArmorMaterials.SINGULARITIUM, ArmorItem.Type.BOOTS,  6, 2);

    /**
     * Mysticalium passes 7, the highest tinkerable tier given in this class and the end of the
     * 1-to-7 run.
     */
    public static final DeferredItem<ArmorItem> MYSTICALIUM_HELMET =
            registerArmor("mysticalium_helmet", ModArmorMaterials.MYSTICALIUM, ArmorItem.Type.HELMET,  7, 2);
    public static final DeferredItem<ArmorItem> MYSTICALIUM_CHESTPLATE =
            registerArmor("mysticalium_chestplate", ModArmorMaterials.MYSTICALIUM, ArmorItem.Type.CHESTPLATE,  7, 2);
    public static final DeferredItem<ArmorItem> MYSTICALIUM_LEGGINGS =
            registerArmor("mysticalium_leggings", ModArmorMaterials.MYSTICALIUM, ArmorItem.Type.LEGGINGS,  7, 2);
    public static final DeferredItem<ArmorItem> MYSTICALIUM_BOOTS =
            registerArmor("mysticalium_boots", ModArmorMaterials.MYSTICALIUM, ArmorItem.Type.BOOTS,  7, 2);

    /**
     * Unlike the tool helpers, this is public, so other code can add armor to the same register.
     * It must be called before the item registry event fires, because DeferredRegister refuses new
     * entries after that. The material holder object is captured as it stands when the field
     * initializes and is handed over only when the supplier runs.
     */
    public static DeferredItem<ArmorItem> registerArmor(
            String name,
            Holder<ArmorMaterial> material,
            ArmorItem.Type type,
            int tinkerableTier,
            int augmentSlots
    ) {
        // The return type requires MysticArmorItem to be an ArmorItem. Armor gets a fresh default
        // Item.Properties with no stack cap, so its stack size and other properties depend on what
        // MysticArmorItem sets.
        return ITEMS.register(name, () -> new MysticArmorItem(material, type, tinkerableTier, augmentSlots, new Item.Properties()));
    }

    // Helper: register a sword/axe/pickaxe/shovel with a consistent max stack size of 1
    private static DeferredItem<Item> registerSword(String id, Function<Item.Properties, Item> factory) {
        // The Properties object is created inside the supplier, at registration time, so each item
        // gets its own instance. A single shared instance would carry settings made by one factory
        // over to the next.
        return ITEMS.register(id, () -> factory.apply(new Item.Properties().stacksTo(1)));
    }

    /**
     * This helper has the same body as registerSword, so changing the tool stack rule means
     * editing all four helpers.
     */
    private static DeferredItem<Item> registerAxe(String id, Function<Item.Properties, Item> factory) {
        return ITEMS.register(id, () -> factory.apply(new Item.Properties().stacksTo(1)));
    }

    /**
     * The factory type accepts only a function from properties to Item. A pickaxe class whose
     * constructor takes extra arguments would need a lambda instead of ::new.
     */
    private static DeferredItem<Item> registerPickaxe(String id, Function<Item.Properties, Item> factory) {
        return ITEMS.register(id, () -> factory.apply(new Item.Properties().stacksTo(1)));
    }

    /**
     * This is the last of the four identical tool helpers. The paxels and the infusion crystal
     * apply the same stack cap inline instead.
     */
    private static DeferredItem<Item> registerShovel(String id, Function<Item.Properties, Item> factory) {
        return ITEMS.register(id, () -> factory.apply(new Item.Properties().stacksTo(1)));
    }
}
