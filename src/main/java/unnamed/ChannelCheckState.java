package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the check mark of the channel menu's "start this channel on start" row: each time the
 * row is bound it shows whether the channel is the one started on start now.
 */
public final class ChannelCheckState implements Function1 {
    public final int kind;
    public final Channel2 channel;

    public ChannelCheckState(int kind, Channel2 channel) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object item) {
        ((SheetItem) item).setCheckState(ObjectUtils.areEqual(this.channel.id, AppSettings.autoStartChannel.getValue()));
        return Unit.INSTANCE;
    }
}
