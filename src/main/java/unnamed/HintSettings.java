package unnamed;

/** Stored choices about hint dialogs. */
public final class HintSettings {
    /** On when the user asked for no more hints. */
    public static final Settings2<Boolean> OPT_OUT = new Settings2<>("hints_opt_out", Boolean.FALSE);
    /** Comma-separated ids of the hints not to show again. */
    public static final Settings2<String> SEEN = new Settings2<>("hints_seen", "");

    private HintSettings() {
    }
}
