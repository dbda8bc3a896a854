/*
 * An inclusive int range built as a progression; contains checks only the bounds and ignores the
 * step.
 */
package unnamed;

/** Inclusive range first..last. */
public class IntRange extends IntProgression {
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }

    public boolean contains(int value) {
        return first <= value && value <= last;
    }
}
