package unnamed;

import com.applovin.impl.v0$b;

public final class ConsumerPair implements ListenerEvent, CompositeCallback {
    public final Object first;
    public final Object second;

    public ConsumerPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void accept(v0$b v0_b) {
        com.applovin.impl.v0.e((com.applovin.impl.v0) this.first, (CompositeCallback) this.second, v0_b);
    }

    @Override
    public void invoke(Object obj) {
        PositionInfo positionInfo = (PositionInfo) this.first;
        PositionInfo positionInfo2 = (PositionInfo) this.second;
        PlayerListener listener = (PlayerListener) obj;
        listener.onPositionDiscontinuity(0);
        listener.onPositionChanged(0, positionInfo, positionInfo2);
    }
}
