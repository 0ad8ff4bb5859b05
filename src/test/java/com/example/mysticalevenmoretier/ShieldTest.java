/*
 * Covers the shield. Its capacity is the sum of the shield modules in the inventory and offhand
 * plus the shield augment on the worn helmet, and damage comes off the shield before health. After
 * a hit a cooldown passes before it recharges, and the client HUD draws the value. Each test logs
 * players in with a setup callback and reads ShieldOverlayHandler.clientCurrentShield, the value
 * last synced to the client, so each reading reflects the most recently changed player.
 * ticksUntilRecharge measures the cooldown by hitting once and counting ticks until that value
 * rises.
 */
package com.example.mysticalevenmoretier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import com.blakebr0.mysticalagriculture.api.util.AugmentUtils;
import com.example.mysticalevenmoretier.augment.ShieldAugment;
import com.example.mysticalevenmoretier.client.ShieldOverlayHandler;
import com.example.mysticalevenmoretier.item.ModItems;
import com.example.mysticalevenmoretier.registry.ModAugments;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import standin.Client;

class ShieldTest {
    private static final MinecraftServer SERVER = TestHost.server();

    /** Two Ultimium modules (2 x 40 shield, 2 x 4.8/s, 40-tick cooldown) and an Exilium shield augment (80, 11.2/s, 30 ticks) on a worn Exilium helmet. */
    private static final Consumer<ServerPlayer> KIT = p -> {
        // Slot 5 holds a stack of 2, and both modules count.
        p.getInventory().items.set(5, new ItemStack(ModItems.ULTIMIUM_SHIELD_MODULE.get(), 2));
        wear(p, ModItems.EXILIUM_HELMET::get, ModAugments.EXILIUM_SHIELD);
    };

    private static void wear(ServerPlayer p, Supplier<Item> helmet, ShieldAugment augment) {
        ItemStack stack = new ItemStack(helmet.get());
        // The shield augment goes into augment slot 0 of the helmet before the helmet is worn.
        AugmentUtils.setAugment(stack, augment, 0);
        p.setItemSlot(EquipmentSlot.HEAD, stack);
    }

    private static ServerPlayer login(String name, double x, Consumer<ServerPlayer> saved) {
        // The callback fills the player before joining, so the first synced value already includes
        // the kit.
        return TestHost.HOST.join(SERVER, name, Level.OVERWORLD, x, 65, 0, saved);
    }

    private static double client() { return ShieldOverlayHandler.clientCurrentShield; }

    @Test
    void shieldAbsorbsHitsPassesTheExcessAndRechargesAfterTheCooldown() {
        ServerPlayer player = login("ShieldAbsorb", 0, KIT);
        // 2 x 40 + 80 = 160.
        assertEquals(160, client());
        // The shield takes all 100 damage: 160 - 100 = 60, and health stays at 20.
        player.hurt(player.damageSources().generic(), 100);
        assertEquals(20, player.getHealth());
        assertEquals(60, client());
        TestHost.tick(SERVER, 10);
        // The 60 left absorbs 60 of the 65, and the 5 over comes off health: 20 - 5 = 15.
        player.hurt(player.damageSources().generic(), 65);
        assertEquals(15, player.getHealth());
        assertEquals(0, client());
        // min(40 of the Ultimium modules, 30 of the augment) ticks after the last hit, then 20.8/s = 1.04 per tick
        TestHost.tick(SERVER, 29);
        assertEquals(0, client());
        TestHost.tick(SERVER, 1);
        assertEquals(1.04, client(), 1e-9);
        TestHost.tick(SERVER, 1);
        assertEquals(2.08, client(), 1e-9);
        TestHost.tick(SERVER, 200);
        assertEquals(160, client());
        // Without the modules, capacity drops to the augment's 80, and the full shield is cut down
        // to it.
        player.getInventory().items.set(5, ItemStack.EMPTY);
        TestHost.tick(SERVER, 1);
        assertEquals(80, client());

        // The bare player has no shield source, so the hit reaches health and the synced value,
        // now this player's, is 0.
        ServerPlayer bare = login("ShieldBare", 20, p -> {});
        bare.hurt(bare.damageSources().generic(), 5);
        assertEquals(15, bare.getHealth());
        assertEquals(0, client());
    }

    @Test
    void syncedValueReachesTheHudWhichHoldsTheLostPartWhiteFor400ms() throws InterruptedException {
        // Exilium (80) before Transcendentium (20), Ultimium augment (40): the highest tier present, a module, picks the theme
        ServerPlayer player = login("ShieldHud", 40, p -> {
            p.getInventory().items.set(0, new ItemStack(ModItems.EXILIUM_SHIELD_MODULE.get()));
            p.getInventory().items.set(1, new ItemStack(ModItems.TRANSCENDENTIUM_SHIELD_MODULE.get()));
            wear(p, ModItems.ULTIMIUM_HELMET::get, ModAugments.ULTIMIUM_SHIELD);
        });
        // 80 + 20 + 40 = 140.
        assertEquals(140, client());
        GuiGraphics full = Client.renderHud(120, 40, 4);
        // The HUD image is drawn at scale 4, and the bar starts at gui x 10, 20 above the bottom.
        int x = 10, y = full.guiHeight() - 20;
        // Exilium theme: highlight row, main fill, shadow row; 81 px bar
        assertEquals(0xFFF72585, pixel(full, x + 44, y));
        assertEquals(0xFFB5179E, pixel(full, x + 44, y + 2));
        assertEquals(0xFF380038, pixel(full, x + 44, y + 5));
        assertEquals(0xFFB5179E, pixel(full, x + 80, y + 2));
        // Columns 0 to 80 make up the 81 px bar; column 81 is background.
        assertEquals(0xFF121820, pixel(full, x + 81, y + 2));

        player.hurt(player.damageSources().generic(), 100);
        assertEquals(40, client());
        GuiGraphics hit = Client.renderHud(120, 40, 4);
        // 40/140 of 81 px coloured, the rest held white
        assertEquals(0xFFF72585, pixel(hit, x + 22, y));
        assertTrue(white(pixel(hit, x + 23, y)));
        assertTrue(white(pixel(Client.renderHud(120, 40, 4), x + 80, y + 2)));
        // The 40/140 label, in the text colour, is drawn at 6/9 of the font width at scale 4,
        // checked to within 8 image pixels.
        assertEquals(Minecraft.getInstance().font.width("40/140") * 6 / 9 * 4, inkWidth(hit, 0xFFE056FD), 8);

        // Sleeping past the 400 ms hold lets the white part start draining on the next render.
        Thread.sleep(450);
        GuiGraphics drained = Client.renderHud(120, 40, 4);
        // one 10 % step toward 40: 130/140 of 81 px
        assertTrue(white(pixel(drained, x + 74, y + 2)));
        assertEquals(0xFF080D14, pixel(drained, x + 75, y + 2));
    }

