/*
 * Defines an abstract tool that is unbreakable, mines pickaxe, axe, shovel and hoe blocks at one
 * flat speed, and adds Mystical Damage to melee hits. The constructor turns the mining speed into
 * an inline Tier and a Tool component, and turns the attack values into main-hand attribute
 * modifiers. It then stores every value in final fields for the getters. The tooltip lists the two
 * augment slots read from the stack. Each server-side hit on a living entity passes the two
 * Mystical Damage values to MysticDamageHandler, so a subclass only chooses the numbers given to
 * the constructor.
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
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Unbreakable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shared base class for MysticalEvenMoreTier paxels.
 *
 * <p>A single {@link DiggerItem} covers pickaxe, axe, shovel and hoe blocks:
 *
 * <ul>
 *   <li>Pass {@link BlockTags#MINEABLE_WITH_PICKAXE} as the DiggerItem block tag.</li>
 *   <li>Add {@code Tool.Rule.overrideSpeed()} entries for the pickaxe, axe, shovel and
 *       hoe tags plus {@link BlockTags#SWORD_EFFICIENT}, all at the custom speed.</li>
 *   <li>Override {@link #getDestroySpeed} with a single flat value — every block
 *       gets the same mining speed.</li>
 *   <li>Override {@link #onLeftClickEntity} to apply Mystical Damage on server-side hits.</li>
 * </ul>
 */
public abstract class MysticPaxelItem extends DiggerItem implements ITinkerable
{
    /**
     * One shared set that getAugmentTypes returns as is, for every instance and every subclass.
     */
    private static final EnumSet<AugmentType> AUGMENT_TYPES = EnumSet.of(
        AugmentType.TOOL,
        AugmentType.AXE,
        AugmentType.PICKAXE,
        AugmentType.SHOVEL
    );
    private static final int TINKERABLE_TIER  = 6;
    /**
     * A fixed count, so appendHoverText prints exactly this many augment lines, filled or empty.
     */
    private static final int AUGMENT_SLOTS    = 2;

    /** Flat Mystical Damage per swing. Subclass sets this. */
    protected final float mysticDamage;
    /** Percentage Mystical Damage. Subclass sets this. */
    protected final float mysticPercentDamage;

    /**
     * These are read only by the getters, because the values that take effect in play were already
     * built into the attribute modifiers during the constructor.
     */
    protected final double attackDamage;
    protected final double attackSpeed;
    protected final double entityReachBonus;
    protected final float  customMiningSpeed;

    /**
     * The Tier, Tool and attribute helpers are static because they run inside the super call,
     * before any field of this object has been assigned.
     */
    public MysticPaxelItem(Properties properties,
                           float mysticDamage, float mysticPercentDamage,
                           double attackDamage, double attackSpeed,
                           double entityReachBonus, float customMiningSpeed)
    {
        // DiggerItem: pass TAG (MINEABLE_WITH_PICKAXE). The mining speed comes
        // from the Tool.Rule overrides and from getDestroySpeed() below.
        super(createCustomTier(customMiningSpeed),
              BlockTags.MINEABLE_WITH_PICKAXE,
              properties
                  .component(DataComponents.UNBREAKABLE, new Unbreakable(true))
                  .component(DataComponents.TOOL, createPaxelToolProperties(customMiningSpeed))
                  .attributes(createPaxelAttributes(attackDamage, attackSpeed, entityReachBonus)));

        // Assigned after super returns. Only the two Mystical Damage fields feed behaviour,
        // through onLeftClickEntity, and customMiningSpeed does through getDestroySpeed.
        this.mysticDamage        = mysticDamage;
        this.mysticPercentDamage = mysticPercentDamage;
        this.attackDamage        = attackDamage;
        this.attackSpeed         = attackSpeed;
        this.entityReachBonus    = entityReachBonus;
        this.customMiningSpeed   = customMiningSpeed;
    }

    /**
     * Builds a Tool with speed overrides for all four mining tag groups plus
     * sword-efficient blocks, all at the same custom speed.
     */
    protected static Tool createPaxelToolProperties(float customMiningSpeed)
    {
        // Blocks that match no rule get the default speed of 1.0. The speed rules carry no drop
        // setting, so the deniesDrops rule at the end is what answers a drop check made against
        // this component.
        return new Tool(
                List.of(
                        // ── Pickaxe ──────────────────────────────────────────
                        Tool.Rule.overrideSpeed(BlockTags.MINEABLE_WITH_PICKAXE,       customMiningSpeed),
                        // ── Axe ──────────────────────────────────────────────
                        Tool.Rule.overrideSpeed(BlockTags.MINEABLE_WITH_AXE,           customMiningSpeed),
                        // ── Shovel ───────────────────────────────────────────
                        Tool.Rule.overrideSpeed(BlockTags.MINEABLE_WITH_SHOVEL,        customMiningSpeed),
                        // ── Hoe ──────────────────────────────────────────────
                        Tool.Rule.overrideSpeed(BlockTags.MINEABLE_WITH_HOE,           customMiningSpeed),
                        // ── Sword efficiency ─────────────────────────────────
                        Tool.Rule.overrideSpeed(BlockTags.SWORD_EFFICIENT,             customMiningSpeed),
                        // ── Drop tags ────────────────────────────────────────
                        Tool.Rule.deniesDrops(BlockTags.INCORRECT_FOR_NETHERITE_TOOL)
                ),
                1.0f,
                1
        );
    }

