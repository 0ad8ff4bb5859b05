package com.example.mysticalevenmoretier.item;

import com.blakebr0.mysticalagriculture.api.tinkering.Augment;
import com.blakebr0.mysticalagriculture.api.tinkering.AugmentType;
import com.blakebr0.mysticalagriculture.api.tinkering.ITinkerable;
import com.blakebr0.mysticalagriculture.api.util.AugmentUtils;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Base class for the custom armor sets.
 *
 * <p>Each MysticArmorItem represents one piece of a set (head / chest / legs / feet) with
 * its own material. Damage and armor points come entirely from the {@link net.minecraft.world.item.ArmorMaterial}.
 * Augment slot count is configurable per piece via {@link #getAugmentSlots()}.
 */
public class MysticArmorItem extends ArmorItem implements ITinkerable
{
    private final int augmentSlots;
    private final int tinkerableTier;

    /**
     * Constructs a Mystical Agriculture tinkerable armor piece.
     *
     * @param material          The custom {@link net.minecraft.world.item.ArmorMaterial} holder
     * @param slot              The equipment slot (HELMET / CHESTPLATE / LEGGINGS / BOOTS)
     * @param tierLevel         The Mystical Agriculture tier level (used by ITinkerable)
     * @param augmentSlotCount  Number of augment slots available on this piece
     * @param properties        Item properties (stack size forced to 1, made unbreakable)
     */
    public MysticArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type slot, int tierLevel, int augmentSlotCount,
            Item.Properties properties)
    {
        // The properties are changed before being handed to the super constructor, so every armor
        // piece stacks to one and carries the unbreakable component no matter what the caller
        // passed in.
        super(material, slot, properties
                .stacksTo(1)
                .component(net.minecraft.core.component.DataComponents.UNBREAKABLE, new net.minecraft.world.item.component.Unbreakable(true)));
        this.tinkerableTier = tierLevel;
        this.augmentSlots = augmentSlotCount;
    }

    /**
     * Ticks all installed augments each inventory tick when this piece is worn.
     */
    @Override
    public void inventoryTick(ItemStack stack, Level level, net.minecraft.world.entity.Entity entity, int slot, boolean isSelected)
    {
        // Augments tick only on the server and only for players, so their effects run once per
        // tick and never on client copies of the stack.
        if (level.isClientSide() || !(entity instanceof Player player))
            return;

        // This is an identity check rather than an equality check. Augments tick only while this
        // exact stack is worn in its own equipment slot. A copy carried elsewhere in the inventory
        // does nothing.
        if (player.getItemBySlot(getEquipmentSlot()) == stack)
        {
            List<Augment> augments = AugmentUtils.getAugments(stack);
            // Null entries are skipped, so a gap in the augment list does not stop the later
            // augments from ticking.
            for (Augment augment : augments)
                if (augment != null)
                    augment.onArmorTick(stack, level, player);
        }
    }

    /**
     * Renders installed augments in the item tooltip alongside the base armor stats.
     */
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag)
    {
        super.appendHoverText(stack, context, tooltip, flag);
        List<Augment> augments = AugmentUtils.getAugments(stack);
        // The loop below runs over the slot count rather than the augment list. Slots with no
        // augment, or with a null entry, show the "empty" line. For example, 3 slots holding 1
        // augment give one named line and two empty lines.
        int slots = this.getAugmentSlots(stack);

        // A piece built with zero slots adds no augment heading at all.
        if (slots > 0)
        {
            tooltip.add(Component.translatable("tooltip.mysticalagriculture.augments").withStyle(ChatFormatting.GRAY));
            for (int i = 0; i < slots; i++)
            {
                Augment augment = i < augments.size() ? augments.get(i) : null;
                if (augment != null)
                    tooltip.add(Component.literal("- ").withStyle(ChatFormatting.GRAY).append(augment.getDisplayName()));
                else
                    tooltip.add(Component.literal("- ").withStyle(ChatFormatting.GRAY)
                            .append(Component.translatable("tooltip.mysticalagriculture.empty").withStyle(ChatFormatting.GRAY)));
            }
        }
    }

    @Override
    public int getAugmentSlots() { return this.augmentSlots; }

    /**
     * This returns the same constructor value as the no-argument version, so the number of slots
     * does not vary by stack.
     */
    public int getAugmentSlots(ItemStack stack) { return this.augmentSlots; }

    /**
     * Dynamically builds the augment type set from the piece's slot plus {@link AugmentType#ARMOR}.
     */
    @Override
    public EnumSet<AugmentType> getAugmentTypes()
    {
        // A new set is built on each call. ARMOR is always included, and at most one slot-specific
        // type is added. A piece that is a HELMET yields {ARMOR, HELMET}.
        EnumSet<AugmentType> types = EnumSet.of(AugmentType.ARMOR);
        if (this.getType() != null)
        {
            switch (this.getType())
            {
                case HELMET     -> types.add(AugmentType.HELMET);
                case CHESTPLATE -> types.add(AugmentType.CHESTPLATE);
                case LEGGINGS   -> types.add(AugmentType.LEGGINGS);
                case BOOTS      -> types.add(AugmentType.BOOTS);
            }
        }
        return types;
    }

    @Override
    public int getTinkerableTier() { return this.tinkerableTier; }
}
