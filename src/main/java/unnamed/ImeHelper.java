/*
 * Picks the insets-controller helper on API 30 and above, and the base helper below that.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public final class ImeHelper {
    public final BaseImeHelper helper;

    public ImeHelper(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            Api30ImeHelper api30Helper = new Api30ImeHelper(view);
            // Api30ImeHelper's constructor does not set view2, so it is assigned here.
            api30Helper.view2 = view;
            helper = api30Helper;
        } else {
            helper = new BaseImeHelper(view);
        }
    }
}
