package studio.daldefen.ottnavigator;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActivityTracker;
import unnamed.AppFlags;
import unnamed.CacheInvalidator;
import unnamed.RemoteControl;
import unnamed.Settings2;

/**
 * Base of the program's Application. The concrete class (AppStd) supplies the variant's
 * configuration and fills the static registries in setUp.
 */
public abstract class App extends Application implements CacheInvalidator, coil.ImageLoaderFactory {
    /**
     * The running Application, under the names the code reads it by. All are set in the
     * constructor, so they hold before onCreate runs.
     */
    public static App instance;
    public static App appContext;
    public static App context;
    public static App INSTANCE;

    /**
     * Texts the configuration sets in place of the app's own (menu titles such as "live" and
     * "archive"), by key; where a key is missing the app's string is used. The same map under the
     * names its readers use.
     */
    public static final HashMap<String, String> overrides = AppFlags.stringMap;
    public static final HashMap<String, String> stringOverrides = overrides;
    public static final HashMap<String, String> menuTitles = overrides;
    public static final HashMap<String, String> menuLabels = overrides;
    public static final HashMap<String, String> extras = overrides;
    public static final HashMap<String, String> i = overrides;

    /**
     * Kept current by the lifecycle callbacks registered in onCreate.
     */
    public final ActivityTracker activityTracker = new ActivityTracker();
    public final ActivityTracker tracker = activityTracker;
    public RemoteControl remoteControl;
    /**
     * A store the process holds open; closed at the start checks (AppInitializer2). Nothing opens one in this copy.
     */
    public unnamed.Storage storage;
    /**
     * A session the start's 2 s task (TaskDispatcher kind 13) asks whether it is active; what
     * opens it is not in this copy, so nothing sets it and the task stores the session flag off.
     */
    public volatile unnamed.SessionState session;
    /** The app's refresher, whose scope RefresherScopeTask creates at start; nothing in this copy sets it. */
    public volatile unnamed.Refresher refresher;
    /**
     * Set while MainActivity is being restarted.
     */
    public volatile boolean restarting;
    /**
     * Set once onCreate has run setUp and registerListeners.
     */
    public volatile boolean ready;
    /**
     * Set when the first activity resumes and onFirstResume has been called.
     */
    public volatile boolean started;
    /**
     * Premium, licence and activation state. All start unpaid; only a purchase or activation
     * that the program records sets them.
     */
    public volatile boolean premium;
    public volatile boolean licensed;
    public volatile boolean activated;
    /** The authorization answer the reports carry (RequestSender); nothing obtains one, so it stays null. */
    public volatile unnamed.AuthToken authToken;
    /** The setting that tells whether the program is set up; nothing in this copy sets it, so the
     *  program answers unconfigured. */
    public volatile unnamed.Settings settings;
    /**
     * Run when memory runs critically low (caches added by addListener).
     */
    public final CopyOnWriteArrayList<Runnable> trimListeners = new CopyOnWriteArrayList<>();

    public App() {
        instance = this;
        appContext = this;
        context = this;
        INSTANCE = this;
    }

    public static final class AppHolder {
        public static App get() {
            return instance;
        }
    }

    public static final class Config {
        public boolean showProgressDelayed;
    }

    public static final class Companion {
        static final Config config = new Config();

        public static Config config() {
            return config;
        }
    }

    /**
     * The process's image loader (ImageLoaderHolder asks the Application for it): its memory cache
     * is the one AppInitializer2's other kind builds (a quarter of the app's memory), the only
     * lambda of this copy that builds one.
     */
    @Override
    public coil.ImageLoader newImageLoader() {
        return new coil.ImageLoader.Builder(this).memoryCache(new unnamed.AppInitializer2(this, 1)).build();
    }

    public abstract void setUp();

    public abstract void registerListeners();

    public abstract int[] getCodes();

    public abstract String getTag();

    @Override
    public void onCreate() {
        super.onCreate();
        Settings2.Store.init(this);
        // The settings store's large values and the program's key-value store (CacheManager2.prefs)
        // live under this context's files folder; nothing else sets it.
        unnamed.CacheManager2.appContext = this;
        // The app part of the HTTP user agent (HttpUtils.buildUserAgent, CoverArtLoader) is read
        // under these names; nothing else sets them.
        unnamed.HttpUtils.appName = appName();
        unnamed.HttpUtils.appVersion = versionName();
        registerActivityLifecycleCallbacks(new TrackerCallbacks(activityTracker));
        AppStatus.register(this);
        // The variant's tables may read hidden strings; a failure is logged and the start goes on.
        try {
            setUp();
        } catch (RuntimeException e) {
            logError(e, "setUp");
        }
        registerListeners();
        ready = true;
    }

    @Override
    public void addListener(Runnable listener) {
        trimListeners.add(listener);
    }

    @Override
    public void onTrimMemory(int level) {
        if (level >= TRIM_MEMORY_RUNNING_CRITICAL) {
            for (Runnable listener : trimListeners) {
                listener.run();
            }
        }
        super.onTrimMemory(level);
    }

