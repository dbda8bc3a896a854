package unnamed;

import android.view.MotionEvent;

/**
 * Binds two values for use in one of two callbacks. apply forwards them with a MotionEvent cast to
 * the bridge call. invoke treats them as old and new positions and notifies a player listener.
 */
public final class BoundArgsAction implements ListenerEvent, Transformer2 {

    public final Object first;
    public final Object second;

    public BoundArgsAction(Object obj1, Object obj2) {
        this.first = obj1;
        this.second = obj2;
    }

    @Override
    public Object apply(Object value) {
        // A ClassCastException follows if second is not a MotionEvent.
        return com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.ad.b", "w", this.first, (MotionEvent) this.second, value);
    }

    @Override
    public void invoke(Object reference) {
        PositionInfo oldPosition = (PositionInfo) this.first;
        PositionInfo newPosition = (PositionInfo) this.second;
        PlayerStateListener listener = (PlayerStateListener) reference;
        // The discontinuity is reported before the position change, both with reason 1.
        listener.onDiscontinuity(1);
        listener.onPositionsChanged(1, oldPosition, newPosition);
    }
}
