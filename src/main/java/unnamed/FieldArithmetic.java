package unnamed;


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

    /** A random int of the range (its first to last); the range must not be empty. */
    public static int nextInt(IndexRange range, java.util.Random random) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range.first + ".." + range.last);
        }
        int span = (range.last - range.first) / range.step + 1;
        return range.first + range.step * random.nextInt(span);
    }

    public static int randomInt(IndexRange range, java.util.Random random) {
        return nextInt(range, random);
    }
}
