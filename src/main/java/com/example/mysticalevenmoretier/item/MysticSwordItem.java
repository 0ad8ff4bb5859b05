/*
 * Provides an unbreakable sword base that adds a mystic hit, a flat plus a percent bonus, to melee
 * strikes on the server side. When a strike qualifies as a sweep, the hit spreads to nearby living
 * entities. The constructor adds the unbreakable flag and main-hand attribute modifiers to the
 * properties, builds a tier from the mining speed, and stores the raw numbers for the getters and
 * the attack hook. isCorrectToolForDrops and getDestroySpeed answer block checks through the
 * sword-efficient tag. The tooltip lists two augment slots read from the stack.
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
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Unbreakable;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Mystic Sword 基礎類 - 帶 Mystic 傷害機制 + Tinker 系統整合
 *
 * 特殊傷害 (Mystic Damage):
 * - Mystic Damage：定值傷害加成 (+X)
 * - Mystic Percent Damage：百分比傷害加成 (X%)
 *
 * 工具屬性：
 * - 不可破壞
 * - 使用 SWORD_EFFICIENT 規則，挖掘速度透過 customMiningSpeed 控制
 *
 * Tinker 系統：
 * - 2 個 Augment 槽位
 * - 工具類型：WEAPON + SWORD
 * - 等級：5
 * - 橫掃攻擊時對範圍內敵人觸發 Mystic 傷害
 */
public abstract class MysticSwordItem extends SwordItem implements ITinkerable {
    /**
     * Fixed to weapon and sword augments and shared across all instances.
     */
    private static final EnumSet<AugmentType> AUGMENT_TYPES = EnumSet.of(AugmentType.WEAPON, AugmentType.SWORD);
    private static final int AUGMENT_SLOTS = 2;
    private static final int TINKERABLE_TIER = 5;

    // 特殊傷害屬性
    protected final float mysticDamage;          // 奧秘固定傷害
    protected final float mysticPercentDamage;   // 奧秘百分比傷害

    // 數值型屬性 (可調整)
    protected final double attackDamage;         // 攻擊傷害
    protected final double attackSpeed;          // 攻擊速度
    protected final double entityReachBonus;     // 實體交互距離加成 (0 = 不加)

    protected final float customMiningSpeed; // 自訂挖掘速度

    /**
     * 建構 MysticSwordItem
     *
     * @param properties 物品屬性
     * @param mysticDamage 奧秘傷害值
     * @param mysticPercentDamage 奧秘百分比傷害
     * @param attackDamage 攻擊傷害
     * @param attackSpeed 攻擊速度
     * @param entityReachBonus 實體交互距離加成
     * @param customMiningSpeed 挖掘速度
     */
    protected MysticSwordItem(Properties properties, float mysticDamage, float mysticPercentDamage,
                             double attackDamage, double attackSpeed, double entityReachBonus,
                              float customMiningSpeed) {
        // The tier carries the mining speed into SwordItem, while the drop and speed checks below
        // are answered directly from the sword-efficient tag.
        super(createCustomTier(customMiningSpeed),
                properties
                        .component(DataComponents.UNBREAKABLE, new Unbreakable(true))
                        .attributes(createSwordAttributes(attackDamage, attackSpeed, entityReachBonus)));
        this.mysticDamage = mysticDamage;
        this.mysticPercentDamage = mysticPercentDamage;
        this.attackDamage = attackDamage;
        this.attackSpeed = attackSpeed;
        this.entityReachBonus = entityReachBonus;
        this.customMiningSpeed = customMiningSpeed;
    }

