package unnamed;

import android.content.Context;

/**
 * Signature check of the start: the app must be signed with a certificate whose code is one of the
 * codes the variant's configuration gives (App.getCodes). How a certificate's code is worked out is
 * not in this copy of the program, so no certificate is known here and the check always refuses.
 */
public final class TimeZoneConfig {
    public static final TimeZoneConfig INSTANCE = new TimeZoneConfig();

    public static boolean isSupported(Context context, int[] codes) {
        return false;
    }
}
