package unnamed;

/**
 * A lambda the settings root tree (SettingsDefinitions) shares in the same slot of several
 * entries (SettingsDefaults.defaultSlot for the root, SettingsDefaults.sharedSlot for three rows of
 * section 8), and the title of its two rowless pages (FixedSettingsEntry, IndexedSettingsEntry).
 * Its body is lost in this copy, so it throws.
 */
public final class SettingsSlot implements kotlin.jvm.functions.Function1 {
    public final String name;

    public SettingsSlot(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object context) {
        throw new IllegalStateException(this.name + " is lost in this copy");
    }
}
