/*
 * Returns true only when enabled is set and AppSettings.toggleSetting.isSet(true) is true; with
 * enabled false, the setting is never read.
 */
package unnamed;

public final class FlagConditionCheck implements Function0 {
    public final boolean enabled;

    public FlagConditionCheck(boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        boolean result = false;
        if (this.enabled && AppSettings.toggleSetting.isSet(true)) {
            result = true;
        }
        return result;
    }
}
