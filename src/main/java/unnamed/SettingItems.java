package unnamed;

/** Settings rows that carry only a title (from a string resource) and their setting. */
public final class SettingItems {
    private SettingItems() {
    }

    public static DialogConfig titled(int titleRes, Settings2 setting) {
        return new DialogConfig(new SettingsFactory.RowTitle(titleRes), null, null, null, null, setting, null, null,
                null, null, null, null, null, null, null, 16776557);
    }
}
