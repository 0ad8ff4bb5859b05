/*
 * Runs on the server from TestHost. The first test checks what tooltips show: augment slots,
 * unknown augment ids, the mystic damage line and shield module values. The second test checks
 * that a full Absurdium set gets its effects on the 20-tick boundary, while a set with foreign
 * boots gets none. It then checks that an armour augment ticks only while its piece is worn, and
 * that /clear is refused for a full-set wearer but runs for a mixed set. A counting augment,
 * registered once in the static block, is shared by both tests.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;
import java.util.List;

import com.blakebr0.mysticalagriculture.api.MysticalAgricultureDataComponentTypes;
import com.blakebr0.mysticalagriculture.api.tinkering.Augment;
import com.blakebr0.mysticalagriculture.api.tinkering.AugmentType;
import com.blakebr0.mysticalagriculture.api.util.AugmentUtils;
import com.blakebr0.mysticalagriculture.registry.AugmentRegistry;
import com.example.mysticalevenmoretier.item.ModItems;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class ArmourAndTooltipTest {
    /** A weapon and armour augment that counts its armour ticks. */
    static final class CountingAugment extends Augment {
        /**
         * Raised once for each onArmorTick call; the test resets it before each window it
         * measures.
         */
        int ticks;

        /**
         * The two types let the same augment sit in a sword slot and in an armour slot.
         */
        CountingAugment() { super(ResourceLocation.fromNamespaceAndPath("armourtest", "counter"), 1, EnumSet.of(AugmentType.WEAPON, AugmentType.ARMOR), 0, 0); }

        @Override public Component getDisplayName() { return Component.literal("Counter"); }

        @Override public void onArmorTick(ItemStack stack, Level level, Player player) { ticks++; }
    }

    /**
     * There is one shared instance, so counts carry over between tests unless they are reset.
     */
    private static final CountingAugment COUNTER = new CountingAugment();

    static {
        // Reading TestHost.HOST runs TestHost's class initialisation before the augment registry
        // is used.
        TestHost.HOST.toString();
        AugmentRegistry.getInstance().register(COUNTER);
    }

    private static List<String> tooltip(ItemStack stack, Player player) {
        // skip(1) drops the first tooltip line, the item's name, leaving only the lines the mod
        // adds.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).stream().skip(1).map(Component::getString).toList();
    }

    /**
     * Each slot gets a new stack of one, replacing whatever was worn.
     */
    private static void wear(Player player, Item head, Item chest, Item legs, Item feet) {
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(head));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(chest));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(legs));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(feet));
    }

    @Test
    void tooltipsListAugmentSlotsMysticDamageAndShieldModuleValues() {
        MinecraftServer server = TestHost.server();
        ServerPlayer player = TestHost.player(server, "Tia", Level.OVERWORLD, 0.5, 65, 0.5);
        ItemStack sword = new ItemStack(ModItems.UNITIUM_SWORD.get());
        // Slot index 0 is the first augment slot.
        AugmentUtils.setAugment(sword, COUNTER, 0);
        // Two slot lines are shown; the weapon's mystic damage line comes after the augment lines.
        assertEquals(List.of("Augments:", "- Counter", "- Empty", "Deals mystic damage that ignores armor"), tooltip(sword, player));
        // Armour shows its two slots but no damage line.
        assertEquals(List.of("Augments:", "- Empty", "- Empty"), tooltip(new ItemStack(ModItems.EXILIUM_CHESTPLATE.get()), player));
        // An augment id nobody registered (its mod removed) reads as an empty slot.
        ItemStack helmet = new ItemStack(ModItems.EXILIUM_HELMET.get());
        // The component is set directly to an id that no augment was registered under.
        helmet.set(MysticalAgricultureDataComponentTypes.EQUIPPED_AUGMENTS.get(), List.of(ResourceLocation.fromNamespaceAndPath("gone", "augment")));
        assertEquals(List.of("Augments:", "- Empty", "- Empty"), tooltip(helmet, player));
        // A tool with slot 1 empty and an augment in slot 2 lists that augment, then an empty line.
        ItemStack gapped = new ItemStack(ModItems.TRANSCENDENTIUM_SWORD.get());
        AugmentUtils.setAugment(gapped, COUNTER, 1);
        assertEquals(List.of("Augments:", "- Counter", "- Empty", "Deals mystic damage that ignores armor"), tooltip(gapped, player));
        // A null player is passed to show that this tooltip needs none; it gives two value lines.
        assertEquals(List.of("Max shield: +80", "Recharge rate: +11.2/s"), tooltip(new ItemStack(ModItems.EXILIUM_SHIELD_MODULE.get()), null));
    }

    @Test
    void fullSetGivesTierEffectsEvery20TicksAugmentsTickOnlyWhenWornAndClearSparesFullSetWearers() {
        MinecraftServer server = TestHost.server();
        ServerPlayer ada = TestHost.player(server, "Ada", Level.OVERWORLD, 0.5, 65, 0.5);
        ServerPlayer ben = TestHost.player(server, "Ben", Level.OVERWORLD, 8.5, 65, 0.5);
        wear(ada, ModItems.ABSURDIUM_HELMET.get(), ModItems.ABSURDIUM_CHESTPLATE.get(), ModItems.ABSURDIUM_LEGGINGS.get(), ModItems.ABSURDIUM_BOOTS.get());
        wear(ben, ModItems.ABSURDIUM_HELMET.get(), ModItems.ABSURDIUM_CHESTPLATE.get(), ModItems.ABSURDIUM_LEGGINGS.get(), ModItems.SINGULARITIUM_BOOTS.get());
        while (ada.tickCount % 20 != 19) server.tick();
        // At tickCount % 20 == 19 no effect has been applied yet.
        assertTrue(ada.getActiveEffects().isEmpty());
        // This tick reaches the 20-tick boundary.
        server.tick();
        // A full Absurdium set gives 11 effects at once.
        assertEquals(11, ada.getActiveEffects().size());
        // 240 ticks is 12 seconds; every effect has the same duration.
        assertTrue(ada.getActiveEffects().stream().allMatch(e -> e.getDuration() == 240), ada.getActiveEffects()::toString);
        // Amplifier 2 is speed level III.
        assertEquals(2, ada.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        // Ben's Singularitium boots break the set, so he gets nothing.
        assertTrue(ben.getActiveEffects().isEmpty());

        // The helmet's augment ticks once per tick while worn, even with an identical copy in the bag; not at all once taken off.
        ItemStack helmet = ada.getItemBySlot(EquipmentSlot.HEAD);
        AugmentUtils.setAugment(helmet, COUNTER, 0);
        // The bag copy is equal to the worn helmet, yet must not add ticks of its own.
        ada.getInventory().items.set(3, helmet.copy());
        COUNTER.ticks = 0;
        TestHost.tick(server, 5);
        // 5 ticks gave 5 counts, so only the worn helmet ticked.
        assertEquals(5, COUNTER.ticks);
        ada.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        // The same stack now sits only in the bag.
        ada.getInventory().items.set(4, helmet);
        TestHost.tick(server, 5);
        // Still 5, so a bag stack does not tick at all.
        assertEquals(5, COUNTER.ticks);

        // /clear: refused when run by or naming a full-set wearer (with a stray slash), done for the mixed set.
        ada.setItemSlot(EquipmentSlot.HEAD, helmet);
        // The helmet is back on the head, so the bag slot is emptied to keep it out of two places
        // at once.
        ada.getInventory().items.set(4, ItemStack.EMPTY);
        // Ben needs an item that is not armour so his clear has something beyond the set.
        ben.getInventory().items.set(0, new ItemStack(Items.STICK));
        var commands = server.getCommands();
        // /clear returns the number of items removed, so 0 here means the command was refused.
        assertEquals(0, commands.performPrefixedCommand(ada.createCommandSourceStack(), "clear"));
        assertEquals(0, commands.performPrefixedCommand(ben.createCommandSourceStack(), "clear Ada"));
        // performPrefixedCommand drops the leading slash, so this names Ada from a server source.
        assertEquals(0, commands.performPrefixedCommand(new CommandSourceStack(server, null), "/clear Ada"));
        // Both the worn helmet and the copy in bag slot 3 survive.
        assertFalse(ada.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        assertFalse(ada.getInventory().items.get(3).isEmpty());
        // 5 items were removed: Ben's three Absurdium pieces, his Singularitium boots and the
        // stick.
        assertEquals(5, commands.performPrefixedCommand(ben.createCommandSourceStack(), "clear"));
        assertTrue(ben.getInventory().items.get(0).isEmpty());
    }
}
