package unnamed;

/**
 * Keys of the defaults AppStd.setUp puts into AppSettingsRegistry.defaults.
 */
public enum SettingKey {
    PRESET("preset");

    public final String key;

    SettingKey(String key) {
        this.key = key;
    }
}
