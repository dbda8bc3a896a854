/*
 * Supplier that returns the negation of the holder's config.enabled flag as a Boolean. The flag is
 * read at each call, so the result follows later changes; every kind value reads the same flag.
 */
package unnamed;


public final class InvertedFlagSupplier implements Function0 {
    public final int kind;
    public final SettingsPageHolder holder;

    public InvertedFlagSupplier(SettingsPageHolder channelSettings, int kind) {
        this.kind = kind;
        this.holder = channelSettings;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        boolean z;
        int i = this.kind;
        SettingsPageHolder channelSettings = this.holder;
        switch (i) {
            case 0:
                z = channelSettings.config.enabled;
                break;
            default:
                z = channelSettings.config.enabled;
                break;
        }
        return Boolean.valueOf(!z);
    }
}