    /**
     * Damage is added to the player's 1.0 base and speed is offset from the 4.0 base, so
     * attackDamage 7.0 with attackSpeed 1.6 yields 8 damage at 1.6 speed.
     */
    private static ItemAttributeModifiers createSwordAttributes(double attackDamage, double attackSpeed, double entityReachBonus) {
        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();
        builder.add(
                Attributes.ATTACK_DAMAGE,
                new AttributeModifier(BASE_ATTACK_DAMAGE_ID, attackDamage, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
        builder.add(
                Attributes.ATTACK_SPEED,
                new AttributeModifier(BASE_ATTACK_SPEED_ID, attackSpeed - 4.0, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
        // Reach is changed only when the bonus is nonzero; a bonus of 1.5 takes entity reach from
        // the player's 3.0 base to 4.5.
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
     * Zero uses, enchantability 30 and no repair ingredient; each instance gets its own tier
     * object holding the captured speed.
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
        super.appendHoverText(stack, context, tooltip, flag);

        // ✦ Augment 槽位標籤
        tooltip.add(Component.translatable("item.mysticalevenmoretier.augment_label")
            .withStyle(ChatFormatting.GRAY));

        // ✦ 顯示當前 Augment 附加
        List<Augment> augments = AugmentUtils.getAugments(stack);
        // Slot lines come from the fixed count, so a missing augment shows the empty key and any
        // augment past the second is skipped.
        for (int i = 0; i < AUGMENT_SLOTS; i++) {
            Component augmentName = i < augments.size()
                    ? augments.get(i).getDisplayName()
                    : Component.translatable("item.mysticalevenmoretier.augment_empty");
            tooltip.add(Component.literal("- ").withStyle(ChatFormatting.GRAY).append(augmentName));
        }

        tooltip.add(Component.translatable("item.mysticalevenmoretier.mystic_damage")
            .withStyle(ChatFormatting.GRAY));
    }

    /**
     * 寶劍橫掃 (AOE) 攻擊時，對範圍內所有敵人觸發 Mystic 傷害；
     * 否則僅對主目標觸發
     */
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        if (!player.level().isClientSide() && entity instanceof LivingEntity target) {
            // 计算是否为扫荡/范围攻击 (AOE)
            boolean isFullCharge = player.getAttackStrengthScale(0.5f) > 0.95f;
            // Sweeping needs a full swing, no sprinting, feet on the ground, and a distance walked
            // this tick smaller than the player's speed; a sprinting hit never sweeps.
            boolean isSweepAttack = isFullCharge && !player.isSprinting() && player.onGround()
                    && player.walkDist - player.walkDistO < player.getSpeed();

            if (isSweepAttack) {
                // 如果是 AOE 攻击，范围内所有敌人都触发 Mystic 伤害
                AABB sweepBox = target.getBoundingBox().inflate(1.0, 0.25, 1.0);
                // Excludes the attacker, dead entities and the attacker's allies; any other living
                // entity in the box, hostile or not, is collected.
                List<LivingEntity> areaTargets = player.level().getEntitiesOfClass(
                        LivingEntity.class,
                        sweepBox,
                        e -> e != player && e.isAlive() && !player.isAlliedTo(e)
                );

                // Each collected entity, including the main target when it passes the filter, gets
                // one mystic hit with the same flat and percent values.
                for (LivingEntity areaTarget : areaTargets) {
                    MysticDamageHandler.apply(areaTarget, player, mysticDamage, mysticPercentDamage);
                }
            } else {
                // 单体攻击
                MysticDamageHandler.apply(target, player, mysticDamage, mysticPercentDamage);
            }
            // Returning false lets the normal attack run after the mystic hits.
            return false;
        }
        return super.onLeftClickEntity(stack, player, entity);
    }

    // ===== ITinkerable 實作 =====

    @Override public int getAugmentSlots() { return AUGMENT_SLOTS; }
    @Override public EnumSet<AugmentType> getAugmentTypes() { return AUGMENT_TYPES; }
    @Override public int getTinkerableTier() { return TINKERABLE_TIER; }
    /**
     * Drops are allowed for sword-efficient blocks regardless of tier; all other blocks report
     * false.
     */
    @Override public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.is(BlockTags.SWORD_EFFICIENT);
    }
    /**
     * Sword-efficient blocks break at customMiningSpeed, and all others at 1.0.
     */
    @Override public float getDestroySpeed(ItemStack stack, BlockState state) {
        return state.is(BlockTags.SWORD_EFFICIENT) ? customMiningSpeed : 1.0f;
    }

    // ===== Getter 方法 =====

    public float getMysticDamage() { return mysticDamage; }
    /**
     * Getters echo the construction inputs; the values actually applied to a player live in the
     * attribute modifiers.
     */
    public float getMysticPercentDamage() { return mysticPercentDamage; }
    public double getAttackDamage() { return attackDamage; }
    public double getAttackSpeed() { return attackSpeed; }
    public double getEntityReachBonus() { return entityReachBonus; }
    public float getCustomMiningSpeed() { return customMiningSpeed; }
}
