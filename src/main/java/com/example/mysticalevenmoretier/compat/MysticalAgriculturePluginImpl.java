/*
 * Hands Mystical Agriculture the seven shield augments held in ModAugments when it calls this
 * plugin's augment registration hook.
 */
package com.example.mysticalevenmoretier.compat;

import com.blakebr0.mysticalagriculture.api.IMysticalAgriculturePlugin;
import com.blakebr0.mysticalagriculture.api.MysticalAgriculturePlugin;
import com.blakebr0.mysticalagriculture.api.registry.IAugmentRegistry;
import com.example.mysticalevenmoretier.registry.ModAugments;

@MysticalAgriculturePlugin
public class MysticalAgriculturePluginImpl implements IMysticalAgriculturePlugin {
    @Override
    public void onRegisterAugments(IAugmentRegistry registry) {
        // Registers the tiers in order from transcendentium to mysticalium, the same order as the
        // advancement chain. Each ModAugments field must already hold its augment when this runs.
        registry.register(ModAugments.TRANSCENDENTIUM_SHIELD);
        registry.register(ModAugments.ULTIMIUM_SHIELD);
        registry.register(ModAugments.EXILIUM_SHIELD);
        registry.register(ModAugments.UNITIUM_SHIELD);
        registry.register(ModAugments.ABSURDIUM_SHIELD);
        registry.register(ModAugments.SINGULARITIUM_SHIELD);
        registry.register(ModAugments.MYSTICALIUM_SHIELD);
    }
}
