package unnamed;

/** On/off options read by the menus. */
public final class BoolOptions {
    /** Whether the global search entry is offered. */
    public static final Settings2<Boolean> globalSearch = new Settings2<>("global_search", Boolean.TRUE);

    private BoolOptions() {
    }
}
