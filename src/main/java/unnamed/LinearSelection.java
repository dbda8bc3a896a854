package unnamed;

/** The selection of a single-column D-pad list. */
public final class LinearSelection extends DpadSelection {
    public LinearSelection(int offset, int position, int focusPosition) {
        super(offset, position, focusPosition);
    }

    /** A copy with the given fields; a set bit of keep (1 offset, 2 position, 4 focus) keeps the source's field. */
    public static LinearSelection copy(LinearSelection source, int offset, int position, int focusPosition, int keep) {
        return new LinearSelection((keep & 1) != 0 ? source.offset : offset,
                (keep & 2) != 0 ? source.position : position,
                (keep & 4) != 0 ? source.focusPosition : focusPosition);
    }
}
