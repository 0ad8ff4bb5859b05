// Stand-in for Mystical Agriculture: a plugin's hooks.
package com.blakebr0.mysticalagriculture.api;

import com.blakebr0.mysticalagriculture.api.registry.IAugmentRegistry;

public interface IMysticalAgriculturePlugin {
    default void onRegisterAugments(IAugmentRegistry registry) {}
}
