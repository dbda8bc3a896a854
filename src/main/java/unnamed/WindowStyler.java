/*
 * Makes a window draw edge to edge. It disables decor fitting, sets cutout mode 1 on API 28 and
 * above, and applies immersive mode for BaseTopLevelActivity. Then it attaches an insets listener
 * to the first child of the content view and requests insets so the listener runs at once. A null
 * window does nothing, and exceptions are logged instead of propagated.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

public final class WindowStyler {

    public static void applyImmersive(Activity activity, Window window) {
        if (window == null) {
            return;
        }

        try {
            androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);

            if (Build.VERSION.SDK_INT >= 28) {
                final WindowManager.LayoutParams attrs = window.getAttributes();
                Keys.setCutoutMode(attrs, 1);
                // setAttributes pushes the edited params to the window; changing the object alone
                // does not update the window.
                window.setAttributes(attrs);
            }

            BaseTopLevelActivity bta = activity instanceof BaseTopLevelActivity ? (BaseTopLevelActivity) activity : null;
            if (bta != null) {
                BaseTopLevelActivity.applyImmersiveMode(window);
            }

            View rootView = window.getDecorView().findViewById(android.R.id.content);
            ViewGroup contentViewGroup = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
            if (contentViewGroup != null) {
                View contentView = contentViewGroup.getChildAt(0);
                if (contentView != null) {
                    BitmapUtils.setInsetsListener(contentView, new CompositeCallback(13));
                    // Requesting insets triggers a dispatch, so the new listener sees the current
                    // insets without waiting for a layout change.
                    androidx.core.view.ViewCompat.requestApplyInsets(contentView);
                }
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
