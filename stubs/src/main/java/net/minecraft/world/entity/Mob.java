// Stand-in for the game (Minecraft 1.21.1): an AI-driven living entity with goals and a look control.
package net.minecraft.world.entity;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    private final LookControl lookControl = new LookControl(this);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.isClientSide()) registerGoals();
    }

    public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0); }

    protected void registerGoals() {}

    public GoalSelector getGoalSelector() { return goalSelector; }

    public LookControl getLookControl() { return lookControl; }

    /**
     * This stub returns groupData untouched; the game also adds a random follow-range bonus here.
     */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData) {
        return groupData;
    }

    /**
     * The game also ticks targeting, navigation, movement and jumping here.
     */
    @Override
    protected void serverAiStep() {
        goalSelector.tick();
        lookControl.tick();
    }
}
