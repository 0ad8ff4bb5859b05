/*
 * Defines a module item that carries a maximum shield amount, a recharge rate per second and an
 * optional augment. It exposes them through getters, a two-line tooltip and the IAugmentProvider
 * hook from the tinkering API.
 */
package com.example.mysticalevenmoretier.item;

import com.blakebr0.mysticalagriculture.api.tinkering.Augment;
import com.blakebr0.mysticalagriculture.api.tinkering.IAugmentProvider;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * 🔧 盾牌模組物品 (Shield Module Item)
 *
 * 提供護盾屬性的模組
 *
 * 功能：
 * - 提供最大護盾加成
 * - 提供護盾充能速度加成
 * - 提供特殊能力 Augment（可選）
 */
public class ShieldModuleItem extends Item implements IAugmentProvider {

    private final double maxShield;
    private final double rechargeRate; // 每秒充能點數
    /**
     * The supplier is called on every getAugment call rather than once here, so the augment is
     * fetched when needed; a null supplier means the module grants no augment.
     */
    private final Supplier<? extends Augment> augmentSupplier; // 可為 null（無 Augment）

    public ShieldModuleItem(double maxShield, double rechargeRate, Supplier<? extends Augment> augmentSupplier, Properties properties) {
        super(properties);
        this.maxShield = maxShield;
        this.rechargeRate = rechargeRate;
        this.augmentSupplier = augmentSupplier;
    }

    /**
     * 取得最大護盾加成
     */
    public double getMaxShield() {
        return maxShield;
    }

    /**
     * 取得充能速度 (每秒)
     */
    public double getRechargeRate() {
        return rechargeRate;
    }

    /**
     * 實作 IAugmentProvider 介面
     */
    @Override
    public Augment getAugment() {
        // Returns null for a module built without a supplier, so callers must handle a missing
        // augment.
        return augmentSupplier != null ? augmentSupplier.get() : null;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Vanilla lines come first, then the shield amount, which is cast to int so that 12.7
        // shows as +12.
        super.appendHoverText(stack, context, tooltip, flag);

        // 顯示屬性
        tooltip.add(Component.translatable("tooltip.mysticalevenmoretier.max_shield_prefix")
            .withStyle(ChatFormatting.GRAY)
            .append(Component.literal("+" + (int)maxShield).withStyle(ChatFormatting.AQUA)));

        // rechargeRate prints in Java's double form, so 2.0 shows as +2.0/s and 0.25 as +0.25/s.
        tooltip.add(Component.translatable("tooltip.mysticalevenmoretier.recharge_rate_prefix")
            .withStyle(ChatFormatting.GRAY)
            .append(Component.literal("+" + rechargeRate + "/s").withStyle(ChatFormatting.AQUA)));
    }
}