    private static net.minecraft.world.item.component.ItemAttributeModifiers createPaxelAttributes(
            double attackDamage, double attackSpeed, double reachBonus)
    {
        var builder = net.minecraft.world.item.component.ItemAttributeModifiers.builder();
        // ADD_VALUE adds to the player's base attack damage, so an attackDamage of 10 raises it by
        // exactly 10.
        builder.add(
                Attributes.ATTACK_DAMAGE,
                new AttributeModifier(BASE_ATTACK_DAMAGE_ID, attackDamage, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
        // Subtracting 4.0 turns the absolute speed into an offset from the player's base speed of
        // 4.0. For example, an attackSpeed of 1.6 gives -2.4, and 4.0 - 2.4 = 1.6.
        builder.add(
                Attributes.ATTACK_SPEED,
                new AttributeModifier(BASE_ATTACK_SPEED_ID, attackSpeed - 4.0, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
        // A value of exactly zero adds no modifier at all. A negative value still adds one, which
        // shortens reach.
        if (reachBonus != 0.0)
        {
            // The suffixed id keeps this modifier separate from the attack-damage modifier, which
            // uses the unsuffixed base id.
            builder.add(
                    Attributes.ENTITY_INTERACTION_RANGE,
                    new AttributeModifier(
                            BASE_ATTACK_DAMAGE_ID.withSuffix(".entity_reach"),
                            reachBonus,
                            AttributeModifier.Operation.ADD_VALUE
                    ),
                    EquipmentSlotGroup.MAINHAND
            );
        }
        return builder.build();
    }

    private static Tier createCustomTier(final float speed)
    {
        return new Tier()
        {
            // Zero uses does no harm here, because the constructor marks the item unbreakable.
            @Override public int    getUses()                { return 0; }
            // This is the same value the Tool rules and getDestroySpeed use.
            @Override public float  getSpeed()              { return speed; }
            @Override public float  getAttackDamageBonus()  { return 0f; }
            @Override public TagKey<Block> getIncorrectBlocksForDrops()
            { return BlockTags.INCORRECT_FOR_NETHERITE_TOOL; }
            @Override public int    getEnchantmentValue()    { return 30; }
            // Ingredient.EMPTY matches no item, so no material can repair this tool.
            @Override public net.minecraft.world.item.crafting.Ingredient getRepairIngredient()
            { return net.minecraft.world.item.crafting.Ingredient.EMPTY; }
        };
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context,
                                List<Component> tooltip, TooltipFlag flag)
    {
        super.appendHoverText(stack, context, tooltip, flag);

        tooltip.add(Component.translatable("item.mysticalevenmoretier.augment_label")
                .withStyle(ChatFormatting.GRAY));

        // Augments are read from the stack rather than the item, so two copies of the same paxel
        // can show different lines.
        List<Augment> augments = AugmentUtils.getAugments(stack);
        for (int i = 0; i < AUGMENT_SLOTS; i++)
        {
            // An index past the end of the list means an empty slot. With one augment installed,
            // the first line shows its name and the second shows the empty-slot text.
            Component line = i < augments.size()
                    ? augments.get(i).getDisplayName()
                    : Component.translatable("item.mysticalevenmoretier.augment_empty");
            tooltip.add(Component.literal("- ").withStyle(ChatFormatting.GRAY).append(line));
        }

        // One-line Mystical Damage display.
        tooltip.add(Component.translatable("item.mysticalevenmoretier.mystic_damage")
                .withStyle(ChatFormatting.GRAY));
    }

    /**
     * Applies Mystical Damage to living targets on the server; the normal hit still proceeds.
     */
    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity)
    {
        // Client-side calls and targets that are not living entities fall through to the default
        // behaviour, with no Mystical Damage.
        if (!player.level().isClientSide() && entity instanceof LivingEntity target)
        {
            MysticDamageHandler.apply(target, player, mysticDamage, mysticPercentDamage);
            // Returning false does not cancel the attack, so the normal attribute-based damage is
            // applied after Mystical Damage.
            return false;
        }
        return super.onLeftClickEntity(stack, player, entity);
    }

    // ── ITinkerable ──────────────────────────────────────────────────────────
    @Override public int getAugmentSlots()               { return AUGMENT_SLOTS; }
    @Override public EnumSet<AugmentType> getAugmentTypes() { return AUGMENT_TYPES; }
    @Override public int getTinkerableTier()             { return TINKERABLE_TIER; }

    /**
     * Drops follow the pickaxe, axe, shovel and hoe tags, except blocks too hard for netherite.
     */
    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state)
    {
        // The netherite denial tag is checked first, so a block that is in both a mineable tag and
        // that tag yields false. A block in none of the four mineable tags also yields false, even
        // though getDestroySpeed still mines it at full speed.
        return !state.is(BlockTags.INCORRECT_FOR_NETHERITE_TOOL)
                && (state.is(BlockTags.MINEABLE_WITH_PICKAXE) || state.is(BlockTags.MINEABLE_WITH_AXE)
                        || state.is(BlockTags.MINEABLE_WITH_SHOVEL) || state.is(BlockTags.MINEABLE_WITH_HOE));
    }

    /**
     * Returns the custom mining speed for every block, including blocks that
     * match no Tool.Rule.
     */
    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state)
    { return this.customMiningSpeed; }

    // ── Getters ───────────────────────────────────────────────────────────────
    public float  getMysticDamage()        { return mysticDamage; }
    /**
     * Each getter returns its constructor argument exactly as stored.
     */
    public float getMysticPercentDamage() { return mysticPercentDamage; }
    public double getAttackDamage()        { return attackDamage; }
    public double getAttackSpeed()         { return attackSpeed; }
    public double getEntityReachBonus()    { return entityReachBonus; }
    public float  getCustomMiningSpeed()   { return customMiningSpeed; }
}
