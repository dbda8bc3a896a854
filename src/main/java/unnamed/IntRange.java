package unnamed;

/** The ints from first to last by step (as kotlin.ranges.IntRange); EMPTY holds none. */
public class IntRange extends IndexRange {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
