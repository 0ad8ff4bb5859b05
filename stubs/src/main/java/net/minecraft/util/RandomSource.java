// Stand-in for the game (Minecraft 1.21.1): a seedable random source.
package net.minecraft.util;

import java.util.Random;

/**
 * Five methods only; the game's interface also has nextLong, nextBoolean and more.
 */
public interface RandomSource {
    int nextInt(int bound);

    float nextFloat();

    double nextDouble();

    double nextGaussian();

    void setSeed(long seed);

    static RandomSource create() { return create(new Random().nextLong()); }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public int nextInt(int bound) { return random.nextInt(bound); }
            public float nextFloat() { return random.nextFloat(); }
            public double nextDouble() { return random.nextDouble(); }
            public double nextGaussian() { return random.nextGaussian(); }
            public void setSeed(long s) { random.setSeed(s); }
        };
    }
}
