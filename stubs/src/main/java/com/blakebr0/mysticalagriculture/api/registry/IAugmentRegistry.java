// Stand-in for Mystical Agriculture: where plugins register augments.
package com.blakebr0.mysticalagriculture.api.registry;

import com.blakebr0.mysticalagriculture.api.tinkering.Augment;

public interface IAugmentRegistry {
    void register(Augment augment);
}
