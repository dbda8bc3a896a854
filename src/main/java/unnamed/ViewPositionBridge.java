package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Positions a view through View#setLeftTopRightBottom while that method is available.
 */
public class ViewPositionBridge extends ViewBridgeBase {
    // Cleared once the platform method turns out to be missing; the call is not tried again.
    public static boolean useFastPath = true;

    @SuppressLint("NewApi")
    @Override
    public void setLeftTopRightBottom(View receiver, int left, int top, int right, int bottom) {
        if (useFastPath) {
            try {
                ViewPositionApi.setLeftTopRightBottom(receiver, left, top, right, bottom);
                return;
            } catch (NoSuchMethodError nsme) {
                useFastPath = false;
            }
        }
        super.setLeftTopRightBottom(receiver, left, top, right, bottom);
    }
}
