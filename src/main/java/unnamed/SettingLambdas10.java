package unnamed;

/**
 * Values of hidden settings in SettingsDefaults2, picked by kind: setting54 (2), setting62 (3), setting80 (4), setting36 (5).
 * Each is a hidden string from the table its setting's key is read from; that table holds no data
 * in this copy, so no value is given.
 */
public final class SettingLambdas10 implements Function0 {
    public final int kind;

    public SettingLambdas10(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                return KeyTable50.getString(0);
            case 3:
                return KeyTable58.getString(1);
            case 4:
                return KeyTable70.getString(0);
            default:
                return KeyTable35.getString(0);
        }
    }
}
