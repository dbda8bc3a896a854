/*
 * Forwards to the platform View.setLeftTopRightBottom call, passing all four edges unchanged.
 */
package unnamed;

import android.view.View;

public final class ViewPositionApi {

    public static void setLeftTopRightBottom(View receiver, int left, int top, int right, int bottom) {
        receiver.setLeftTopRightBottom(left, top, right, bottom);
    }
}
