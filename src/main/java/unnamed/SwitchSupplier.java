package unnamed;

/**
 * Lazily gives the channels of a group for the group's "several channels" menu: all of them, hidden
 * ones too, in list order (as the channel manager lists a group).
 */
public final class SwitchSupplier implements Function0 {
    public final ChannelGroup group;
    public final int kind;

    public SwitchSupplier(ChannelGroup group, int kind) {
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ChannelRepository.collectChannels(AppState2.channels, this.group, false, true, false, false, 58);
    }
}
