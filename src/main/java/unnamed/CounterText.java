package unnamed;

/** The "position / total" text of list counters. */
public final class CounterText {
    private CounterText() {
    }

    /** Position and total joined by the separator: 5, 120 and " / " give "5 / 120". */
    public static String format(int position, int total, String separator) {
        return position + separator + total;
    }
}
