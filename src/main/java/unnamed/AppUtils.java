/*
 * Static helpers for volume and mute, HTML-to-text conversion, window and process checks, and
 * values computed once and kept in static fields (version code, AudioManager, install id). The two
 * volume methods read Settings2.SOFTWARE_VOLUME on each call. When it is on, they change a stored
 * level that player.resetVolume applies. Otherwise they act on the system music stream.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.text.Html;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

public final class AppUtils {
    /**
     * Null until the first getVersionCode call fills it; later calls reuse it.
     */
    public static Integer cachedVersionCode;

    public static final ActionDispatcher4 lru;

    /**
     * Volatile so that a value set by one thread is seen by threads that read it outside the lock
     * in getCachedUid.
     */
    public static volatile String cachedUid;
    public static AudioManager audioManager;

    /**
     * i is the direction: positive raises, anything else lowers. In software mode the stored level
     * moves by 2 and is clamped to 0..100, so 99 raised gives 101, which is stored as 100.
     * Otherwise i goes straight to adjustStreamVolume on the music stream (3) with no UI flags.
     * Returns false when the volume is fixed or a SecurityException is thrown.
     */
    public static boolean adjustVolume(int i, AbstractPlayer player) {
        try {
            if (Settings2.SOFTWARE_VOLUME.getBoolean(true)) {
                AppState2.INSTANCE.getClass();
                AppState2.settings.getClass();
                int intPref = AppSettings.getIntPref("121", 100);
                if (i > 0) {
                    intPref += 2;
                } else {
                    intPref -= 2;
                }
                AppSettings.savePref("121", Integer.valueOf(Math.max(0, Math.min(100, intPref))).toString());
                player.resetVolume();
                return true;
            }
            if (audioManager == null) {
                audioManager = (AudioManager) App.appContext.getSystemService("audio");
            }
            AudioManager audioManager2 = audioManager;
            if (!audioManager2.isVolumeFixed()) {
                audioManager2.adjustStreamVolume(3, i, 0);
                return true;
            }
            return false;
        } catch (SecurityException unused) {
            return false;
        }
    }

    /**
     * Null gives an empty string. Otherwise the HTML is parsed to text, placeholder characters are
     * dropped and surrounding whitespace is trimmed.
     */
    public static String htmlToPlainText(String str) {
        if (str == null) {
            return "";
        }
        String obj = Html.fromHtml(str).toString();
        // Drop object replacement characters left by embedded images
        if (obj.contains("\ufffc")) {
            obj = obj.replace("\ufffc", "");
        }
        return obj.trim();
    }

    public static int getVersionCode() {
        if (cachedVersionCode == null) {
            try {
                Context context = App.appContext;
                cachedVersionCode = Integer.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (Exception unused) {
                App.appContext.getClass();
                // If the package lookup fails, a fixed built-in code is cached, so the lookup is
                // not tried again.
                cachedVersionCode = Integer.valueOf(26110708);
            }
        }
        return cachedVersionCode;
    }

    public static boolean isInMultiWindow(BaseTopLevelActivity baseTopLevelActivity) {
        // Multi-window mode exists from API 24; earlier releases always get false.
        if (Build.VERSION.SDK_INT >= 24) {
            return baseTopLevelActivity.isInMultiWindowMode();
        }
        return false;
    }

    /**
     * True only when the current process name equals the package name, which is the name of the
     * app's default process.
     */
    public static boolean isMainProcess(App app) {
        String packageName = app.getPackageName();
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            // Older releases have no API for this, so the name is read from procfs
            int myPid = android.os.Process.myPid();
            BufferedReader bufferedReader = null;
            if (myPid > 0) {
                try {
                    bufferedReader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                    // trim also removes the NUL padding at the end of cmdline, since it strips
                    // every character up to U+0020. On an IOException processName stays null and
                    // the method returns false.
                    processName = bufferedReader.readLine().trim();
                    try {
                        bufferedReader.close();
                    } catch (Exception unused) {
                    }
                } catch (IOException unused2) {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception unused3) {
                        }
                    }
                } catch (Throwable th) {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception unused4) {
                        }
                    }
                    throw th;
                }
            }
        }
        return packageName.equals(processName);
    }

    /**
     * Software mode flips the stored level between 0 and 100: any non-zero level becomes 0, and 0
     * becomes 100. System mode uses ADJUST_UNMUTE (100) or ADJUST_MUTE (-100) from API 23 on.
     * Before API 23 it sets the music stream to its maximum or to 0.
     */
    public static boolean toggleMute(AbstractPlayer player) {
        try {
            if (Settings2.SOFTWARE_VOLUME.getBoolean(true)) {
                AppState2.INSTANCE.getClass();
                AppState2.settings.getClass();
                AppSettings.savePref("121", Integer.valueOf(AppSettings.getIntPref("121", 100) == 0 ? 100 : 0).toString());
                player.resetVolume();
                return true;
            }
            if (audioManager == null) {
                audioManager = (AudioManager) App.appContext.getSystemService("audio");
            }
            AudioManager audioManager2 = audioManager;
            if (!audioManager2.isVolumeFixed()) {
                if (Build.VERSION.SDK_INT >= 23) {
                    audioManager2.adjustStreamVolume(3, audioManager2.isStreamMute(3) ? 100 : -100, 0);
                } else {
                    audioManager2.setStreamVolume(3, audioManager2.getStreamVolume(3) == 0 ? audioManager2.getStreamMaxVolume(3) : 0, 0);
                }
                return true;
            }
            return false;
        } catch (SecurityException unused) {
            return false;
        }
    }

    /**
     * The stored UID setting is read under the class lock. Only when that value is null is a new
     * id generated, saved through AnalyticsLogger.putAll and passed to Analytics.identify. The
     * result is then cached for later calls.
     */
    public static String getCachedUid() {
        if (cachedUid == null) {
            String string;
            synchronized (AppUtils.class) {
                Settings2 settings2 = Settings2.UID;
                string = settings2.getString(false);
                if ((string == null || string.isEmpty()) && string == null) {
                    lru.getClass();
                    string = UidGenerator.generate(0, 3);
                    Settings2.Companion.getClass();
                    AnalyticsLogger.putAll(Collections.singletonMap(settings2, string), false);
                    Analytics.identify(string);
                }
            }
            cachedUid = string;
        }
        return cachedUid;
    }

    static {
        lru = new ActionDispatcher4(10);
    }
}
