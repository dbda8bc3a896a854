package unnamed;

/** Whether numbers are shown formatted; set from the settings when they are applied. */
public final class NumberFormatter {
    public static volatile boolean enabled;

    private NumberFormatter() {
    }
}
