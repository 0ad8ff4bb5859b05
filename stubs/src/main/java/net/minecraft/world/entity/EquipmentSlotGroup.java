// Stand-in for the game (Minecraft 1.21.1): the slots an item's attribute modifiers apply in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    /**
     * Only MAINHAND of the game's groups.
     */
    MAINHAND;

    public boolean test(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND; }
}
