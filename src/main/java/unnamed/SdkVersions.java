/*
 * Platform version checks. Class initialization queries several SDK extension versions on API 30
 * and later, and isAtLeastBaklava decides from the SDK level and, on API 35, from the release
 * codename.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public final class SdkVersions {
    static {
        // Each query is guarded because SdkExtensions is missing below API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionHelper.requireExtension(30);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionHelper.requireExtension(31);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionHelper.requireExtension(33);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            SdkExtensionHelper.requireExtension(1000000);
        }
    }

    public static final boolean isAtLeastBaklava() {
        Integer num;
        int compareTo;
        int i = Build.VERSION.SDK_INT;
        // API 36 and above returns true at once, and anything below 35 returns false; only API 35
        // consults the codename.
        if (i < 36) {
            if (i >= 35) {
                String str = Build.VERSION.CODENAME;
                if (!"".equals(str)) {
                    Locale locale = Locale.ROOT;
                    Integer num2 = null;
                    if (str.toUpperCase(locale).equals("BAKLAVA")) {
                        num = 0;
                    } else {
                        num = null;
                    }
                    // This comparison always holds, so num2 is always 0.
                    if ("Baklava".toUpperCase(locale).equals("BAKLAVA")) {
                        num2 = 0;
                    }
                    if (num != null && num2 != null) {
                        // Example: the codename "Baklava" gives num = 0 and num2 = 0, so compareTo
                        // is 0 and the method returns true.
                        compareTo = num.intValue() - num2.intValue();
                    } else if (num == null && num2 == null) {
                        compareTo = str.toUpperCase(locale).compareTo("".toUpperCase(locale));
                    } else {
                        // A codename other than Baklava leaves num null while num2 is 0, so
                        // compareTo is -1 and the method returns false.
                        compareTo = num != null ? 1 : -1;
                    }
                    if (compareTo >= 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
