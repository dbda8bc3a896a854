/*
 * Enables or disables an app component through the package manager, and logs any failure instead
 * of throwing it.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class PackageManagerHelper {
    static {
        Logger3.makeTag("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        try {
            // State 1 enables and state 2 disables the component; flag 1 asks the system not to
            // kill the app on the change.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            Logger3.getInstance().debug();
        } catch (Exception e) {
            Logger3.getInstance().error("PackageManagerHelper", cls.getName(), e);
        }
    }
}
