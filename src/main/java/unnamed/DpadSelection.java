package unnamed;

/**
 * Where a D-pad list's selection stands: the row offset, the selected position and the position
 * that holds focus. LinearSelection is the one of a single-column list, GridSelection adds the span.
 */
public abstract class DpadSelection {
    public final int offset;
    public final int position;
    public final int focusPosition;

    protected DpadSelection(int offset, int position, int focusPosition) {
        this.offset = offset;
        this.position = position;
        this.focusPosition = focusPosition;
    }
}