    /**
     * Runs once, on the main thread, when the first activity resumes. The start-up checks run at
     * the end of the stores' start (AppStd.onCreate), not here.
     */
    public void onFirstResume() {
    }

    public static void logError(Throwable e, String message) {
        Log.e("App", message != null ? message : String.valueOf(e), e);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isInitialized() {
        return ready;
    }

    /** Whether the program is set up (its settings entry is there and on); unset answers false. */
    public boolean isConfigured() {
        unnamed.Settings s = settings;
        return s != null && s.isEnabled();
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean hasPremium() {
        return isPremium();
    }

    public boolean isLicensed() {
        return licensed;
    }

    public boolean licenseOk() {
        return licensed;
    }

    public boolean isActivated() {
        return activated;
    }

    /**
     * Whether more than one provider may be active at once: a premium feature.
     */
    public boolean isAvailable() {
        return isPremium();
    }

    /**
     * Per-provider and custom update intervals (beyond the preset ones): a premium feature.
     */
    public boolean isExtendedMode() {
        return isPremium();
    }

    /**
     * Whether the home screen follows the user's own category layout (order, hidden, pinned).
     * Which features need premium is not in this copy; the custom layout is taken as one, like the
     * other extras above.
     */
    public boolean customCategoriesEnabled() {
        return isPremium();
    }

    public boolean isTvDevice() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public boolean isLauncherEnabled() {
        return isTvDevice();
    }

    public boolean canSwitchDisplayMode() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public boolean canPlayInBackground() {
        return true;
    }

    public boolean isRecordingCapable() {
        return true;
    }

    public boolean isFullWeekGuide() {
        return true;
    }

    public boolean isMainProcess() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return getPackageName().equals(info.processName);
            }
        }
        return true;
    }

    public String expectedPackageName() {
        return "studio.daldefen.ottnavigator";
    }

    /**
     * The signature codes the variant's configuration gives.
     */
    public int[] expectedSignatures() {
        return getCodes();
    }

    public int[] getScreenMetrics() {
        return getCodes();
    }

    public int[] getProfileIds() {
        return getCodes();
    }

    /**
     * Last digits of the version code a released build may have.
     */
    public List<Integer> allowedVersionDigits() {
        return Arrays.asList(0, 2, 3);
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * A random id made on first use and kept in the preferences.
     */
    public String getClientId() {
        SharedPreferences preferences = getPreferences();
        String id = preferences.getString("client_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("client_id", id).apply();
        }
        return id;
    }

    public String appName() {
        ApplicationInfo info = getApplicationInfo();
        return String.valueOf(getPackageManager().getApplicationLabel(info));
    }

    public String getAppTitle() {
        return appName();
    }

    public String getAppTag() {
        return getTag();
    }

    public String versionName() {
        PackageInfo info = packageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public String versionLabel() {
        PackageInfo info = packageInfo();
        return versionName() + " (" + (info != null ? info.versionCode : 0) + ")";
    }

    public String getAppInfo() {
        return appName() + " " + versionLabel();
    }

    public PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            logError(e, null);
            return null;
        }
    }

    /**
     * Starts the launcher activity (MainActivity) in a new task, then ends this process unless keepProcess is set.
     */
    public void restart(Activity activity, boolean keepProcess) {
        restarting = true;
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        if (!keepProcess) {
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * Closes the activity's task and ends the process; with restart set, MainActivity starts again.
     */
    public void shutdown(Activity activity, boolean restart) {
        if (restart) {
            restart(activity, false);
            return;
        }
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }

    static final class TrackerCallbacks implements ActivityLifecycleCallbacks {
        final ActivityTracker tracker;

        TrackerCallbacks(ActivityTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            tracker.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // As ForegroundTracker.onActivityStarted: the flag marks a return from the background, and the
            // callback it is built with (DeferredAction3 kind 0: a SettingsLambda) is the resume handler, kind 14,
            // the only SettingsLambda taking an Activity.
            if (tracker.started) {
                tracker.started = false;
                new unnamed.SettingsLambda(14).invoke(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            tracker.activityRef = new WeakReference<>(activity);
            tracker.resumedCount++;
            tracker.visible = false;
            App app = instance;
            if (app != null && !app.started) {
                app.started = true;
                app.onFirstResume();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // As the first commit's ForegroundTracker: no activity is held while paused, and visible marks an app
            // that left the front because the screen went off (ScreenOnReceiver brings it back once unlocked).
            tracker.resumedCount--;
            tracker.activityRef = null;
            if (tracker.resumedCount <= 0) {
                android.os.PowerManager powerManager = (android.os.PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                tracker.visible = !(powerManager != null ? powerManager.isInteractive() : true);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (tracker.resumedCount <= 0) {
                tracker.started = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * The app-wide player controller (an unnamed.PlayerController, which waits in src/pending),
     * released on shutdown (ValueSupplier kind 19); nothing sets it in this copy.
     */
    public Object player;

    /** Whether this device decodes rich media (posters, metadata) during searches; the check is lost in this copy. */
    public boolean supportsRichMedia() {
        throw new IllegalStateException("App.supportsRichMedia is lost in this copy");
    }
}
