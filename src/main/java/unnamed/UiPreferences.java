package unnamed;

/** Settings of the user interface's own modules. */
public final class UiPreferences {
    /** Whether the sports schedule module is shown (on by default). */
    public static final Settings2<Boolean> sportsSchedule = new Settings2<>("sports_schedule", Boolean.TRUE);

    private UiPreferences() {
    }
}
