package unnamed;

import studio.daldefen.ottnavigator.ChannelSettings;

/**
 * Both kinds return the negation of the settings' enabled flag.
 */
public final class InvertedFlagSupplier implements Function0 {
    public final int kind;
    public final ChannelSettings holder;

    public InvertedFlagSupplier(ChannelSettings channelSettings, int kind) {
        this.kind = kind;
        this.holder = channelSettings;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        boolean z;
        int i = this.kind;
        ChannelSettings channelSettings = this.holder;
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
