/*
 * Describes an arithmetic run of ints by its first element, a step and a last element snapped onto
 * that step, and hands iteration to IntProgressionIterator.
 */
package unnamed;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;

/** Arithmetic progression of ints: first, first + step, ... up to last (inclusive). */
public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        // The last element actually reached from first by the step; for example, first 1, end 10
        // and step 4 give 9.
        this.last = ProgressionUtilKt.getProgressionLastElement(first, endInclusive, step);
        this.step = step;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(first, last, step);
    }
}
