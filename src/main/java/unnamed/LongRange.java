package unnamed;

/** Inclusive range of longs first..last. */
public class LongRange extends LongProgression {
    public static final LongRange EMPTY = new LongRange(1, 0);

    public LongRange(long first, long last) {
        super(first, last, 1);
    }
}
