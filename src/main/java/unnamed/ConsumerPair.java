/*
 * Holds two values and passes them on in one of two ways: as a Consumer, to an AppLovin call
 * together with the accepted value; or as a listener event, to a PlayerStateListener.
 */
package unnamed;

public final class ConsumerPair implements ListenerEvent, java.util.function.Consumer {
    public final Object first;
    public final Object second;

    public ConsumerPair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void accept(Object v0_b) {
        // The SDK's v0.e(v0, callback, v0$b) of the copy's build; 13.1.0 keeps v0$b package-private.
        com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.v0", "e", this.first, this.second, v0_b);
    }

    @Override
    public void invoke(Object obj) {
        // Casts fail unless both stored values are PositionInfo, so only pairs built that way can
        // be invoked.
        PositionInfo positionInfo = (PositionInfo) this.first;
        PositionInfo positionInfo2 = (PositionInfo) this.second;
        PlayerStateListener listener = (PlayerStateListener) obj;
        // The discontinuity comes first, and then both positions, each call with reason 0.
        listener.onDiscontinuity(0);
        listener.onPositionsChanged(0, positionInfo, positionInfo2);
    }
}
