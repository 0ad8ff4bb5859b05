// Stand-in for Mystical Agriculture: an item that augments can be installed in.
package com.blakebr0.mysticalagriculture.api.tinkering;

import java.util.EnumSet;

public interface ITinkerable {
    int getAugmentSlots();

    EnumSet<AugmentType> getAugmentTypes();

    int getTinkerableTier();
}
