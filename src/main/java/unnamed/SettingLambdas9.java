package unnamed;

/**
 * Values of hidden settings in SettingsDefaults2, picked by kind: setting43 (25), setting59 (26), setting77 (27), setting35 (28).
 * Each is a hidden string from the table its setting's key is read from; that table holds no data
 * in this copy, so no value is given.
 */
public final class SettingLambdas9 implements Function0 {
    public final int kind;

    public SettingLambdas9(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 25:
                return KeyTable41.getString(2);
            case 26:
                return KeyTable55.getString(0);
            case 27:
                return KeyTable68.getString(3);
            default:
                return KeyTable34.getString(4);
        }
    }
}
