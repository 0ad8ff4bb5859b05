// Stand-in for the game (Minecraft 1.21.1): attribute sets per living entity type (vanilla ones plus EntityAttributeCreationEvent).
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        SUPPLIERS.put(EntityType.PLAYER, Player.createAttributes().build());
        SUPPLIERS.put(EntityType.ZOMBIE, Zombie.createAttributes().build());
        // These types all get plain mob attributes here, but the game gives each its own set, for
        // example a pig's maximum health of 10 instead of 20.
        for (EntityType<?> type : new EntityType<?>[]{EntityType.PIG, EntityType.GHAST, EntityType.PHANTOM, EntityType.BAT, EntityType.VEX,
                EntityType.ALLAY, EntityType.ENDER_DRAGON, EntityType.WITHER})
            SUPPLIERS.put(type, Mob.createMobAttributes().build());
    }

    private DefaultAttributes() {}

    public static AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier supplier = SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for entity type " + type);
        return supplier;
    }

    public static boolean hasSupplier(EntityType<?> type) { return SUPPLIERS.containsKey(type); }

    /** Filled through EntityAttributeCreationEvent. */
    public static void put(EntityType<?> type, AttributeSupplier supplier) {
        if (SUPPLIERS.putIfAbsent(type, supplier) != null) throw new IllegalStateException("Duplicate DefaultAttributes entry: " + type);
    }
}
