package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Channel-picker callbacks of the player's key handler, told apart by kind; invoked with a channel
 * group and a channel. Kind 1 picks the second player's channel when none was watched before; its
 * dialog is lost, so it throws.
 */
public final class ChannelPickCallback implements Function2 {
    public final int kind;
    public final Ref.ObjectRef self;
    public final PlayerKeyHandler handler;

    public ChannelPickCallback(int kind, Ref.ObjectRef self, PlayerKeyHandler handler) {
        this.kind = kind;
        this.self = self;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object group, Object channel) {
        throw new IllegalStateException("kind " + kind);
    }
}
