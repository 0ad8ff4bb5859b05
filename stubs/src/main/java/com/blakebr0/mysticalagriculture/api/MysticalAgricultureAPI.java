// Stand-in for Mystical Agriculture: access to its registries.
package com.blakebr0.mysticalagriculture.api;

import com.blakebr0.mysticalagriculture.api.registry.IAugmentRegistry;
import com.blakebr0.mysticalagriculture.registry.AugmentRegistry;

public final class MysticalAgricultureAPI {
    private MysticalAgricultureAPI() {}

    public static IAugmentRegistry getAugmentRegistry() { return AugmentRegistry.getInstance(); }
}
