// Stand-in for the game (Minecraft 1.21.1): a tool material.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

public interface Tier {
    int getUses();

    float getSpeed();

    float getAttackDamageBonus();

    TagKey<Block> getIncorrectBlocksForDrops();

    int getEnchantmentValue();

    Ingredient getRepairIngredient();

    /** No drops from blocks the material is too weak for; the tag's blocks mine at the tier's speed and drop. */
    default Tool createToolProperties(TagKey<Block> block) {
        return new Tool(List.of(Tool.Rule.deniesDrops(getIncorrectBlocksForDrops()), Tool.Rule.minesAndDrops(block, getSpeed())), 1.0F, 1);
    }
}
