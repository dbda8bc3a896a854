package unnamed;

import android.view.MotionEvent;

public final class BoundArgsAction implements ListenerEvent, Transformer2 {

    public final Object first;
    public final Object second;

    public BoundArgsAction(Object obj1, Object obj2) {
        this.first = obj1;
        this.second = obj2;
    }

    @Override
    public Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b.w((com.applovin.impl.sdk.ad.b) this.first, (MotionEvent) this.second,
                (com.applovin.impl.n5) value);
    }

    @Override
    public void invoke(Object reference) {
        PositionInfo oldPosition = (PositionInfo) this.first;
        PositionInfo newPosition = (PositionInfo) this.second;
        AbstractFieldElement listener = (AbstractFieldElement) reference;
        listener.reportDiscontinuity(1);
        listener.reportPositionChange(1, oldPosition, newPosition);
    }
}
