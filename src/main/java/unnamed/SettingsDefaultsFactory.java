package unnamed;

/** Makes the default settings object that ValueSupplier kind 10 supplies; what it makes is lost in this copy. */
public final class SettingsDefaultsFactory {
    public final Object create() {
        throw new IllegalStateException("SettingsDefaultsFactory.create is lost in this copy");
    }
}
