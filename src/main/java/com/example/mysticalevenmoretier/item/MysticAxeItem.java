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
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Unbreakable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shared base class for MysticalEvenMoreTier axes.
 *
 * <h3>What this base provides</h3>
 * <ul>
 *   <li>Augment slot / type / tier plumbing (ITinkerable)</li>
 *   <li>Drops and mining speed restricted to {@link BlockTags#MINEABLE_WITH_AXE}</li>
 *   <li>Mining-speed override (speed value set by subclass)</li>
 *   <li>Attack attributes injected into the component system via {@code .attributes()}</li>
 *   <li>{@link #onLeftClickEntity} applies {@link MysticDamageHandler} on server-side hits</li>
 * </ul>
 *
 * Subclasses supply the Mystical Damage, attack and mining values as constructor parameters.
 * {@link #createCustomTier(float)} and {@link #createAxeAttributes} build the internals.
 */
public abstract class MysticAxeItem extends AxeItem implements ITinkerable
{
    /**
     * This one set instance is returned by every call to getAugmentTypes for every axe.
     */
    private static final EnumSet<AugmentType> AUGMENT_TYPES = EnumSet.of(
        AugmentType.WEAPON,
        AugmentType.AXE
    );
    private static final int AUGMENT_SLOTS = 2;
    private static final int TINKERABLE_TIER = 5;

    /** Flat Mystical Damage per swing. Subclass sets this. */
    protected final float mysticDamage;
    /** Percentage Mystical Damage. Subclass sets this. */
    protected final float mysticPercentDamage;

    protected final double attackDamage;
    protected final double attackSpeed;
    protected final double entityReachBonus;

    /** Mining speed used on axe-mineable blocks. */
    protected final float customMiningSpeed;

    /**
     * @param mysticDamage        flat Mystical Damage per swing
     * @param mysticPercentDamage percentage Mystical Damage
     * @param attackDamage        base attack damage
     * @param attackSpeed         absolute swing speed
     * @param entityReachBonus    extra entity interaction range (0 = no change)
     * @param customMiningSpeed   mining speed on axe-mineable blocks
     */
    protected MysticAxeItem(Properties properties,
            float mysticDamage, float mysticPercentDamage,
                            double attackDamage, double attackSpeed,
                            double entityReachBonus, float customMiningSpeed)
    {
        // The properties are changed before super runs. That gives the axe the unbreakable flag,
        // the Tool component that sets mining speed, and the main-hand attack attributes. The Tier
        // carries the same speed, so all the speed sources agree.
        super(createCustomTier(customMiningSpeed),
              properties
                  .component(DataComponents.UNBREAKABLE, new Unbreakable(true))
                  .component(DataComponents.TOOL, createAxeToolProperties(customMiningSpeed))
                  .attributes(createAxeAttributes(attackDamage, attackSpeed, entityReachBonus)));

        this.mysticDamage        = mysticDamage;
        this.mysticPercentDamage = mysticPercentDamage;
        this.attackDamage        = attackDamage;
        this.attackSpeed         = attackSpeed;
        this.entityReachBonus    = entityReachBonus;
        this.customMiningSpeed   = customMiningSpeed;
    }

    /**
     * Builds the Tool component (DataComponents.TOOL).
     */
    protected static Tool createAxeToolProperties(float customMiningSpeed)
    {
        // Rules are checked in list order. The axe-tag speed override therefore comes before the
        // rule that governs drops. The 1.0f is the speed for blocks that match no rule, and 1 is
        // the durability cost per block mined.
        return new Tool(
                List.of(
                        Tool.Rule.overrideSpeed(BlockTags.MINEABLE_WITH_AXE, customMiningSpeed),
                        Tool.Rule.deniesDrops(BlockTags.INCORRECT_FOR_NETHERITE_TOOL)
                ),
                1.0f,
                1
        );
    }

    /**
     * Builds ItemAttributeModifiers for weapon damage and attack speed.
     * Subclasses may supply entityReachBonus = 0 (no reach change).
     */
    private static net.minecraft.world.item.component.ItemAttributeModifiers createAxeAttributes(
            double attackDamage, double attackSpeed, double reachBonus)
    {
        var builder = net.minecraft.world.item.component.ItemAttributeModifiers.builder();
        builder.add(
                Attributes.ATTACK_DAMAGE,
                new AttributeModifier(BASE_ATTACK_DAMAGE_ID, attackDamage, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
        // The player's base attack speed is 4.0, so the modifier is the wanted absolute speed
        // minus 4. For example, an attackSpeed of 1.6 gives a modifier of -2.4, and the attribute
        // ends up at 1.6.
        builder.add(
                Attributes.ATTACK_SPEED,
                new AttributeModifier(BASE_ATTACK_SPEED_ID, attackSpeed - 4.0, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND
        );
        // A bonus of exactly 0 adds no reach modifier, so the item keeps the default interaction
        // range.
        if (reachBonus != 0.0)
        {
            // The ID is derived from the damage modifier's ID with a suffix. This keeps it
            // distinct from the damage modifier while still being stable across loads.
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

    /**
     * Anonymous Tier object that carries the custom mining speed.
     */
    private static Tier createCustomTier(final float speed)
    {
        // The mining speed comes from this Tier and matches the Tool rules. Drops use the
        // netherite tag, and enchantability is 30. Zero uses and an empty repair ingredient fit
        // the unbreakable component set in the constructor.
        return new Tier()
        {
            @Override public int    getUses()                { return 0; }
            @Override public float  getSpeed()              { return speed; }
            @Override public float  getAttackDamageBonus()  { return 0f; }
            @Override public TagKey<Block> getIncorrectBlocksForDrops()
            { return BlockTags.INCORRECT_FOR_NETHERITE_TOOL; }
            @Override public int    getEnchantmentValue()    { return 30; }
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

        List<Augment> augments = AugmentUtils.getAugments(stack);
        // The loop runs over a fixed two slots. Indexes past the end of the augment list show the
        // "empty" entry.
        for (int i = 0; i < AUGMENT_SLOTS; i++)
        {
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
        // Only server-side hits on living targets get Mystical Damage. Returning false leaves the
        // vanilla attack to go ahead, so the normal hit lands as well.
        if (!player.level().isClientSide() && entity instanceof LivingEntity target)
        {
            MysticDamageHandler.apply(target, player, mysticDamage, mysticPercentDamage);
            return false;
        }
        return super.onLeftClickEntity(stack, player, entity);
    }

    // ── ITinkerable ──────────────────────────────────────────────────────────
    @Override public int getAugmentSlots()            { return AUGMENT_SLOTS; }
    @Override public EnumSet<AugmentType> getAugmentTypes() { return AUGMENT_TYPES; }
    @Override public int getTinkerableTier()          { return TINKERABLE_TIER; }

    // ── Custom mining speed ───────────────────────────────────────────────────

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state)
    { return state.is(BlockTags.MINEABLE_WITH_AXE); }

    /**
     * Blocks outside the axe tag mine at speed 1.0, which is bare-hand speed, whatever speed the
     * subclass configured.
     */
    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state)
    { return state.is(BlockTags.MINEABLE_WITH_AXE) ? this.customMiningSpeed : 1.0f; }

    // ── Getters ───────────────────────────────────────────────────────────────
    public float  getMysticDamage()       { return mysticDamage; }
    public float getMysticPercentDamage() { return mysticPercentDamage; }
    public double getAttackDamage()       { return attackDamage; }
    public double getAttackSpeed()        { return attackSpeed; }
    public double getEntityReachBonus()   { return entityReachBonus; }
    public float  getCustomMiningSpeed()  { return customMiningSpeed; }
}
