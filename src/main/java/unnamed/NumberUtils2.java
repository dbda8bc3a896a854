package unnamed;

/** Joins an offset sum with a length term (CompositeCallback.combineSum). */
public final class NumberUtils2 {
    private NumberUtils2() {
    }

    public static int combine(int sum, int lengthTerm) {
        throw new IllegalStateException("NumberUtils2.combine is lost in this copy");
    }
}
