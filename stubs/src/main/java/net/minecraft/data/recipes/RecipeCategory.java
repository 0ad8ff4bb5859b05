// Stand-in for the game (Minecraft 1.21.1): the recipe-book category; names the folder of a recipe's unlock advancement.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    /**
     * Only some of the game's categories.
     */
    BUILDING_BLOCKS, COMBAT, MISC;

    public String getFolderName() { return name().toLowerCase(); }
}
