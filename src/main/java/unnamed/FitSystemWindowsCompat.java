package unnamed;

import java.lang.reflect.Method;

/**
 * The cached lookup of View's hidden computeFitSystemWindows(Rect, Rect) (as appcompat's ViewUtils
 * keeps it) that MultiCallbackAdapter.onApplyWindowInsets uses below API 29.
 */
public final class FitSystemWindowsCompat {
    public static boolean methodLookedUp;
    public static Method computeMethod;

    private FitSystemWindowsCompat() {
    }
}
