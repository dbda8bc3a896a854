package unnamed;

/**
 * A setting whose key, default and meaning are lost in this copy (Settings2.y1, read as a
 * boolean by SettingsValueFunction kind 17; SettingsDefaults2.b0, read by kind 26). The callers
 * keep the lost getter names a() and c(useDefault); reading it throws.
 */
public final class LostSetting {
    public final String name;

    public LostSetting(String name) {
        this.name = name;
    }

    public boolean a() {
        throw new IllegalStateException(name + " is lost in this copy");
    }

    public boolean c(boolean useDefault) {
        throw new IllegalStateException(name + " is lost in this copy");
    }
}
