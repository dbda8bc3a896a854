package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Hands platform insets to a view (as ViewCompat's API 21 dispatch): what the view returns. */
public final class ViewInsetsApi21 {
    private ViewInsetsApi21() {
    }

    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
