package unnamed;

/**
 * Values of hidden settings in SettingsDefaults2, picked by kind: setting29 (0).
 * Each is a hidden string from the table its setting's key is read from; that table holds no data
 * in this copy, so no value is given.
 */
public final class SettingLambdas8 implements Function0 {
    public final int kind;

    public SettingLambdas8(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return KeyTable29.getString(3);
    }
}
