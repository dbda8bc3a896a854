package unnamed;

import android.view.Display;

import kotlin.jvm.functions.Function1;

/** A display mode's refresh rate. */
public final class ModeRateSelector implements Function1<Object, Float> {
    @Override
    public final Float invoke(Object mode) {
        return ((Display.Mode) mode).getRefreshRate();
    }
}
