// Stand-in for the game (Minecraft 1.21.1): a status effect kind.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    /** Category and colour only change how the effect is shown, which the host does not draw. */
    protected MobEffect(MobEffectCategory category, int color) {}

    /** Runs on the ticks shouldApplyEffectTickThisTick allows; false removes the effect. */
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
}
