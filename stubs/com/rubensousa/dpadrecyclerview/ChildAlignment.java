// Stand-in for dpadrecyclerview's ChildAlignment (com.rubensousa.dpadrecyclerview:dpadrecyclerview), which no
// registry here serves. It holds which point of the selected item is aligned: an offset and a fraction of
// the item's size.
package com.rubensousa.dpadrecyclerview;

public final class ChildAlignment {
    private final int offset;
    private final float fraction;
    private final boolean fractionEnabled;

    public ChildAlignment() {
        this(0, 0.5f, true);
    }

    public ChildAlignment(int offset, float fraction, boolean fractionEnabled) {
        this.offset = offset;
        this.fraction = fraction;
        this.fractionEnabled = fractionEnabled;
    }

    /** Kotlin's defaults constructor as the callers use it: bit 1 fraction, bit 2 offset, bit 4 fractionEnabled. */
    public ChildAlignment(float fraction, int offset, int mask, boolean unused) {
        this((mask & 2) != 0 ? 0 : offset, (mask & 1) != 0 ? 0.5f : fraction, true);
    }

    public int getOffset() { return offset; }

    public float getFraction() { return fraction; }

    public boolean isFractionEnabled() { return fractionEnabled; }
}
