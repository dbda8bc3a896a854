package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import java.io.File;

public final class DispatchRunnable8 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchRunnable8(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                Event event = (Event) first;
                MediaSourceEventListener listener = (MediaSourceEventListener) second;
               listener.onLoad(event.info, (MediaPeriodId) third, (MediaLoadData) fourth);
            }
            case 1 -> com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) first, (File) second, (CompositeCallback) third, (BaseCurve) fourth);


            default -> com.applovin.impl.mediation.h.a((com.applovin.impl.mediation.h) first, (ViewGroup) second, (Controller) third, (Activity) fourth);
        };

    }
}
