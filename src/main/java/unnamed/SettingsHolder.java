/*
 * Adds a fixed Tier reference to the enabled flag that BaseOptions holds.
 */
package unnamed;

public class SettingsHolder extends BaseOptions {
    public final Tier settings;

    public SettingsHolder(boolean enabled, Tier settings) {
        super(enabled);
        this.settings = settings;
    }

    public final Tier getSettings() {
        return settings;
    }
}
