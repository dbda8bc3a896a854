package unnamed;

/** A hidden string table its callers name (account setting keys). Its data is not in this copy, so it yields no text. */
public final class SettingKeys {
    private SettingKeys() {
    }

    public static String keyAt(int index) {
        throw new UnsupportedOperationException();
    }
}
