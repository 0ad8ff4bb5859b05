// Stand-in for Mystical Agriculture: an item that carries an augment.
package com.blakebr0.mysticalagriculture.api.tinkering;

public interface IAugmentProvider {
    Augment getAugment();
}
