/*
 * Orders display modes by rounded refresh rate, returning -1 when the first mode should come
 * first. 100 Hz ranks ahead of everything, then 50, then 120, then 60, and all other rates follow
 * highest first. For example, 90 against 60 gives 1, so 60 wins, and 90 against 75 gives -1.
 */
package unnamed;

import android.view.Display;

public final class RefreshRateComparator2 implements Function22 {
    @Override
    public final Object invoke(Object first, Object second) {
        Display.Mode a = (Display.Mode) first;
        Display.Mode b = (Display.Mode) second;

        int t1 = FloatRounding.roundToInt(a.getRefreshRate());
        int t2 = FloatRounding.roundToInt(b.getRefreshRate());

        final int v1 = t1;
        final int v2 = t2;
        return v1 == 100 && v2 != 100 ? -1 : (v2 == 100 && v1 != 100 ? 1 : ((v1 == 50 && v2 != 50 ? -1 : (v2 == 50 && v1 != 50 ? 1 : ((v1 == 120 && v2 != 120 ? -1 : (v2 == 120 && v1 != 120 ? 1 : ((v1 == 60 && v2 != 60 ? -1 : (v2 == 60 && v1 != 60 ? 1 : ((v1 > v2 ? -1 : (v1 < v2 ? 1 : 0)))))))))))));

    }
}
