/*
 * Grants potion effects to players who wear four armor pieces of one tier, and blocks /clear when
 * it is run by or names such a player. A server-side player tick handler checks the worn set once
 * every 20 ticks, looks its tier up in a static table built at class load, and reapplies each
 * listed effect. The tick handler and the command handler both call getFullSetArmorTier, which
 * maps each slot's item to a tier and succeeds only when all four slots agree.
 */
package com.example.mysticalevenmoretier.event;

import com.example.mysticalevenmoretier.item.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.CommandEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class MysticArmorHandler {

    /**
     * Each constant keys one entry of TIER_EFFECTS, and the table grants more effects and higher
     * amplifiers further down the list.
     */
    public enum Tier {
        TRANSCENDENTIUM,
        ULTIMIUM,
        EXILIUM,
        UNITIUM,
        ABSURDIUM,
        SINGULARITIUM,
        MYSTICALIUM
    }

    /**
     * That is 12 seconds at 20 ticks per second. Because buffs are refreshed every 20 ticks, the
     * remaining time stays between 220 and 240 while the set is worn, and the effects last up to
     * 12 seconds after a piece comes off.
     */
    private static final int DURATION_TICKS = 240;

    /**
     * Maps each tier to a map of effect and amplifier. It is filled once in the static block and
     * only read afterwards. Amplifier 0 is level I, so 3 is level IV.
     */
    private static final Map<Tier, Map<Holder<MobEffect>, Integer>> TIER_EFFECTS = new HashMap<>();

    static {
        // Each tier's map repeats the lower tier's effects with equal or higher amplifiers and
        // adds new ones.
        Map<Holder<MobEffect>, Integer> trans = new HashMap<>();
        trans.put(MobEffects.MOVEMENT_SPEED, 0);
        trans.put(MobEffects.DAMAGE_BOOST, 0);
        trans.put(MobEffects.DAMAGE_RESISTANCE, 0);
        TIER_EFFECTS.put(Tier.TRANSCENDENTIUM, trans);

        Map<Holder<MobEffect>, Integer> ult = new HashMap<>();
        ult.put(MobEffects.MOVEMENT_SPEED, 0);
        ult.put(MobEffects.DAMAGE_BOOST, 0);
        ult.put(MobEffects.DAMAGE_RESISTANCE, 0);
        ult.put(MobEffects.FIRE_RESISTANCE, 0);
        ult.put(MobEffects.WATER_BREATHING, 0);
        TIER_EFFECTS.put(Tier.ULTIMIUM, ult);

        Map<Holder<MobEffect>, Integer> exi = new HashMap<>();
        exi.put(MobEffects.MOVEMENT_SPEED, 1);
        exi.put(MobEffects.DAMAGE_BOOST, 1);
        exi.put(MobEffects.DAMAGE_RESISTANCE, 1);
        exi.put(MobEffects.FIRE_RESISTANCE, 0);
        exi.put(MobEffects.WATER_BREATHING, 0);
        exi.put(MobEffects.DIG_SPEED, 0);
        exi.put(MobEffects.NIGHT_VISION, 0);
        TIER_EFFECTS.put(Tier.EXILIUM, exi);

        Map<Holder<MobEffect>, Integer> uni = new HashMap<>();
        uni.put(MobEffects.MOVEMENT_SPEED, 1);
        uni.put(MobEffects.DAMAGE_BOOST, 1);
        uni.put(MobEffects.DAMAGE_RESISTANCE, 1);
        uni.put(MobEffects.FIRE_RESISTANCE, 0);
        uni.put(MobEffects.WATER_BREATHING, 0);
        uni.put(MobEffects.DIG_SPEED, 0);
        uni.put(MobEffects.NIGHT_VISION, 0);
        uni.put(MobEffects.REGENERATION, 0);
        uni.put(MobEffects.LUCK, 0);
        TIER_EFFECTS.put(Tier.UNITIUM, uni);

        Map<Holder<MobEffect>, Integer> absurd = new HashMap<>();
        absurd.put(MobEffects.MOVEMENT_SPEED, 2);
        absurd.put(MobEffects.DAMAGE_BOOST, 2);
        absurd.put(MobEffects.DAMAGE_RESISTANCE, 2);
        absurd.put(MobEffects.FIRE_RESISTANCE, 0);
        absurd.put(MobEffects.WATER_BREATHING, 0);
        absurd.put(MobEffects.DIG_SPEED, 1);
        absurd.put(MobEffects.NIGHT_VISION, 0);
        absurd.put(MobEffects.REGENERATION, 1);
        absurd.put(MobEffects.LUCK, 1);
        absurd.put(MobEffects.HEALTH_BOOST, 1);
        absurd.put(MobEffects.ABSORPTION, 1);
        TIER_EFFECTS.put(Tier.ABSURDIUM, absurd);

        Map<Holder<MobEffect>, Integer> sing = new HashMap<>();
        sing.put(MobEffects.MOVEMENT_SPEED, 2);
        sing.put(MobEffects.DAMAGE_BOOST, 2);
        sing.put(MobEffects.DAMAGE_RESISTANCE, 2);
        sing.put(MobEffects.FIRE_RESISTANCE, 0);
        sing.put(MobEffects.WATER_BREATHING, 0);
        sing.put(MobEffects.DIG_SPEED, 1);
        sing.put(MobEffects.NIGHT_VISION, 0);
        sing.put(MobEffects.REGENERATION, 2);
        sing.put(MobEffects.LUCK, 2);
        sing.put(MobEffects.HEALTH_BOOST, 3);
        sing.put(MobEffects.ABSORPTION, 3);
        sing.put(MobEffects.CONDUIT_POWER, 0);
        sing.put(MobEffects.DOLPHINS_GRACE, 0);
        TIER_EFFECTS.put(Tier.SINGULARITIUM, sing);

        Map<Holder<MobEffect>, Integer> myst = new HashMap<>();
        myst.put(MobEffects.MOVEMENT_SPEED, 3);
        myst.put(MobEffects.DAMAGE_BOOST, 3);
        myst.put(MobEffects.DAMAGE_RESISTANCE, 3);
        myst.put(MobEffects.FIRE_RESISTANCE, 0);
        myst.put(MobEffects.WATER_BREATHING, 0);
        myst.put(MobEffects.DIG_SPEED, 2);
        myst.put(MobEffects.NIGHT_VISION, 0);
        myst.put(MobEffects.REGENERATION, 3);
        myst.put(MobEffects.LUCK, 3);
        myst.put(MobEffects.HEALTH_BOOST, 5);
        myst.put(MobEffects.ABSORPTION, 5);
        myst.put(MobEffects.CONDUIT_POWER, 0);
        myst.put(MobEffects.DOLPHINS_GRACE, 0);
        // Amplifier 4 is Hero of the Village V, the only effect new at this tier with a level
        // above I.
        myst.put(MobEffects.HERO_OF_THE_VILLAGE, 4);
        myst.put(MobEffects.SATURATION, 0);
        TIER_EFFECTS.put(Tier.MYSTICALIUM, myst);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Runs only on the server side, so each buff is added once and not again on the client's
        // copy of the player.
        if (player.level().isClientSide()) return;

        // tickCount is kept per entity, so each player is checked once every 20 of their own
        // ticks, and different players may be checked on different ticks.
        if (player.tickCount % 20 != 0) return;

        // The result is null when any slot is empty, holds a foreign item or holds another tier.
        // In that case nothing is applied and the existing buffs run out on their own.
        Tier activeTier = getFullSetArmorTier(player);
        if (activeTier != null) {
            Map<Holder<MobEffect>, Integer> effects = TIER_EFFECTS.get(activeTier);
            if (effects != null) {
                effects.forEach((effect, level) -> applyBuff(player, effect, level));
            }
        }
    }

    // Blocks /clear when run by, or naming, a player wearing a full armor set
    @SubscribeEvent
    public static void onCommandExecute(CommandEvent event) {
        // The full typed input, trimmed. The check below accepts it with or without a leading
        // slash.
        String command = event.getParseResults().getReader().getString().trim();

        if (command.startsWith("clear") || command.startsWith("/clear")) {
            CommandSourceStack source = event.getParseResults().getContext().getSource();

            // getEntity is null for console or command-block sources, so those skip this branch
            // and go straight to the name scan.
            if (source.getEntity() instanceof ServerPlayer executor) {
                if (hasFullSetArmor(executor)) {
                    event.setCanceled(true);
                    return;
                }
            }

            // The command is canceled when its text contains the profile name of any online player
            // who wears a full set. For example, "clear <name> minecraft:dirt" is blocked while
            // that player wears four Exilium pieces.
            for (ServerPlayer otherPlayer : source.getServer().getPlayerList().getPlayers()) {
                if (hasFullSetArmor(otherPlayer)) {
                    if (command.contains(otherPlayer.getGameProfile().getName())) {
                        event.setCanceled(true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Adds the effect for DURATION_TICKS, not ambient, with particles hidden and the HUD icon
     * shown. A negative amplifier would be skipped, but every table value is 0 or more.
     */
    private static void applyBuff(Player player, Holder<MobEffect> effect, int amplifier) {
        if (amplifier >= 0) {
            player.addEffect(new MobEffectInstance(effect, DURATION_TICKS, amplifier, false, false, true));
        }
    }

    private static boolean hasFullSetArmor(Player player) {
        return getFullSetArmorTier(player) != null;
    }

    /**
     * Converts the item in each of the four armor slots to a tier. An empty slot gives an item
     * that matches no tier, so the result is null.
     */
    private static Tier getFullSetArmorTier(Player player) {
        Tier head = getTierFromItem(player.getItemBySlot(EquipmentSlot.HEAD).getItem());
        Tier chest = getTierFromItem(player.getItemBySlot(EquipmentSlot.CHEST).getItem());
        Tier legs = getTierFromItem(player.getItemBySlot(EquipmentSlot.LEGS).getItem());
        Tier feet = getTierFromItem(player.getItemBySlot(EquipmentSlot.FEET).getItem());

        // The null check plus the chain of equalities means all four slots hold the same non-null
        // tier. Three Mysticalium pieces with Singularitium boots return null, so a mixed set
        // gives no buffs.
        if (head != null && head == chest && chest == legs && legs == feet) {
            return head;
        }

        return null;
    }

    /**
     * Compares the item by identity with the four items that ModItems supplies for each tier,
     * checking the highest tier first. Any other item returns null.
     */
    private static Tier getTierFromItem(Item item) {
        if (item == ModItems.MYSTICALIUM_HELMET.get() ||
                item == ModItems.MYSTICALIUM_CHESTPLATE.get() ||
                item == ModItems.MYSTICALIUM_LEGGINGS.get() ||
                item == ModItems.MYSTICALIUM_BOOTS.get()) {
            return Tier.MYSTICALIUM;
        }

        if (item == ModItems.SINGULARITIUM_HELMET.get() ||
                item == ModItems.SINGULARITIUM_CHESTPLATE.get() ||
                item == ModItems.SINGULARITIUM_LEGGINGS.get() ||
                item == ModItems.SINGULARITIUM_BOOTS.get()) {
            return Tier.SINGULARITIUM;
        }

        if (item == ModItems.ABSURDIUM_HELMET.get() ||
                item == ModItems.ABSURDIUM_CHESTPLATE.get() ||
                item == ModItems.ABSURDIUM_LEGGINGS.get() ||
                item == ModItems.ABSURDIUM_BOOTS.get()) {
            return Tier.ABSURDIUM;
        }

        if (item == ModItems.UNITIUM_HELMET.get() ||
                item == ModItems.UNITIUM_CHESTPLATE.get() ||
                item == ModItems.UNITIUM_LEGGINGS.get() ||
                item == ModItems.UNITIUM_BOOTS.get()) {
            return Tier.UNITIUM;
        }

        if (item == ModItems.EXILIUM_HELMET.get() ||
                item == ModItems.EXILIUM_CHESTPLATE.get() ||
                item == ModItems.EXILIUM_LEGGINGS.get() ||
                item == ModItems.EXILIUM_BOOTS.get()) {
            return Tier.EXILIUM;
        }

        if (item == ModItems.ULTIMIUM_HELMET.get() ||
                item == ModItems.ULTIMIUM_CHESTPLATE.get() ||
                item == ModItems.ULTIMIUM_LEGGINGS.get() ||
                item == ModItems.ULTIMIUM_BOOTS.get()) {
            return Tier.ULTIMIUM;
        }

        if (item == ModItems.TRANSCENDENTIUM_HELMET.get() ||
                item == ModItems.TRANSCENDENTIUM_CHESTPLATE.get() ||
                item == ModItems.TRANSCENDENTIUM_LEGGINGS.get() ||
                item == ModItems.TRANSCENDENTIUM_BOOTS.get()) {
            return Tier.TRANSCENDENTIUM;
        }

        return null;
    }

}
