package unnamed;

/**
 * A setting of the main screen's status text (SettingsDefaults2.vpnIndicator, statusLayout): on
 * or off, or the index of its chosen option. Its stored form and options are lost in this copy:
 * reading it throws.
 */
public final class SettingDefault {
    public final String key;

    public SettingDefault(String key) {
        this.key = key;
    }

    public final boolean isEnabled() {
        throw new IllegalStateException("setting " + this.key + " is lost in this copy");
    }

    public final int getIndex() {
        throw new IllegalStateException("setting " + this.key + " is lost in this copy");
    }
}
