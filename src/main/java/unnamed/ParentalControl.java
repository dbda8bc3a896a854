package unnamed;

/** The parental control level; below 0 it is off. */
public final class ParentalControl {
    public static volatile int level = -1;

    private ParentalControl() {
    }
}
