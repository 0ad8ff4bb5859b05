package com.example.mysticalevenmoretier.effect;

import com.example.mysticalevenmoretier.MysticDamageHandler;
import com.example.mysticalevenmoretier.tag.ModTags;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class MysticIncompatibilityEffect extends MobEffect {

    public MysticIncompatibilityEffect() {
        // Harmful category; the number is the colour shown for the effect.
        super(MobEffectCategory.HARMFUL, 0x4A154B);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide()) {
            // CHECK: Immunité totale pour mobs mystiques
            if (entity.getType().is(ModTags.Entities.MYSTICAL_ENTITIES)) {
                return true;
            }

            // Amplifier starts at zero, so level 1 is amplifier 0; damage grows as the square,
            // e.g. amplifier 2 gives 9.
            int level = amplifier + 1;
            // FORMULE: Niveau 1 = 1, Niveau 2 = 4, Niveau 3 = 9, etc.
            float damage = level * level;

            // Applique les dégâts via le MysticDamageHandler
            MysticDamageHandler.apply(entity, null, damage, 0f);
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Tick une fois par seconde (toutes les 20 ticks)
        int elapsedTicks = 40 - duration;
        return elapsedTicks % 20 == 0;
    }
}
