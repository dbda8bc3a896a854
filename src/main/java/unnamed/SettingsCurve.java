package unnamed;

/**
 * The value of SettingsLambda kind 12 and SettingsActionFunction kind 25, cases that no caller
 * builds; what it held and did is lost in this copy, so applying it throws.
 */
public final class SettingsCurve {
    public static final SettingsCurve DEFAULT = new SettingsCurve();

    private SettingsCurve() {
    }

    public void apply() {
        throw new IllegalStateException("SettingsCurve is lost in this copy");
    }
}
