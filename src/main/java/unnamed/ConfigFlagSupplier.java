/*
 * A Function0 that yields the settings holder's flag in one of two ways, chosen by mode.
 */
package unnamed;


public final class ConfigFlagSupplier implements Function0 {
    public final int mode;
    public final SettingsPageHolder settings;

    public ConfigFlagSupplier(SettingsPageHolder settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        // Mode 0 returns the flagEnabled field directly. Any other mode calls isFlagEnabled()
        // instead.
        switch (this.mode) {
            case 0:
                return this.settings.flagEnabled;
            default:
                return this.settings.isFlagEnabled();
        }
    }
}
