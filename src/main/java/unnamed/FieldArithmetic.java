package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Argument checks of the collection builders and random picks from an int range. */
public final class FieldArithmetic {
    private FieldArithmetic() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** A random int of the range (a progression of ints); the range must not be empty. */
    public static int nextInt(Iterable<Integer> range, java.util.Random random) {
        List<Integer> values = CollectionsKt.toList(range);
        if (values.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        return values.get(random.nextInt(values.size()));
    }

    public static int randomInt(Iterable<Integer> range, java.util.Random random) {
        return nextInt(range, random);
    }

    /** A 16-bit sequence number moved into range: 65535 + 1 wraps to 0, 0 - 1 to 65535. */
    public static int wrapSeq(int seq) {
        return seq & 0xFFFF;
    }
}
