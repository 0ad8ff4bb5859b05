/*
 * Draws a shield gauge near the bottom-left of the screen each time the vanilla health layer is
 * about to render. onRenderGuiLayer adds up the maximum shield from shield module items in the
 * main inventory and offhand, and from ShieldAugments on worn armor. It picks a color theme from
 * the highest tier it finds and passes everything to renderShieldGauge. The public statics
 * clientCurrentShield and clientMaxShield override the computed values when they are set.
 * markDamageReceived stamps a time that holds a trailing white bar in place before it eases down.
 * All of this state is static and persists between frames.
 */
package com.example.mysticalevenmoretier.client;

import com.blakebr0.mysticalagriculture.api.tinkering.Augment;
import com.blakebr0.mysticalagriculture.api.util.AugmentUtils;
import com.example.mysticalevenmoretier.augment.ShieldAugment;
import com.example.mysticalevenmoretier.item.ModItems;
import com.example.mysticalevenmoretier.item.ShieldModuleItem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

@EventBusSubscriber(modid = "mysticalevenmoretier", value = Dist.CLIENT)
public class ShieldOverlayHandler {
    
    /**
     * -1 means no current value is known yet; in that case the gauge draws as full.
     */
    public static double clientCurrentShield = -1;
    /**
     * 0 means the locally summed maximum is used; any positive value replaces it.
     */
    public static double clientMaxShield = 0;
    /**
     * Value shown by the trailing white bar. -1 is a reset marker, so the next frame snaps it
     * straight to the current shield.
     */
    private static float displayedWhiteShield = -1;
    /**
     * Starts at 0, so the 400 ms hold has already passed before any damage is recorded.
     */
    private static long lastDamageTime = 0;
    private static final long WHITE_GAUGE_DELAY_MS = 400;

    /**
     * The tier switch below picks one theme per index 0 to 6. Any other index, including -1 when
     * no tier is found, falls back to DEFAULT_THEME.
     */
    private static final ShieldTheme TRANSCENDENTIUM_THEME = new ShieldTheme(0xFF005B5B, 0xFF00A896, 0xFF6FFFE9, 0xFF003838, 0xFF00F5D4);
    private static final ShieldTheme ULTIMIUM_THEME = new ShieldTheme(0xFF7A0032, 0xFFE60067, 0xFFFF66A8, 0xFF4A001F, 0xFFFF3385);
    private static final ShieldTheme EXILIUM_THEME = new ShieldTheme(0xFF5B005B, 0xFFB5179E, 0xFFF72585, 0xFF380038, 0xFFE056FD);
    private static final ShieldTheme UNITIUM_THEME = new ShieldTheme(0xFF7A6800, 0xFFFFD000, 0xFFFFEA75, 0xFF4A3F00, 0xFFFFE100);
    private static final ShieldTheme ABSURDIUM_THEME = new ShieldTheme(0xFF004080, 0xFF0080FF, 0xFF80C0FF, 0xFF00264D, 0xFF3399FF);
    private static final ShieldTheme SINGULARITIUM_THEME = new ShieldTheme(0xFF1F2421, 0xFF3D405B, 0xFF6C757D, 0xFF111312, 0xFF9E9E9E);
    private static final ShieldTheme MYSTICALIUM_THEME = new ShieldTheme(0xFF8D99AE, 0xFFD8E2DC, 0xFFFFFFFF, 0xFF6C757D, 0xFFF8F9FA);
    private static final ShieldTheme DEFAULT_THEME = new ShieldTheme(0xFF0055B3, 0xFF00A2E8, 0xFF80E5FF, 0xFF003366, 0xFF00BFFF);

    /**
     * Colors in the order used by renderShieldGauge: outer fill, inner fill, top line, bottom
     * line, and text.
     */
    private record ShieldTheme(int baseColor, int mainColor, int highlightColor, int shadowColor, int textColor) {}

