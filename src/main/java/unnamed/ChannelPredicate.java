package unnamed;

/**
 * A test on a channel: kind 8 (the channel manager's "all channels" list) takes every channel.
 * Kind 5 (ChannelGroupUploader's batches) is lost.
 */
public final class ChannelPredicate implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public ChannelPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object channel) {
        if (this.kind == 8) {
            return Boolean.TRUE;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
