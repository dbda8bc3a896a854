// Stand-in for dpadrecyclerview's SubPositionAlignment (com.rubensousa.dpadrecyclerview:dpadrecyclerview), which
// no registry here serves: the alignment of one focusable sub-view inside an item.
package com.rubensousa.dpadrecyclerview;

public final class SubPositionAlignment {
    private final int offset;
    private final float fraction;
    private final int alignmentViewId;
    private final int focusViewId;

    public SubPositionAlignment(int offset, float fraction, int alignmentViewId, int focusViewId) {
        this.offset = offset;
        this.fraction = fraction;
        this.alignmentViewId = alignmentViewId;
        this.focusViewId = focusViewId;
    }

    public int getOffset() { return offset; }

    public float getFraction() { return fraction; }

    public int getAlignmentViewId() { return alignmentViewId; }

    public int getFocusViewId() { return focusViewId; }
}
