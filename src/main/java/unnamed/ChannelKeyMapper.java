package unnamed;

import kotlin.jvm.functions.Function1;

/** Keys of channels for lists of channels; the kind picks the key. */
public final class ChannelKeyMapper implements Function1<Object, CharSequence> {
    public final int kind;

    public ChannelKeyMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object value) {
        switch (this.kind) {
            case 10:
                // The channel id, which StudioActivity.openChannelList looks up again.
                return ((Channel2) value).id;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
