package unnamed;

import android.graphics.Rect;
import android.view.View;

/** The API 29 path of computing a view's fitted system window insets (appcompat's ViewUtils). */
public final class ViewInsetsApi29 {
    private ViewInsetsApi29() {
    }

    public static void computeSystemWindowInsets(View view, Rect inoutInsets, Rect outLocalInsets) {
        androidx.appcompat.widget.ViewUtils.computeFitSystemWindows(view, inoutInsets, outLocalInsets);
    }
}
