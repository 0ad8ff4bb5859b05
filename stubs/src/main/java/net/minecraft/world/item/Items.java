// Stand-in for the game (Minecraft 1.21.1): the vanilla items the mod names, a bow, and bedrock's item (the Mysticalium paxel drops it).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item GUNPOWDER = register("gunpowder", new Item(new Item.Properties()));
    public static final Item HEART_OF_THE_SEA = register("heart_of_the_sea", new Item(new Item.Properties()));
    public static final Item BOW = register("bow", new Item(new Item.Properties().durability(384)));

    static {
        register("bedrock", new BlockItem(Blocks.BEDROCK, new Item.Properties()));
    }

    private Items() {}

    private static Item register(String name, Item item) {
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
