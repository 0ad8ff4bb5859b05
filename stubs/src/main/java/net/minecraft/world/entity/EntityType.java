// Stand-in for the game (Minecraft 1.21.1): an entity kind, its size, category and factory; the vanilla types the mod names plus a few plain mobs.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Lacks noSave, so saveAsPassenger writes a player here; the game writes nothing for one.
     */
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of((t, l) -> null, MobCategory.MISC).sized(0.6F, 1.8F).noSummon());
    public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<Zombie> ZOMBIE = register("zombie", Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<Pig> PIG = register("pig", Builder.of(Pig::new, MobCategory.CREATURE).sized(0.9F, 0.9F));
    /**
     * Ghast and the types below build a plain Mob here, without the behaviour of the game's own
     * classes for them.
     */
    public static final EntityType<Mob> GHAST = register("ghast", Builder.of(Mob::new, MobCategory.MONSTER).sized(4.0F, 4.0F));
    public static final EntityType<Mob> PHANTOM = register("phantom", Builder.of(Mob::new, MobCategory.MONSTER).sized(0.9F, 0.5F));
    public static final EntityType<Mob> BAT = register("bat", Builder.of(Mob::new, MobCategory.AMBIENT).sized(0.5F, 0.9F));
    public static final EntityType<Mob> VEX = register("vex", Builder.of(Mob::new, MobCategory.MONSTER).sized(0.4F, 0.8F));
    public static final EntityType<Mob> ALLAY = register("allay", Builder.of(Mob::new, MobCategory.CREATURE).sized(0.35F, 0.6F));
    public static final EntityType<Mob> ENDER_DRAGON = register("ender_dragon", Builder.of(Mob::new, MobCategory.MONSTER).sized(16.0F, 8.0F));
    public static final EntityType<Mob> WITHER = register("wither", Builder.of(Mob::new, MobCategory.MONSTER).sized(0.9F, 3.5F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    private final boolean canSummon;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean canSummon) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.canSummon = canSummon;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        EntityType<T> type = builder.build(name);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    public T create(Level level) { return factory.create(this, level); }

    /** Recreates a saved entity from its "id" and data, as the game does on chunk load. */
    public static Entity loadEntity(CompoundTag tag, Level level) {
        Entity entity = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(tag.getString("id"))).create(level);
        if (entity != null) entity.load(tag);
        return entity;
    }

    public boolean is(TagKey<EntityType<?>> tag) { return BuiltInRegistries.ENTITY_TYPE.isInTag(tag, this); }

    public boolean canSummon() { return canSummon; }

    public MobCategory getCategory() { return category; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    @Override
    public String toString() { return "entity." + BuiltInRegistries.ENTITY_TYPE.getKey(this); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;
        private boolean canSummon = true;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> noSummon() {
            canSummon = false;
            return this;
        }

        /**
         * Ignores the range; in the game it sets how far from players the entity is sent to
         * clients.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }

        /**
         * Ignores the interval; the game uses it as the ticks between position updates sent to
         * clients.
         */
        public Builder<T> updateInterval(int interval) { return this; }

        public EntityType<T> build(String id) { return new EntityType<>(factory, category, width, height, canSummon); }
    }
}
