/*
 * Provides static device and app helpers, plus a broadcast receiver that records HDMI plug events.
 * First install time, version code, HDMI state and an install id are each computed once and cached
 * in static fields. The HDMI cache is also overwritten by onReceive, so a broadcast replaces
 * whatever the sysfs file gave. When the ManualVolume option is on, the volume helpers change a
 * percentage stored in preferences and notify the VolumeHandler; otherwise they drive the system
 * music stream. The remaining helpers format a count label, read screen brightness, open a channel
 * link, check multi-window mode and report free space.
 */
package studio.daldefen.ottnavigator.utils;

import app.core.base.ui.Notifier;
import app.core.base.config.Option;
import app.core.base.player.VolumeHandler;
import unnamed.UiHelper;
import app.core.base.storage.Storage;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.provider.Settings;

import java.io.File;
import java.util.InputMismatchException;
import java.util.Scanner;
import java.util.UUID;

import studio.daldefen.ottnavigator.App;

import t.n.n;

public class CompatUtils extends BroadcastReceiver {

    public static String formatCount(boolean plain, int count) {
        boolean simple = Build.VERSION.SDK_INT < 23;
        String ard = simple ? "" : "\uD83D\uDCC1";
        if (count < 0) {
            return simple ? "" : ard;
        }
        if (plain) {
            return "" + count + (simple ? "" : ard);
        }
        StringBuilder sb = new StringBuilder();
        if (simple) {
            sb.append("~");
            sb.append(count);
        } else {
            sb.append("\u2248");
            sb.append(count);
            sb.append(ard);
        }
        return sb.toString();
    }

