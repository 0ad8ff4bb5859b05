/*
 * Builds an unbreakable shovel base that mines shovel-tagged blocks at one configured speed. It
 * adds a mystic hit, a flat plus a percent bonus, whenever a player strikes a living entity on the
 * server side. Construction turns the raw numbers into a tier, a tool component and main-hand
 * attribute modifiers in one pass, then stores the numbers for the getters and the attack hook.
 * Augments are read from the stack only when the tooltip is drawn. The slot count, allowed types
 * and tier are fixed constants reported to the tinkering system.
 */
package com.example.mysticalevenmoretier.item;

import com.blakebr0.mysticalagriculture.api.tinkering.Augment;
import com.blakebr0.mysticalagriculture.api.tinkering.AugmentType;
import com.blakebr0.mysticalagriculture.api.tinkering.ITinkerable;
import com.blakebr0.mysticalagriculture.api.util.AugmentUtils;
import com.example.mysticalevenmoretier.MysticDamageHandler;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Unbreakable;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Mystic Shovel Item 基礎類 - 帶 Mystic 傷害機制 + Tinker 系統整合
 *
 * 特殊傷害 (Mystic Damage):
 * - Mystic Damage：定值傷害加成 (+X)
 * - Mystic Percent Damage：百分比傷害加成 (X%)
 *
 * 工具屬性：
 * - 不可破壞
 * - 挖掘速度透過 customMiningSpeed 直接控制
 * - 支援正確掉落判斷
 *
 * Tinker 系統：
 * - 2 個 Augment 槽位
 * - 工具類型：WEAPON + SHOVEL
 * - 等級：5
 */
public abstract class MysticShovelItem extends ShovelItem implements ITinkerable {
    /**
     * Weapon and shovel augments are the only kinds accepted, and one set object is shared by all
     * instances.
     */
    private static final EnumSet<AugmentType> AUGMENT_TYPES = EnumSet.of(AugmentType.WEAPON, AugmentType.SHOVEL);
    private static final int AUGMENT_SLOTS = 2;
    private static final int TINKERABLE_TIER = 5;

    /**
     * Both values are passed unchanged to MysticDamageHandler on every server-side hit; they are
     * not attribute modifiers and do not show among the item's attributes.
     */
    protected final float mysticDamage;
    protected final float mysticPercentDamage;

    // 數值型屬性 (可調整)
    protected final double attackDamage;         // 攻擊傷害
    protected final double attackSpeed;          // 攻擊速度
    protected final double entityReachBonus;     // 實體交互距離加成 (0 = 不加)
    protected final float customMiningSpeed; // 自訂挖掘速度

    /**
     * 建構 MysticShovelItem
     *
     * @param properties 物品屬性
     * @param mysticDamage 奧秘傷害值
     * @param mysticPercentDamage 奧秘百分比傷害
     * @param attackDamage 攻擊傷害
     * @param attackSpeed 攻擊速度
     * @param entityReachBonus 實體交互距離加成
     * @param customMiningSpeed 挖掘速度
     */
    protected MysticShovelItem(Properties properties, float mysticDamage, float mysticPercentDamage,
                                double attackDamage, double attackSpeed, double entityReachBonus,
                                float customMiningSpeed) {
        // super must be the first statement, so the components are computed from the parameters
        // rather than from the fields assigned afterwards.
        super(createCustomTier(customMiningSpeed),
                properties
                        .component(DataComponents.UNBREAKABLE, new Unbreakable(true))
                        .component(DataComponents.TOOL, createShovelToolProperties(customMiningSpeed))
                        .attributes(createShovelAttributes(attackDamage, attackSpeed, entityReachBonus)));
        this.mysticDamage = mysticDamage;
        this.mysticPercentDamage = mysticPercentDamage;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
        this.entityReachBonus = entityReachBonus;
        this.customMiningSpeed = customMiningSpeed;
    }

    /**
     * Shovel blocks share one speed and blocks in the netherite-incorrect tag drop nothing; 1.0 is
     * the fallback and each block broken costs 1 durability, which the unbreakable flag ignores.
     */
    protected static Tool createShovelToolProperties(float miningSpeed) {
        return new Tool(
                List.of(
                        Tool.Rule.overrideSpeed(BlockTags.MINEABLE_WITH_SHOVEL, miningSpeed),
                        Tool.Rule.deniesDrops(BlockTags.INCORRECT_FOR_NETHERITE_TOOL)
                ),
                1.0f,
                1
        );
    }

