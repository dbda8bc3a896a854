/*
 * Sets a view's transition visibility. On API 28 the superclass handles it; on other versions the
 * direct View call is used for as long as it has not failed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

public class TransitionVisibilityCompat extends ViewPositionBridge {

    /**
     * Static, so one failure turns native calls off for every instance in the process.
     */
    public static boolean useNativeVisibility = true;

    @SuppressLint("NewApi")
    @Override
    public void setTransitionVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionVisibility(view, visibility);
        } else {
            if (useNativeVisibility) {
                try {
                    TransitionVisibilityApi.setTransitionVisibility(view, visibility);
                } catch (NoSuchMethodError e) {
                    useNativeVisibility = false;
                }
            }
        }
    }

}
