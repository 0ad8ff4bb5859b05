// Stand-in for the game (Minecraft 1.21.1): an active effect with its duration and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    /** Ambient and visibility only change how the effect is shown, which the host does not draw. */

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() { return effect; }

    public int getDuration() { return duration; }

    public int getAmplifier() { return amplifier; }

    /** Merges a newly added instance: a stronger one replaces, an equal one with more time extends; true if changed. */
    public boolean update(MobEffectInstance other) {
        // The game keeps a weaker, longer instance hidden; this drops it.
        if (other.amplifier > amplifier || (other.amplifier == amplifier && other.duration > duration)) {
            amplifier = other.amplifier;
            duration = other.duration;
            return true;
        }
        return false;
    }

    /** One game tick; false once the effect is over. */
    public boolean tick(LivingEntity entity) {
        // Unlike the game, a duration of -1 is not endless.
        if (duration <= 0) return false;
        if (effect.value().shouldApplyEffectTickThisTick(duration, amplifier) && !effect.value().applyEffectTick(entity, amplifier)) return false;
        duration--;
        return duration > 0;
    }

    @Override
    public String toString() { return effect.value().getClass().getSimpleName() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
