package unnamed;

/** The selection of a D-pad grid: the selection of a list and the span it stands in. */
public final class GridSelection extends DpadSelection {
    public final int span;

    public GridSelection(int offset, int position, int focusPosition, int span) {
        super(offset, position, focusPosition);
        this.span = span;
    }

    /** A copy with the given fields; a set bit of keep (1 offset, 2 position, 4 focus, 8 span) keeps the source's field. */
    public static GridSelection copy(GridSelection source, int offset, int position, int focusPosition, int span, int keep) {
        return new GridSelection((keep & 1) != 0 ? source.offset : offset,
                (keep & 2) != 0 ? source.position : position,
                (keep & 4) != 0 ? source.focusPosition : focusPosition,
                (keep & 8) != 0 ? source.span : span);
    }
}
