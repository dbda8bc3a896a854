/*
 * Builds a MenuEntry for a channel using the stream provider of the account that owns it. With a
 * program it asks for a formatted title, and without one it asks for a URL.
 */
package unnamed;

public final class ProviderLookupLambda implements Function0 {
    public final EpgProgram request;
    public final Channel2 source;

    public ProviderLookupLambda(Channel2 channel2, EpgProgram epgProgram) {

        this.request = epgProgram;
        this.source = channel2;
    }

    @Override
    public final Object invoke() {
        Channel2 channel = this.source;
        EpgProgram program = this.request;
        String entryText = null;
        if (program != null) {
            Account2 account = AccountManager.INSTANCE.findAccountOf(channel);
            if (account != null) {
                StreamProvider provider = account.provider;
                StreamProvider provider2 = provider == null ? null : provider;
                if (provider2 != null) {
                    entryText = provider2.formatTitle(channel, new MediaTrack2(program, false), 0);
                }
            }
        } else {
            Account2 account2 = AccountManager.INSTANCE.findAccountOf(channel);
            if (account2 != null) {
                StreamProvider provider3 = account2.provider;
                StreamProvider provider4 = provider3 == null ? null : provider3;
                if (provider4 != null) {
                    entryText = provider4.buildUrl(channel);
                }
            }
        }

        // When no account owns the channel, or the account has no provider, no text is produced
        // and invoke returns null instead of an entry.
        if (entryText == null) return null;

        // The program goes into the entry as given, so it may be null.
        return new MenuEntry(entryText, channel, program);
    }
}