    public static int getScreenBrightness() {
        ContentResolver cr = App.instance.getContentResolver();
        try {
            // Reads the raw system setting; any failure, including a missing setting, yields 0.
            return Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Cache for getFirstInstallTime; volatile so a value written by one thread is seen by others.
     */
    public static volatile Long firstInstallTime;

    public static long getFirstInstallTime() {
        if (firstInstallTime != null) {
            return firstInstallTime;
        }
        try {
            PackageManager pm = App.instance.getPackageManager();
            if (pm != null) {
                PackageInfo pi = pm.getPackageInfo(App.instance.getPackageName(), 0);
                if (pi != null) {
                    firstInstallTime = pi.firstInstallTime;
                }
            }
        } catch (Exception e) {
            n.a(e);
        }
        if (firstInstallTime == null) {
            // If the lookup failed or returned null, the current time in milliseconds is cached
            // instead, so later calls keep returning that same moment.
            firstInstallTime = System.currentTimeMillis();
        }
        return firstInstallTime;
    }

    public static Integer versionCode;

    /**
     * The package versionCode is read once and cached; on any failure a fixed fallback is cached
     * and the lookup is never retried.
     */
    public static int getVersionCode() {
        if (versionCode == null) {
            try {
                Application application = App.instance;
                versionCode = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
            } catch (Exception ex) {
                versionCode = 1041050;
            }
        }
        return versionCode;
    }

    public static volatile Boolean hdmiPlugged;

    public static boolean isHdmiConnected() {
        // The unsynchronized null test skips the lock once a value exists, and the re-check inside
        // the lock returns a value another thread stored meanwhile.
        if (hdmiPlugged == null) {
            synchronized(CompatUtils.class) {
                if (hdmiPlugged != null) {
                    return hdmiPlugged;
                }
                // Starts false so that a missing file or a read failure leaves false.
                boolean plugged = false;
                File hdmi = new File("/sys/devices/virtual/switch/hdmi/state");
                if (!hdmi.exists()) {
                    // The second sysfs path is tried only when the first is absent.
                    hdmi = new File("/sys/class/switch/hdmi/state");
                }
                if (hdmi.exists()) {
                    try {
                        Scanner sc = new Scanner(hdmi);
                        try {
                            // Only the first integer in the file is read; any value above zero
                            // means plugged.
                            plugged = sc.nextInt() > 0;
                        } finally {
                            try{sc.close();}catch(Exception e){};
                        }
                    } catch (InputMismatchException e) {
                        // a non-numeric state is silently ignored
                    } catch (Exception e) {
                        n.a(e);
                    }
                }
                // The sysfs file is read only here, once; after that, only onReceive changes the
                // value.
                hdmiPlugged = plugged;
            }
        }
        return hdmiPlugged;
    }

    public static volatile String installId;

    public static String getInstallId() {
        // Delegates to the synchronized loadInstallId, which reuses a stored id when one is
        // present.
        if (installId == null) {
            installId = loadInstallId();
        }
        return installId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String received = "received " + action;
        // Only this action changes state. The state extra defaults to false when absent, and it
        // replaces any cached reading, including one taken from the sysfs file.
        if ("android.intent.action.HDMI_PLUGGED".equals(action)) {
            boolean plugged = intent.getBooleanExtra("state", false);
            hdmiPlugged = plugged;
            String change = "hdmiPlugged -> " + plugged;
        }
    }

    public static boolean openTelegram(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        try
        {
            // When the package is absent this throws NameNotFoundException, which sends control to
            // the store-page branch instead of opening the link.
            pm.getPackageInfo("org.telegram.messenger", 1);
            Uri chanUrl = Uri.parse("https://channel.example/news");
            Intent intent = new Intent(Intent.ACTION_VIEW, chanUrl);
            activity.startActivity(intent);
            return true;
        }
        catch(PackageManager.NameNotFoundException e)
        {
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, "Telegram not installed");
            try
            {
                Uri uri = Uri.parse("market://details?id=org.telegram.messenger");
                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                localIntent.setData(uri);
                // If no activity can handle the store link, nothing else is tried.
                activity.startActivity(localIntent);
            }
            catch(ActivityNotFoundException exc) {}
            // False is returned in this branch even when the store page opened.
            return false;
        }
    }

    public static boolean isInMultiWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= 24) {
            return activity.isInMultiWindowMode();
        }
        return false;
    }

    public static long getAvailableMegabytes(File file) {
        if (Build.VERSION.SDK_INT >= 18) {
            try {
                StatFs sf = new StatFs(file.getAbsolutePath());
                // Integer division by 1,048,576 truncates: 1.9 MB free reports 1.
                return sf.getAvailableBytes()/(1024*1024);
            } catch (Exception e) {
                n.a(e);
            }
        }
        // Below API 18, or after a failure, the result is Integer.MAX_VALUE, an effectively
        // unlimited figure.
        return Integer.MAX_VALUE;
    }

    public static boolean adjustVolume(AudioManager audioManager, int dir, VolumeHandler chk) {
        try {
            if (Option.ManualVolume.isEnabled()) {
                // "121" holds the manual volume level in percent
                int volume = Storage.INSTANCE.prefs().getInt("121", 100);
                // Each step is 2 percent, and a dir of 0 counts as a decrease. Example: 99 stepped
                // up gives 101, clamped to 100; 1 stepped down gives -1, clamped to 0.
                volume += dir > 0? + 2 : -2;
                volume = Math.max(0, Math.min(100, volume));
                Storage.INSTANCE.prefs().putNumber("121", volume);
                chk.onManualVolumeChanged();
            } else {
                // On a fixed-volume device the method reports false without touching the stream.
                if (Build.VERSION.SDK_INT >= 21 && audioManager.isVolumeFixed()) {
                    return false;
                }
                // dir is passed straight through as the AudioManager adjustment direction.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, dir, 0);
            }
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean toggleMute(AudioManager audioManager, VolumeHandler chk) {
        try {
            if (Option.ManualVolume.isEnabled()) {
                int volume = Storage.INSTANCE.prefs().getInt("121", 100);
                // Toggles only between 0 and 100, so a level of 40 becomes 0 and unmuting then
                // restores 100, not 40.
                volume = volume != 0 ? 0 : 100;
                Storage.INSTANCE.prefs().putNumber("121", volume);
                chk.onManualVolumeChanged();
            } else {
                if (Build.VERSION.SDK_INT >= 21 && audioManager.isVolumeFixed()) {
                    return false;
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    int adjust = AudioManager.ADJUST_UNMUTE;
                    // Mutes an audible stream and unmutes a muted one.
                    if (!audioManager.isStreamMute(AudioManager.STREAM_MUSIC)) {
                        adjust = AudioManager.ADJUST_MUTE;
                    }
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, adjust, 0);
                } else {
                    int mute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0 ? 1 : 0;
                    // Before API 23: a stream at volume 0 is raised to its maximum, and any other
                    // level is set to 0.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mute == 0 ?  0 : audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                }
            }
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    // "113" holds the generated install id
    public static synchronized String loadInstallId() {
        // Being synchronized keeps two first calls from each generating and storing a different
        // id.
        String id = Storage.INSTANCE.prefs().getString("113", (String) null);
        // An empty stored id is treated as absent and replaced with a new random UUID.
        if (id != null && id.isEmpty()) {
            id = null;
        }
        if (id == null) {
            id = UUID.randomUUID().toString();
            Storage.INSTANCE.prefs().putString("113", id);
        }
        return id;
    }
}
