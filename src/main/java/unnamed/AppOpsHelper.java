/*
 * Static wrappers over AppOpsManager that fetch the service from a Context, map a permission to
 * its op name, and note a proxy op.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsHelper {
    public static Object getAppOpsManager(Context context) {
        return (AppOpsManager) context.getSystemService(AppOpsManager.class);
    }

    public static int noteProxyOp(AppOpsManager appOpsManager, String str, String str2) {
        // The NoThrow variant reports a denial through the returned mode instead of throwing a
        // SecurityException.
        return appOpsManager.noteProxyOpNoThrow(str, str2);
    }

    public static String permissionToOp(String str) {
        return AppOpsManager.permissionToOp(str);
    }
}
