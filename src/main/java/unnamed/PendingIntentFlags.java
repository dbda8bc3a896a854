/*
 * Computes a PendingIntent mutability flag once, at class load: 67108864 on SDK 23 and above, and
 * zero below.
 */
package unnamed;

import android.os.Build;

public final class PendingIntentFlags {
    public static final int PENDING_INTENT_FLAG_MUTABLE;

    static {
        int i;
        int i2 = Build.VERSION.SDK_INT;
        // Below API 23 the value is 0, so OR-ing it into intent flags changes nothing.
        if (i2 >= 23) {
            i = 67108864;
        } else {
            i = 0;
        }
        PENDING_INTENT_FLAG_MUTABLE = i;
        if (i2 < 31 && i2 >= 30) {
            String str = Build.VERSION.CODENAME;
            if (str.length() == 1 && str.charAt(0) >= 'S') {
                str.charAt(0);
            }
        }
    }
}
