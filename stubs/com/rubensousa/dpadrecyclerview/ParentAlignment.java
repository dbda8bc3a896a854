// Stand-in for dpadrecyclerview's ParentAlignment (com.rubensousa.dpadrecyclerview:dpadrecyclerview), which no
// registry here serves. It holds where the selected item sits in the list: an edge rule, an offset and a
// fraction of the list's size, as the real class does.
package com.rubensousa.dpadrecyclerview;

public final class ParentAlignment {

    public enum Edge { NONE, MIN, MAX, MIN_MAX }

    private final Edge edge;
    private final int offset;
    private final float fraction;
    private final boolean fractionEnabled;
    private final boolean preferKeylineOverEdge;

    public ParentAlignment() {
        this(Edge.MIN_MAX, 0, 0.5f, true, false);
    }

    public ParentAlignment(Edge edge, int offset, float fraction, boolean fractionEnabled, boolean preferKeylineOverEdge) {
        this.edge = edge;
        this.offset = offset;
        this.fraction = fraction;
        this.fractionEnabled = fractionEnabled;
        this.preferKeylineOverEdge = preferKeylineOverEdge;
    }

    /** Kotlin's defaults constructor: each set bit of mask (1 edge, 2 offset, 4 fraction, 8, 16) takes the default. */
    public ParentAlignment(Edge edge, int offset, float fraction, int mask) {
        this((mask & 1) != 0 ? Edge.MIN_MAX : edge, (mask & 2) != 0 ? 0 : offset,
                (mask & 4) != 0 ? 0.5f : fraction, true, false);
    }

    public Edge getEdge() { return edge; }

    public int getOffset() { return offset; }

    public float getFraction() { return fraction; }

    public boolean isFractionEnabled() { return fractionEnabled; }

    public boolean getPreferKeylineOverEdge() { return preferKeylineOverEdge; }
}
