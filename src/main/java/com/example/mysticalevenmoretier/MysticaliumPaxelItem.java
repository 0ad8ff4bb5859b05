/*
 * Defines a paxel item that mines axe-tagged blocks at infinite speed, accepts Mystical
 * Agriculture augments through ITinkerable, and can remove blocks whose hardness is negative. The
 * two public constructors build it differently. The one-argument form hands finite stats to
 * MysticPaxelItem. The speed form runs through a private constructor that first loads the
 * properties with tool, unbreakable, augment-list and infinite attribute components, then passes
 * infinite stats. processBlockBreak acts only on the server and drops the block as an item unless
 * the player is in creative mode; the tooltip and the tinkering getters share AUGMENT_SLOTS, so
 * changing it changes both.
 */
package com.example.mysticalevenmoretier;

import com.blakebr0.mysticalagriculture.api.tinkering.Augment;
import com.blakebr0.mysticalagriculture.api.tinkering.ITinkerable;
import com.blakebr0.mysticalagriculture.api.util.AugmentUtils;
import com.example.mysticalevenmoretier.item.MysticPaxelItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class MysticaliumPaxelItem extends MysticPaxelItem implements ITinkerable {

    /**
     * Public constructor that hands fixed stats to MysticPaxelItem, and with them an
     * efficiency of 4800.
     */
    public MysticaliumPaxelItem(Item.Properties properties) {
        // This constructor uses only the properties the caller gives and adds none of the
        // components that the speed constructor adds, such as unbreakable or the infinite
        // attributes.
        super(properties,
            547.0f,    // mysticDamage
            0.875f,    // mysticPercentDamage
            1094.0,    // attackDamage
            2.2,       // attackSpeed
            0.0,       // entityReachBonus
            4800.0f    // customMiningSpeed (ultra fast mining)
        );
    }

    /**
     * Axe-tagged blocks get an infinite speed; every other block falls through to the result
     * MysticPaxelItem computes.
     */
    @Override
    public float getDestroySpeed(ItemStack stack, net.minecraft.world.level.block.state.BlockState state) {
        // Allow it to break like an ax
        if (state.is(BlockTags.MINEABLE_WITH_AXE)) return Float.POSITIVE_INFINITY;
        return super.getDestroySpeed(stack, state);
    }

    /**
     * Creates a Mysticalium paxel with a custom tier and the given mining speed.
     *
     * @param properties     Item properties
     * @param customMiningSpeed Mining speed
     */
    public MysticaliumPaxelItem(Item.Properties properties, float customMiningSpeed) {
        // The Tier from createCustomTier goes to the private constructor with the properties and
        // speed; the caller's speed reaches both the TOOL component and MysticPaxelItem's
        // customMiningSpeed.
        this(createCustomTier(), properties, customMiningSpeed);
    }

    // Augment support for Mysticalium: 2 slots, weapon/axe types, tinker tier 6
    private static final java.util.EnumSet<com.blakebr0.mysticalagriculture.api.tinkering.AugmentType> AUGMENT_TYPES = java.util.EnumSet.of(
        com.blakebr0.mysticalagriculture.api.tinkering.AugmentType.WEAPON,
        com.blakebr0.mysticalagriculture.api.tinkering.AugmentType.AXE
    );
    /**
     * Used in three places: as the capacity of the empty augment list put on new stacks, as the
     * number of augment lines in the tooltip, and as the value getAugmentSlots reports.
     */
    private static final int AUGMENT_SLOTS = 2;
    /**
     * Reported to the tinkering API by getTinkerableTier.
     */
    private static final int TINKERABLE_TIER = 6;

    /**
     * Each Properties builder call returns the same object, so the chain edits the caller's
     * properties before they reach super. The augment list starts empty, because 2 is only its
     * capacity and not its size.
     */
    private MysticaliumPaxelItem(net.minecraft.world.item.Tier tier, Item.Properties properties, float customMiningSpeed) {
        super(properties
            .setNoRepair()
            .component(net.minecraft.core.component.DataComponents.TOOL, createPaxelToolProperties(customMiningSpeed))
            .component(net.minecraft.core.component.DataComponents.UNBREAKABLE, new net.minecraft.world.item.component.Unbreakable(true))
            .component(com.blakebr0.mysticalagriculture.api.MysticalAgricultureDataComponentTypes.EQUIPPED_AUGMENTS, new java.util.ArrayList<>(AUGMENT_SLOTS))
            .attributes(createAttributes())
            .durability(Integer.MAX_VALUE),
            Float.POSITIVE_INFINITY,  // mysticDamage
            Float.POSITIVE_INFINITY,  // mysticPercentDamage
            Double.POSITIVE_INFINITY, // attackDamage
            Double.POSITIVE_INFINITY, // attackSpeed
            Double.POSITIVE_INFINITY, // entityReachBonus
            customMiningSpeed);
    }

    /**
     * Creates a custom Tier for Mysticalium.
     */
    private static net.minecraft.world.item.Tier createCustomTier() {
        return new net.minecraft.world.item.Tier() {
            @Override
            public int getUses() {
                return 0;
            }

            @Override
            public float getSpeed() {
                return 1.0f;
            }

            @Override
            public float getAttackDamageBonus() {
                return 0f;
            }

            @Override
            public net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> getIncorrectBlocksForDrops() {
                // Same drop restrictions as netherite tools
                return BlockTags.INCORRECT_FOR_NETHERITE_TOOL;
            }

            @Override
            public int getEnchantmentValue() {
                // Same value, 30, as the item's own getEnchantmentValue.
                return 30;
            }

            @Override
            public net.minecraft.world.item.crafting.Ingredient getRepairIngredient() {
                // An empty ingredient matches no stack, in line with isValidRepairItem returning
                // false.
                return net.minecraft.world.item.crafting.Ingredient.EMPTY;
            }
        };
    }

    /**
     * Creates infinite damage, speed and reach attribute modifiers.
     */
    private static ItemAttributeModifiers createAttributes() {
        // Builds three main-hand modifiers, each adding positive infinity with ADD_VALUE, one each
        // for attack damage, attack speed and entity interaction range; withTooltip(true) lists
        // them on the item.
        return ItemAttributeModifiers.builder()
            .add(
                net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_DAMAGE,
                new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mysticalium_paxel_damage"),
                    Double.POSITIVE_INFINITY,
                    net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE
                ),
                net.minecraft.world.entity.EquipmentSlotGroup.MAINHAND
            )
            .add(
                net.minecraft.world.entity.ai.attributes.Attributes.ATTACK_SPEED,
                new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mysticalium_paxel_speed"),
                    Double.POSITIVE_INFINITY,
                    net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE
                ),
                net.minecraft.world.entity.EquipmentSlotGroup.MAINHAND
            )
            .add(
                net.minecraft.world.entity.ai.attributes.Attributes.ENTITY_INTERACTION_RANGE,
                new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    ResourceLocation.fromNamespaceAndPath("mysticalevenmoretier", "mysticalium_paxel_reach"),
                    Double.POSITIVE_INFINITY,
                    net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE
                ),
                net.minecraft.world.entity.EquipmentSlotGroup.MAINHAND
            )
            .build()
            .withTooltip(true);
    }

    /**
     * Returns true only after it has removed a negative-hardness block on the server; on the
     * client, or for any block with normal hardness, it returns false and changes nothing.
     */
    public boolean processBlockBreak(ItemStack stack, net.minecraft.core.BlockPos pos, net.minecraft.world.entity.player.Player player) {
        net.minecraft.world.level.Level level = player.level();
        // Stopping on the client leaves the drop and the removal to the server alone.
        if (level.isClientSide) return false;
        net.minecraft.world.level.block.state.BlockState state = level.getBlockState(pos);
        // Only handles unbreakable blocks (negative destroy speed)
        if (state.getDestroySpeed(level, pos) < 0.0F) {
            net.minecraft.world.level.block.Block block = state.getBlock();

            // Creative players get the removal but no drop.
            if (!player.isCreative()) {
                ItemStack drop = new ItemStack(block.asItem());
                // A second attempt with the block itself runs when asItem gave an empty stack; air
                // is left out of this retry.
                if (drop.isEmpty() && block != net.minecraft.world.level.block.Blocks.AIR) {
                    drop = new ItemStack(block);
                }
                if (!drop.isEmpty()) {
                    // The item spawns at the block's centre, so a block at (10, 64, -3) drops at
                    // (10.5, 64.5, -2.5).
                    net.minecraft.world.entity.item.ItemEntity itemEntity = new net.minecraft.world.entity.item.ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, drop);
                    // Sets the standard short delay before any entity can pick the item up.
                    itemEntity.setDefaultPickUpDelay();
                    level.addFreshEntity(itemEntity);
                }
            }

            // The destroy-block event plays the break particles and sound, and is given the block id
            // taken before removal; after removal the state would be air.
            level.levelEvent(net.minecraft.world.level.block.LevelEvent.PARTICLES_DESTROY_BLOCK, pos, net.minecraft.world.level.block.Block.getId(state));
            // The false argument is removeBlock's isMoving flag, which marks this as an ordinary
            // removal rather than a piston move.
            level.removeBlock(pos, false);

            return true;
        }
        return false;
    }

    @Override
    public void appendHoverText(ItemStack pStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        // The tooltip goes into the caller's list as a label line, then one line per augment slot,
        // then a closing line.
        pTooltipComponents.add(Component.translatable("item.mysticalevenmoretier.augment_label").withStyle(ChatFormatting.GRAY));
        
        List<Augment> augments = AugmentUtils.getAugments(pStack);
        // Exactly AUGMENT_SLOTS lines are always written. With one augment equipped, slot 0 shows
        // its name and slot 1 the empty text; augments past index 1 are not listed.
        for (int slot = 0; slot < AUGMENT_SLOTS; slot++) {
            Component line;
            if (slot < augments.size()) {
                line = augments.get(slot).getDisplayName();
            } else {
                line = Component.translatable("item.mysticalevenmoretier.augment_empty");
            }
            pTooltipComponents.add(Component.literal("- ").withStyle(ChatFormatting.GRAY).append(line));
        }
        
        pTooltipComponents.add(Component.translatable("item.mysticalevenmoretier.mysticalium_break_everything").withStyle(ChatFormatting.GRAY));
    }

    @Override
    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) {
        // Mysticalium paxel is unbreakable, cannot be repaired
        return false;
    }

    @Override
    public boolean isEnchantable(ItemStack stack) {
        return true;
    }

    @Override
    public int getEnchantmentValue() {
        // Matches the custom Tier's getEnchantmentValue.
        return 30;  // High enchanting value
    }

    @Override
    public int getAugmentSlots() {
        return AUGMENT_SLOTS;
    }

    @Override
    public java.util.EnumSet<com.blakebr0.mysticalagriculture.api.tinkering.AugmentType> getAugmentTypes() {
        // Returns the shared static set itself, so a caller that changed it would change the
        // augment types for every Mysticalium paxel.
        return AUGMENT_TYPES;
    }

    @Override
    public int getTinkerableTier() {
        return TINKERABLE_TIER;
    }
}
