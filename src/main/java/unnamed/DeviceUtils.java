/*
 * Device helpers: a store-page launcher that tries candidate URIs in turn, a power-saving check,
 * and a free-space check on the volume holding the app's files directory. On API 30 and up, that
 * check may reserve space or post a StorageRetryTask to the main handler one second later.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.IOException;
import java.util.UUID;

import studio.daldefen.ottnavigator.App;

public final class DeviceUtils {
    /**
     * Flag bit 2 replaces packageName with this app's own package, bits 4 and 8 force the two
     * no-app booleans to false, and bit 32 selects playFlavor 0. With bit 32 clear, all four URIs
     * are built. With it set, the first and fourth exist only when noGmsAndroidMarketApp is true,
     * the second only when noGooglePlayWebApp is true, and the third stays null. For example,
     * flags 36 leaves only the second, and only if noGooglePlayWebApp was passed true.
     */
    public static void openAppStorePage(Activity activity, String packageName, boolean noGmsAndroidMarketApp, boolean noGooglePlayWebApp, int flags) {
        Intent intent;
        if ((flags & 2) != 0) {
            packageName = activity.getApplicationInfo().packageName;
        }
        if ((flags & 4) != 0) {
            noGmsAndroidMarketApp = false;
        }
        if ((flags & 8) != 0) {
            noGooglePlayWebApp = false;
        }
        int playFlavor = (flags & 32) != 0 ? 0 : 1;

        String[] strArr = new String[4];
        strArr[0] = (playFlavor == 0 && !noGmsAndroidMarketApp) ? null : Keys.concat("market://details?id=", packageName);
        strArr[1] = (playFlavor == 0 && !noGooglePlayWebApp) ? null : Keys.concat("appmarket://details?id=", packageName);
        strArr[2] = playFlavor == 0 ? null : Keys.concat("https://apps.rustore.ru/app/", packageName);
        strArr[3] = (playFlavor != 0 || noGmsAndroidMarketApp) ? Keys.concat("https://play.google.com/store/apps/details?id=", packageName) : null;

        for (String uri : (Iterable<String>) ArrayUtils.nonNullList(strArr)) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            intent.addFlags(1074266112);
            // The first start that succeeds ends the method; a missing handler moves on to the
            // next URI, and if none opens, nothing happens.
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                continue;
            }
        }
    }

    public static boolean isPowerSaveActive(App context) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        // API 23 and up reports device idle mode; older versions treat a non-interactive device as
        // saving power. No PowerManager gives false.
        return powerManager != null && (Build.VERSION.SDK_INT >= 23 ? powerManager.isDeviceIdleMode() : !powerManager.isInteractive());
    }

    public static boolean hasEnoughStorage(Context context) {
        Context applicationContext = context.getApplicationContext();
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                StorageManager systemService = context.getSystemService(StorageManager.class);
                if (systemService != null ) {
                    UUID uuidForPath = systemService.getUuidForPath(applicationContext.getFilesDir());
                    // Whole MiB, truncated: over 500 returns true, 100 to 500 tries to reserve 100
                    // MiB, and under 100 schedules the retry and returns false. For example, 250
                    // MiB reaches the allocation and 50 MiB the retry.
                    long availableMb = systemService.getAllocatableBytes(uuidForPath) / 1048576L;
                    if (availableMb <= 500L) {
                        if (availableMb >= 100L) {
                            try {
                                systemService.allocateBytes(uuidForPath, 100L * 1024 * 1024);
                                return true;
                            } catch (IOException e) {
                                return false;
                            }
                        }
                        long retryDelay = (long) (1 * 1000.0d);
                        Runnable retryTask = new StorageRetryTask(context);
                        if (retryDelay <= 0) {
                            ((Handler) Clock.mainHandler.getValue()).post(retryTask);
                        }
                        else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(retryTask, retryDelay);
                        }
                        return false;
                    }
                }
            }
            else if (new StatFs(context.getFilesDir().getAbsolutePath()).getAvailableBytes() / 1048576L <= 100L) {
                return false;
            }
        } catch (Exception e) {
            // Any failure is logged and counted as enough storage, as is a missing StorageManager.
            Clock.logError(e, null);
        }
        return true;
    }

}