    @Test
    void cooldownComesFromTheHighestTierAndAugmentsOnlyShortenIt_capacityAddsUpEveryStack() {
        // 3 x 20 + offhand 80 + worn Unitium augment 160; the augmented helmet carried in the inventory adds nothing
        ServerPlayer sum = login("ShieldSum", 60, p -> {
            p.getInventory().items.set(0, new ItemStack(ModItems.TRANSCENDENTIUM_SHIELD_MODULE.get(), 3));
            p.getInventory().offhand.set(0, new ItemStack(ModItems.EXILIUM_SHIELD_MODULE.get()));
            wear(p, ModItems.UNITIUM_HELMET::get, ModAugments.UNITIUM_SHIELD);
            ItemStack spare = new ItemStack(ModItems.EXILIUM_HELMET.get());
            AugmentUtils.setAugment(spare, ModAugments.EXILIUM_SHIELD, 0);
            p.getInventory().items.set(1, spare);
        });
        assertEquals(300, client());
        assertEquals(20, ticksUntilRecharge(sum));

        // Ultimium 40, Absurdium 10, Transcendentium 60 in that order; a Transcendentium augment (60) does not lengthen it
        ServerPlayer order = login("ShieldOrder", 80, p -> {
            p.getInventory().items.set(0, new ItemStack(ModItems.ULTIMIUM_SHIELD_MODULE.get()));
            p.getInventory().items.set(1, new ItemStack(ModItems.ABSURDIUM_SHIELD_MODULE.get()));
            p.getInventory().items.set(2, new ItemStack(ModItems.TRANSCENDENTIUM_SHIELD_MODULE.get()));
            wear(p, ModItems.TRANSCENDENTIUM_HELMET::get, ModAugments.TRANSCENDENTIUM_SHIELD);
        });
        assertEquals(400, client());
        // The result is the Absurdium module's 10, so the slot order does not pick the cooldown
        // and the Transcendentium augment's 60 does not raise it.
        assertEquals(10, ticksUntilRecharge(order));

        ServerPlayer offhand = login("ShieldOffhand", 100, p -> {
            p.getInventory().items.set(0, new ItemStack(ModItems.TRANSCENDENTIUM_SHIELD_MODULE.get()));
            p.getInventory().offhand.set(0, new ItemStack(ModItems.UNITIUM_SHIELD_MODULE.get()));
        });
        // A Transcendentium module alone gives 60, so the 20 here comes from the offhand Unitium
        // module.
        assertEquals(20, ticksUntilRecharge(offhand));

        // no module: the 60-tick default, shortened by the Ultimium augment to 40
        ServerPlayer augmentOnly = login("ShieldAugmentOnly", 120, p -> wear(p, ModItems.ULTIMIUM_HELMET::get, ModAugments.ULTIMIUM_SHIELD));
        assertEquals(40, client());
        assertEquals(40, ticksUntilRecharge(augmentOnly));
    }

    private static int ticksUntilRecharge(ServerPlayer player) {
        // A 1-point hit restarts the cooldown. The result is the first tick on which the synced
        // value rises above the post-hit value, or -1 if that does not happen within 100 ticks.
        player.hurt(player.damageSources().generic(), 1);
        double hit = client();
        for (int t = 1; t <= 100; t++) {
            SERVER.tick();
            if (client() > hit) return t;
        }
        return -1;
    }

    /**
     * Each gui pixel is a 4 by 4 block of the image; the +1 samples inside that block, away from
     * its edges.
     */
    private static int pixel(GuiGraphics g, int guiX, int guiY) { return g.getImage().getRGB(guiX * 4 + 1, guiY * 4 + 1); }

    /**
     * White means blue, green and red are each above 0xD0, which leaves room for blending.
     */
    private static boolean white(int argb) { return (argb & 0xFF) > 0xD0 && (argb >> 8 & 0xFF) > 0xD0 && (argb >> 16 & 0xFF) > 0xD0; }

    /** Width in image pixels between the leftmost and rightmost pixel of the exact colour. */
    private static int inkWidth(GuiGraphics g, int argb) {
        BufferedImage image = g.getImage();
        int min = Integer.MAX_VALUE, max = -1;
        // Scans every pixel and keeps the smallest and the largest column of an exact match.
        for (int i = 0; i < image.getWidth(); i++)
            for (int j = 0; j < image.getHeight(); j++)
                if (image.getRGB(i, j) == argb) { min = Math.min(min, i); max = Math.max(max, i); }
        return max - min + 1;
    }
}
