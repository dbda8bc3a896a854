package unnamed;

import kotlin.Unit;

public final class RunnableAdapter implements Function0 {
    public final ChannelInfo2 target;

    public RunnableAdapter(ChannelInfo2 channelInfo2) {
        this.target = channelInfo2;
    }

    @Override
    public final Object invoke() {
        // Adapts a reload of the target's items to a no-argument callback that returns the unit
        // value.
        this.target.reloadItems();
        return Unit.INSTANCE;
    }
}
