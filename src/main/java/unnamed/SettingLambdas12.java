package unnamed;

/**
 * Values of hidden settings in SettingsDefaults2, picked by kind: setting45 (27), setting60 (28), setting79 (29).
 * Each is a hidden string from the table its setting's key is read from; that table holds no data
 * in this copy, so no value is given.
 */
public final class SettingLambdas12 implements Function0 {
    public final int kind;

    public SettingLambdas12(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 27:
                return KeyTable16.getString(3);
            case 28:
                return KeyTable56.getString(4);
            default:
                return KeyTable69.getString(4);
        }
    }
}
