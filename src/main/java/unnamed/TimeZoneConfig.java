package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;

/**
 * Signature check: the app must be signed with a certificate whose code is one of the codes the
 * variant's configuration gives (App.getCodes). A certificate's code is the hash of its bytes
 * modulo 10000. An unsigned package, or one that cannot be read, fails.
 */
public final class TimeZoneConfig {
    public static final TimeZoneConfig INSTANCE = new TimeZoneConfig();

    private static int codeOf(Signature signature) {
        return Math.abs(Arrays.hashCode(signature.toByteArray()) % 10000);
    }

    @SuppressWarnings("deprecation")
    public static boolean isSupported(Context context, int[] codes) {
        Signature[] signatures;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            signatures = info.signatures;
        } catch (Exception e) {
            return false;
        }
        if (signatures == null || signatures.length == 0 || codes == null) {
            return false;
        }
        for (Signature signature : signatures) {
            int code = codeOf(signature);
            boolean known = false;
            for (int expected : codes) {
                if (expected == code) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                return false;
            }
        }
        return true;
    }

    public static boolean isConfigured(Context context, int[] codes) {
        return isSupported(context, codes);
    }

    public static boolean matches(Context context, int[] codes) {
        return isSupported(context, codes);
    }
}
