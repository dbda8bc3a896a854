package unnamed;

/**
 * One entry of a toggled-ids list: toggling it adds or removes its id in the stored
 * comma-separated list of SettingsDefaults2.toggledIds.
 */
public final class AuthLog {
    public final String id;

    public AuthLog(String id) {
        this.id = id;
    }
}
