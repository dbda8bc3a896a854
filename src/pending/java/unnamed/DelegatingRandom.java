package unnamed;

import java.util.Random;

/**
 * {@link Random} backed by another random source. The seed may be set only once, which is the
 * call made by {@link Random}'s constructor.
 */
public final class DelegatingRandom extends Random {
    /**
     * Random's constructor calls setSeed once, which sets this flag. Construction therefore
     * succeeds, and every later setSeed call fails.
     */
    public boolean seeded;
    public final zf3 source;

    public DelegatingRandom(zf3 source) {
        this.source = source;
    }

    /**
     * Inherited methods that are not overridden here also draw their bits from the source through
     * this method.
     */
    @Override
    public final int next(int bitCount) {
        return this.source.a(bitCount);
    }

    @Override
    public final boolean nextBoolean() {
        return this.source.b();
    }

    @Override
    public final void nextBytes(byte[] array) {
        this.source.c(array);
    }

    @Override
    public final double nextDouble() {
        return this.source.p();
    }

    @Override
    public final float nextFloat() {
        return this.source.s();
    }

    @Override
    public final int nextInt() {
        return this.source.u();
    }

    @Override
    public final int nextInt(int range) {
        return this.source.v(range);
    }

    @Override
    public final long nextLong() {
        return this.source.z();
    }

    @Override
    public final void setSeed(long seed) {
        if (this.seeded) {
            TaskAction.throwUnsupported("Setting seed is not supported.");
        } else {
            // The seed value is ignored, and only the flag changes.
            this.seeded = true;
        }
    }
}
