package unnamed;

/**
 * One choice of a provider's option list (SettingsEntriesTask): choosing it stores the value under
 * the option's key in the provider's extras and shows the menu again, as the free-text entry of
 * the same list does (MovieJsonParser kind 5).
 */
public final class EntryCallback implements Function0 {
    public final String value;
    public final ProviderSettingsMenu menu;
    public final String prefKey;

    public EntryCallback(String value, ProviderSettingsMenu menu, String prefKey) {
        this.value = value;
        this.menu = menu;
        this.prefKey = prefKey;
    }

    @Override
    public final Object invoke() {
        return new MovieJsonParser(this.menu, this.prefKey, 5).invoke(this.value);
    }
}
