/*
 * Exposes a Kotlin random source through the java.util.Random API by forwarding next and each
 * overridden nextX method to it, so Random's own seed state plays no part in those calls.
 */
package unnamed;

import java.util.Random;

/**
 * {@link Random} backed by another random source. The seed may be set only once, which is the
 * call made by {@link Random}'s constructor.
 */
public final class DelegatingRandom extends Random {
    public boolean seeded;
    public final kotlin.random.Random source;

    public DelegatingRandom(kotlin.random.Random source) {
        this.source = source;
    }

    @Override
    public final int next(int bitCount) {
        return this.source.nextBits(bitCount);
    }

    @Override
    public final boolean nextBoolean() {
        return this.source.nextBoolean();
    }

    @Override
    public final void nextBytes(byte[] array) {
        this.source.nextBytes(array);
    }

    @Override
    public final double nextDouble() {
        return this.source.nextDouble();
    }

    @Override
    public final float nextFloat() {
        return this.source.nextFloat();
    }

    @Override
    public final int nextInt() {
        return this.source.nextInt();
    }

    @Override
    public final int nextInt(int range) {
        return this.source.nextInt(range);
    }

    @Override
    public final long nextLong() {
        return this.source.nextLong();
    }

    @Override
    public final void setSeed(long seed) {
        // Random's constructor calls setSeed once, which sets seeded to true. After that, any
        // explicit call throws, so the delegated source can never be reseeded through this object.
        if (this.seeded) {
            throw new UnsupportedOperationException("Setting seed is not supported.");
        } else {
            this.seeded = true;
        }
    }
}
