/*
 * Static range helpers: re-stepping progressions while keeping their direction, half-open and
 * descending int ranges, clamping with an empty-range check, and random picks that report failure
 * as NoSuchElementException.
 */
package unnamed;

import kotlin.ranges.LongProgression;
import kotlin.ranges.LongRange;

import java.util.NoSuchElementException;

public class Ranges extends FloatRounding {
    public static IntProgression withStep(IntProgression progression, int step) {
        boolean positive = true;
        if (step <= 0) {
            positive = false;
        }
        if (!positive) {
            throw new IllegalArgumentException(("Step must be positive, was: " + step + '.').toString());
        }
        int last = progression.last;
        int currentStep = progression.step;
        // A non-positive current step marks a descending progression, so the new step is negated;
        // e.g. 10 down to 1 with step 3 becomes step -3.
        if (currentStep <= 0) {
            step = -step;
        }
        return new IntProgression(progression.first, last, step);
    }

    public static LongProgression withStepLong(LongRange range, long step) {
        int positive = 0;
        if (step > 0) {
            positive = 1;
        }
        if (positive == 0) {
            throw new IllegalArgumentException(("Step must be positive, was: " + step + '.').toString());
        }
        long last = range.getLast();
        long currentStep = range.getStep();
        if (currentStep <= 0) {
            step = -step;
        }
        // fromClosedRange trims last to the final reachable element, e.g. 1..10 with step 4 ends
        // at 9.
        return LongProgression.Companion.fromClosedRange(range.getFirst(), last, step);
    }

    public static IntRange untilRange(int start, int end) {
        // Here end - 1 would overflow to Integer.MAX_VALUE, so the empty range is returned
        // instead; untilRange(0, 3) yields 0..2.
        if (end <= Integer.MIN_VALUE) {
            return IntRange.EMPTY;
        }
        return new IntRange(start, end - 1, 1);
    }

    public static float coerceInFloat(float value, float min, float max) {
        // A NaN value fails both comparisons and is returned unchanged.
        if (min <= max) {
            if (value < min) {
                return min;
            }
            return value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
    }

    /**
     * coerceInInt(15, 0, 10) returns 10 and coerceInInt(-3, 0, 10) returns 0; min greater than max
     * throws.
     */
    public static int coerceInInt(int value, int min, int max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
    }

    public static long coerceInLong(long value, long min, long max) {
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException(Joiner.join(max, "Cannot coerce value to an empty range: maximum ", " is less than minimum ").append(min).append('.').toString());
    }

    public static IntProgression downToRange(int from, int to) {
        return new IntProgression(from, to, -1);
    }

    public static int randomOrFail(IntRange range, RandomBase random) {
        try {
            return FieldArithmetic.randomInt(range, random);
        } catch (IllegalArgumentException e) {
            // Any IllegalArgumentException from the random pick is rethrown as a
            // NoSuchElementException carrying the same message.
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public static int coerceIn(int value, int min, int max) {
        // The int and long overloads only delegate, giving callers one name for both.
        return coerceInInt(value, min, max);
    }

    public static long coerceIn(long value, long min, long max) {
        return coerceInLong(value, min, max);
    }
}
