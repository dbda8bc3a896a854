package unnamed;

import android.view.Display;

import kotlin.jvm.functions.Function1;

/** How far a display mode's refresh rate is from the content's frame rate. */
public final class RateDistanceSelector implements Function1<Object, Double> {
    public final double refreshRate;

    public RateDistanceSelector(double refreshRate) {
        this.refreshRate = refreshRate;
    }

    @Override
    public final Double invoke(Object mode) {
        return Math.abs(((Display.Mode) mode).getRefreshRate() - refreshRate);
    }
}
