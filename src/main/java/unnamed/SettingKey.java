package unnamed;

/**
 * Keys of the defaults AppStd.setUp puts into BaseCurve.defaults.
 */
public enum SettingKey {
    PRESET("preset");

    public final String key;

    SettingKey(String key) {
        this.key = key;
    }
}
