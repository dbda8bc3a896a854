package unnamed;

/**
 * Values of hidden settings in SettingsDefaults2, picked by kind: setting27 (0), setting40 (1).
 * Each is a hidden string from the table its setting's key is read from; that table holds no data
 * in this copy, so no value is given.
 */
public final class SettingLambdas6 implements Function0 {
    public final int kind;

    public SettingLambdas6(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return KeyTable27.getString(1);
            default:
                return KeyTable38.getString(2);
        }
    }
}
