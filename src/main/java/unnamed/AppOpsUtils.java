/*
 * Static helpers that read a Context's op package name and fetch its AppOpsManager system service.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsUtils {
    public static String opPackageName(Context context) {
        return context.getOpPackageName();
    }

    public static AppOpsManager appOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }
}
