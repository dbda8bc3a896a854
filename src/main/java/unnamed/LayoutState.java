package unnamed;

/**
 * The state of one layout pass of the DpadRecyclerView list layout (PivotRecycleHelper and
 * PivotViewCache read it): whether children scrolled out may be recycled now, the direction of
 * the pass (1 = towards the end), the extra space kept at either end, and the adapter position
 * being laid out with the direction positions advance in.
 */
public final class LayoutState {
    public boolean shouldRecycle;
    public boolean skipRecycle;
    public int direction;
    public int startOffset;
    public int endOffset;
    public int currentPosition;
    public int itemDirection;
}
