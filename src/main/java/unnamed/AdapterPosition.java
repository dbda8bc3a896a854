package unnamed;

/**
 * The adapter position a layout pass takes its next view from (ViewResolver), and the step it
 * moves by: 1 towards the end of the list, -1 towards its start.
 */
public final class AdapterPosition {
    public int index;
    public int step = 1;

    /** Moves to the next position in the layout direction. */
    public void advance() {
        this.index += this.step;
    }
}
