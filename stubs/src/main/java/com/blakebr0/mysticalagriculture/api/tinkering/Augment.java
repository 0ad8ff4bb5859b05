// Stand-in for Mystical Agriculture: an upgrade installed in a tinkerable item.
package com.blakebr0.mysticalagriculture.api.tinkering;

import java.util.EnumSet;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Augment {
    private final ResourceLocation id;
    private final int tier;
    private final EnumSet<AugmentType> types;

    /** The two colours tint the augment's item; nothing is drawn here, so they are not kept. */
    public Augment(ResourceLocation id, int tier, EnumSet<AugmentType> types, int primaryColor, int secondaryColor) {
        this.id = id;
        this.tier = tier;
        this.types = types;
    }

    public ResourceLocation getId() { return id; }

    public int getTier() { return tier; }

    public EnumSet<AugmentType> getAugmentTypes() { return types; }

    public Component getDisplayName() { return Component.translatable("augment." + id.getNamespace() + "." + id.getPath()); }

    /** Runs every tick while the armour piece holding this augment is worn. */
    public void onArmorTick(ItemStack stack, Level level, Player player) {}
}