    /**
     * All three modifiers are main-hand ADD_VALUE entries, so holding the shovel in the off hand
     * gives none of them.
     */
    private static ItemAttributeModifiers createShovelAttributes(double attackDamage, double attackSpeed, double entityReachBonus) {
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        builder.add(
                Attributes.ATTACK_DAMAGE,
                new AttributeModifier(BASE_ATTACK_DAMAGE_ID, attackDamage, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
        // attackSpeed is the wanted final value: against the 4.0 player base, an input of 1.0
        // becomes a -3.0 modifier.
        builder.add(
                Attributes.ATTACK_SPEED,
                new AttributeModifier(BASE_ATTACK_SPEED_ID, attackSpeed - 4.0, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
        // No reach modifier is added when the bonus is exactly 0.0; the suffixed id keeps it from
        // sharing a key with the damage modifier.
        if (entityReachBonus != 0.0) {
            builder.add(
                    Attributes.ENTITY_INTERACTION_RANGE,
                    new AttributeModifier(
                            BASE_ATTACK_DAMAGE_ID.withSuffix(".entity_reach"),
                            entityReachBonus,
                            AttributeModifier.Operation.ADD_VALUE
                    ),
                    EquipmentSlotGroup.MAINHAND
            );
        }
        return builder.build();
    }

    /**
     * Zero uses and an empty repair ingredient suit the unbreakable stack; enchantability 30 sets
     * how well it takes enchantments.
     */
    private static Tier createCustomTier(float speed) {
        return new Tier() {
            @Override public int getUses() { return 0; }
            @Override public float getSpeed() { return speed; }
            @Override public float getAttackDamageBonus() { return 0.0f; }
            @Override public TagKey<Block> getIncorrectBlocksForDrops() { return BlockTags.INCORRECT_FOR_NETHERITE_TOOL; }
            @Override public int getEnchantmentValue() { return 30; }
            @Override public Ingredient getRepairIngredient() { return Ingredient.EMPTY; }
        };
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The parent's lines come first, so the augment and mystic lines always follow any vanilla
        // text.
        super.appendHoverText(stack, context, tooltip, flag);

        // ✦ Augment 槽位標籤
        tooltip.add(Component.translatable("item.mysticalevenmoretier.augment_label")
            .withStyle(ChatFormatting.GRAY));

        // ✦ 顯示當前 Augment 附加
        List<Augment> augments = AugmentUtils.getAugments(stack);
        // The loop runs over the fixed slot count, not over the list, so an empty augment list
        // still yields two placeholder lines.
        for (int i = 0; i < AUGMENT_SLOTS; i++) {
            Component augmentName = i < augments.size()
                    ? augments.get(i).getDisplayName()
                    : Component.translatable("item.mysticalevenmoretier.augment_empty");
            tooltip.add(Component.literal("- ").withStyle(ChatFormatting.GRAY).append(augmentName));
        }

        tooltip.add(Component.translatable("item.mysticalevenmoretier.mystic_damage")
            .withStyle(ChatFormatting.GRAY));
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        // The extra hit is skipped on the client so that it is applied once, by the server;
        // returning false keeps the regular attack going after it.
        if (!player.level().isClientSide() && entity instanceof LivingEntity target) {
            MysticDamageHandler.apply(target, player, mysticDamage, mysticPercentDamage);
            return false;
        }
        return super.onLeftClickEntity(stack, player, entity);
    }

    @Override public int getAugmentSlots() { return AUGMENT_SLOTS; }
    @Override public EnumSet<AugmentType> getAugmentTypes() { return AUGMENT_TYPES; }
    @Override public int getTinkerableTier() { return TINKERABLE_TIER; }
    /**
     * Drops are allowed for any shovel-mineable block regardless of tier, and denied for
     * everything else.
     */
    @Override public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.is(BlockTags.MINEABLE_WITH_SHOVEL);
    }
    /**
     * Shovel-tagged blocks use customMiningSpeed; every other block uses 1.0.
     */
    @Override public float getDestroySpeed(ItemStack stack, BlockState state) {
        return state.is(BlockTags.MINEABLE_WITH_SHOVEL) ? customMiningSpeed : 1.0f;
    }

    /**
     * Getters return the raw constructor inputs, not the totals seen on the equipped player.
     */
    public float getMysticDamage() { return mysticDamage; }
    public float getMysticPercentDamage() { return mysticPercentDamage; }
    public double getAttackDamage() { return attackDamage; }
    public double getAttackSpeed() { return attackSpeed; }
    public double getEntityReachBonus() { return entityReachBonus; }
    public float getCustomMiningSpeed() { return customMiningSpeed; }
}