    @SubscribeEvent
    public static void onRenderGuiLayer(RenderGuiLayerEvent.Pre event) {
        // This handler reacts to no other layer. It does not cancel the event, so the hearts still
        // render after the gauge.
        if (!event.getName().equals(VanillaGuiLayers.PLAYER_HEALTH)) return;

        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        // No gauge is drawn when the HUD is hidden, when there is no player, or in spectator or
        // creative mode.
        if (mc.options.hideGui || player == null || player.isSpectator() || player.isCreative()) return;

        // Расчет щита
        double max = 0.0;
        // Order gives the theme index, from the lowest tier at index 0 (case 0 in the theme
        // switch) up. The tier variable keeps the largest index found, which is the highest tier
        // present.
        List<Item> priority = List.of(
            ModItems.TRANSCENDENTIUM_SHIELD_MODULE.get(), ModItems.ULTIMIUM_SHIELD_MODULE.get(), 
            ModItems.EXILIUM_SHIELD_MODULE.get(), ModItems.UNITIUM_SHIELD_MODULE.get(),
            ModItems.ABSURDIUM_SHIELD_MODULE.get(), ModItems.SINGULARITIUM_SHIELD_MODULE.get(), 
            ModItems.MYSTICALIUM_SHIELD_MODULE.get()
        );
        // -1 means no tier has been found yet, which leads to DEFAULT_THEME.
        int tier = -1;

        for (ItemStack s : player.getInventory().items) {
            if (!s.isEmpty() && s.getItem() instanceof ShieldModuleItem m) {
                max += m.getMaxShield() * s.getCount(); // Умножаем на количество
                // indexOf returns -1 for a module item missing from the list, so that item never
                // raises the tier. For example, a stack of 3 modules that each give 10 adds 30 to
                // max.
                int pIdx = priority.indexOf(s.getItem());
                if (pIdx > tier) tier = pIdx;
            }
        }
        // The offhand is scanned the same way. Armor is counted only through its augments below.
        for (ItemStack s : player.getInventory().offhand) {
            if (!s.isEmpty() && s.getItem() instanceof ShieldModuleItem m) {
                max += m.getMaxShield() * s.getCount(); // Умножаем на количество
                int pIdx = priority.indexOf(s.getItem());
                if (pIdx > tier) tier = pIdx;
            }
        }
        
        // Проверка аугментов
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Only the humanoid armor slots are checked, so held items contribute nothing here.
            if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR) {
                ItemStack s = player.getItemBySlot(slot);
                if (!s.isEmpty()) {
                    for (Augment augment : AugmentUtils.getAugments(s)) {
                        if (augment instanceof ShieldAugment sa) {
                            max += sa.getMaxShield();
                            // Augment tiers start at 1, so subtracting 1 puts them on the same
                            // scale as the list above. A tier 1 augment becomes index 0 and uses
                            // the first theme.
                            int tierIndex = sa.getTier() - 1;
                            if (tierIndex > tier) tier = tierIndex;
                        }
                    }
                }
            }
        }

        // A positive clientMaxShield replaces the summed capacity. The tier found by the scan
        // still chooses the theme.
        if (clientMaxShield > 0) max = clientMaxShield;
        // With no capacity, nothing is drawn and the white bar is reset, so it reappears already
        // matching the current value.
        if (max <= 0) { displayedWhiteShield = -1; return; }

        ShieldTheme theme = switch (tier) {
            case 0 -> TRANSCENDENTIUM_THEME;
            case 1 -> ULTIMIUM_THEME;
            case 2 -> EXILIUM_THEME;
            case 3 -> UNITIUM_THEME;
            case 4 -> ABSURDIUM_THEME;
            case 5 -> SINGULARITIUM_THEME;
            case 6 -> MYSTICALIUM_THEME;
            default -> DEFAULT_THEME;
        };

        // Until a current value arrives, the gauge shows full.
        double current = (clientCurrentShield >= 0) ? clientCurrentShield : max;
        long now = System.currentTimeMillis();

        // Логика плавности (белая полоска)
        float targetValue = (float) Math.max(0, current);
        // If the white bar is below the target, it jumps up to it at once. If it is above, it
        // waits until 400 ms have passed since the last damage, then closes 10% of the gap each
        // frame. For example, from 20 toward a target of 10 it goes 19, then 18.1, and so on. The
        // speed therefore depends on frame rate.
        if (displayedWhiteShield < 0) displayedWhiteShield = targetValue;
        if (displayedWhiteShield < targetValue) displayedWhiteShield = targetValue; 
        else if (displayedWhiteShield > targetValue && (now - lastDamageTime > WHITE_GAUGE_DELAY_MS)) {
            displayedWhiteShield = Mth.lerp(0.1f, displayedWhiteShield, targetValue);
        }
        // Snapping within 0.01 stops the lerp from creeping toward the target forever.
        if (Math.abs(displayedWhiteShield - targetValue) <= 0.01f) displayedWhiteShield = targetValue;

        GuiGraphics g = event.getGuiGraphics();
        
        // Позиция: в левом нижнем углу экрана
        int x = 10; 
        // The gauge's top edge sits 20 px above the screen bottom, leaving 14 px below the 6 px
        // bar.
        int y = g.guiHeight() - 20; 
        
        renderShieldGauge(g, mc, x, y, current, max, theme);
    }

    private static void renderShieldGauge(GuiGraphics g, Minecraft mc, int x, int y, double shield, double max, ShieldTheme theme) {
        // An 81 by 6 px bar.
        int w = 81; int h = 6;
        
        // Background
        g.fill(x-1, y-1, x+w+1, y+h+1, 0xFF121820);
        // A 1 px border is filled first, then the dark inner track covers all but its edge.
        g.fill(x, y, x+w, y+h, 0xFF080D14);

        // 1. Белая полоска (отставание) - под основной шкалой
        double whiteRatio = Math.max(0, Math.min(1, displayedWhiteShield / max));
        // The width is truncated to whole pixels. For example, 15 of 20 gives 0.75 × 81 = 60.75,
        // which draws as 60 px.
        int wW = (int)(w * whiteRatio);
        if (wW > 0) {
            // Полупрозрачный белый
            g.fill(x, y, x + wW, y + h, 0xEAECEFFF);
            // Яркая верхняя граница для читаемости
            g.fill(x, y, x + wW, y + 1, 0xFFFFFFFF);
        }

        // 2. Основная шкала
        double ratio = Math.max(0, Math.min(1, shield / max));
        int fW = (int)(w * ratio);

        // The main bar is drawn after the white one, so white shows only where it extends past the
        // current shield.
        if (fW > 0) {
            // основной цвет
            g.fill(x, y, x + fW, y + h, theme.baseColor());
            // основная заливка внутри
            g.fill(x, y + 1, x + fW, y + h - 1, theme.mainColor());
            // светлая линия сверху
            g.fill(x, y, x + fW, y + 1, theme.highlightColor());
            // тень снизу
            g.fill(x, y + h - 1, x + fW, y + h, theme.shadowColor());
        }

        // Тонкие сегментные риски для ощущения шкалы
        for (int i = 1; i < 10; i++) {
            // Nine tick marks sit at tenths of the width, using integer division; for i=1 the mark
            // is 81/10 = 8 px in.
            int sx = x + (w * i / 10);
            g.fill(sx, y, sx + 1, y + 1, 0x33FFFFFF);
        }

        // Both numbers are truncated, so 12.7 of 30.0 reads "12/30".
        String sText = (int)shield + "/" + (int)max;
        // Рендерим текст уменьшенным под высоту шкалы
        float scale = h / 9f;
        PoseStack pose = g.pose();
        pose.pushPose();
        
        // Корректируем позицию, так как scale трансформирует координаты
        float tx = (x + 2);
        float ty = (y + 1);
        
        pose.scale(scale, scale, 1.0f);
        // The pose scale multiplies drawn coordinates, so the position is divided by the scale
        // first. For example, 12 / 0.667 = 18 maps back to 12. The push and pop keep the scale
        // from affecting later HUD drawing.
        g.drawString(mc.font, sText, (int) (tx / scale), (int) (ty / scale), theme.textColor(), true);
        pose.popPose();
    }

    /**
     * Restarts the 400 ms hold before the white bar begins to shrink.
     */
    public static void markDamageReceived() { lastDamageTime = System.currentTimeMillis(); }
}
