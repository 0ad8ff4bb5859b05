// Stand-in for the game (Minecraft 1.21.1) with NeoForge's item hooks: an item kind and its default components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    protected static final ResourceLocation BASE_ATTACK_DAMAGE_ID = ResourceLocation.withDefaultNamespace("base_attack_damage");
    protected static final ResourceLocation BASE_ATTACK_SPEED_ID = ResourceLocation.withDefaultNamespace("base_attack_speed");
    private final Map<DataComponentType<?>, Object> components;
    private String descriptionId;

    /**
     * Only the stack size is a default in this stub; the game also gives every item empty lore,
     * enchantments and attribute modifiers, a repair cost of 0 and common rarity, so reading those
     * components off a plain stack gives null here rather than an empty value.
     */
    public Item(Properties properties) {
        this.components = new LinkedHashMap<>(properties.components);
    }

    @Override
    public Item asItem() { return this; }

    public Map<DataComponentType<?>, Object> components() { return components; }

    public String getDescriptionId() {
        if (descriptionId == null) descriptionId = Util.makeDescriptionId("item", BuiltInRegistries.ITEM.getKey(this));
        return descriptionId;
    }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    /**
     * The fallback of 64 differs from the game, which falls back to 1; it is reached only when the
     * component was removed, since the Properties constructor puts it.
     */
    public int getDefaultMaxStackSize() { return (Integer) components.getOrDefault(DataComponents.MAX_STACK_SIZE, 64); }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

    /** NeoForge hook, called when a player attacks with this item; true stops the attack. */
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) { return false; }

    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        Tool tool = stack.get(DataComponents.TOOL);
        return tool != null && tool.isCorrectForDrops(state);
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        Tool tool = stack.get(DataComponents.TOOL);
        return tool != null ? tool.getMiningSpeed(state) : 1.0F;
    }

    public boolean isValidRepairItem(ItemStack stack, ItemStack repairCandidate) { return false; }

    public boolean isEnchantable(ItemStack stack) { return stack.getMaxStackSize() == 1 && getEnchantmentValue() > 0; }

    public int getEnchantmentValue() { return 0; }

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {}

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    /** NeoForge hook: whether crafting leaves something behind in this stack's slot. */
    public boolean hasCraftingRemainingItem(ItemStack stack) { return false; }

    /** NeoForge hook: what crafting leaves behind in this stack's slot. */
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return ItemStack.EMPTY; }

    @Override
    public String toString() { return BuiltInRegistries.ITEM.getKey(this).getPath(); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

        public Properties() { components.put(DataComponents.MAX_STACK_SIZE, 64); }

        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }

        /** Items are not worn down here, so only the stack size of one is kept. */
        public Properties durability(int maxDamage) { return stacksTo(1); }

        /** Repairing happens in an anvil, which the host does not have. */
        public Properties setNoRepair() { return this; }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public <T> Properties component(Supplier<? extends DataComponentType<T>> type, T value) { return component(type.get(), value); }

        public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }
    }
}
