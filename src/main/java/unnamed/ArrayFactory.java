/*
 * Supplies many unrelated values and actions through one Function0, with the index passed to the
 * constructor choosing which branch invoke runs. Some branches perform a side effect and return
 * Unit, such as refreshing app state, rebuilding categories or starting a background thread.
 * Others build and return a value: a timeout, channel groups, a shared preference store, a
 * mode-switch hint, cache directories, an HTTP client, a time zone name map or a memory limit.
 * Several branches read an application context from a static field, so that field must be set
 * before invoke runs.
 */
package unnamed;

import kotlin.Unit;

import android.app.ActivityManager;
import android.content.Context;
import android.util.SparseArray;

import java.time.ZoneId;
import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import studio.daldefen.ottnavigator.App;
import unnamed.AppConfig;
import studio.daldefen.ottnavigator.AppStd;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

public final class ArrayFactory implements Function0 {
    /**
     * Branch selector; any value outside 0 to 28 reaches the default branch, which returns
     * RuntimeFlags.status().
     */
    public final int index;


    public ArrayFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        int i = this.index;

        Object obj = null;
        boolean flag = true;
        Context peer = null;
        App app = null;
        switch (i) {
            case 0:

                AppState2.INSTANCE.getClass();
                AppState2.refresh();
                return Unit.INSTANCE;

            case 1:

                int mode = AppStd.VARIANT;

                String sdkVersion = AppPrefs.channel.get();
                // Picks the timeout from the stored channel value: a match with StringPool.get(2)
                // gives 2 days, a match with TextPool.get(4) gives 1 day, and anything else,
                // including null, gives a random day count drawn from IntSpan(7, 21, 1), so a draw
                // of 10 yields TimeUnits.days(10).
                long f = ObjectUtils.equal(sdkVersion, StringPool.get(2)) ? TimeUnits.days(2) : ObjectUtils.equal(sdkVersion, TextPool.get(4)) ? TimeUnits.days(1) : TimeUnits.days(FieldArithmetic.nextInt(new IntSpan(7, 21, 1), RandomSource.DEFAULT));

                return new Timeout2(f);
            case 2:

                CategoryManager.requestRebuildWithFlags(3, false);
                return Unit.INSTANCE;

            case 3:
                return new ChannelGroup(GroupType.New, StringDecoder31.decode(4), App.appContext == null ? (peer = App.appContext).getString(R.string.category_recently_added) : (peer = App.appContext).getString(R.string.category_recently_added));
            case 4:
                return GroupType.values();
            case 5:

                ArrayList array = new ArrayList<>();
                ArrayList array2 = array;

                AppState2.INSTANCE.getClass();
                // The list handed to the per-channel callback is the same instance returned once
                // forEachChannel finishes.
                AppState2.repository.forEachChannel(null, new MultiActionFunction(6, array));

                return array2;
            case 6:
                return Presets.create(3);
            case 7:
                File dir = new File((CacheManager2.appContext == null ? (peer = CacheManager2.appContext) : (peer = CacheManager2.appContext)).getFilesDir(), "prf2");
                PreferenceStoreBuilder builder = new PreferenceStoreBuilder(dir.getAbsolutePath());
                builder.serializer = new CacheManager2.Serializer();
                // Stores are cached per path plus name in a map shared by all builders, so
                // repeated calls for the same directory return one shared store.
                String key = builder.path + builder.name;
                ConcurrentHashMap instances = PreferenceStoreBuilder.INSTANCES;
                PreferenceStore store = (PreferenceStore) instances.get(key);
                if (store == null) {
                    // The second lookup under the class lock keeps two threads from each creating
                    // a store for the same key; the codec is set before the put, so no caller can
                    // fetch a store without its codec.
                    synchronized (PreferenceStoreBuilder.class) {
                        store = (PreferenceStore) instances.get(key);
                        if (store == null) {
                            store = new PreferenceStore(builder.path, builder.name);
                            store.codec = builder.serializer;
                            instances.put(key, store);
                        }
                    }
                }
                return store;
            case 8:
                boolean multi1 = DeviceProfiles.deviceTypeFromPrefs() != null;
                String playMode = SettingsDefaults2.modeOverride.stringValue();
                boolean update = SettingsDefaults2.switchSuppressed.get();
                HashMap<String, String> params = AppFlags.stringMap;
                boolean multi2 = RuntimeFlags.enabled && RuntimeFlags.active ? false : flag;
                FeatureFlags videoType = DeviceProfiles.resolveMode().tvFlag;
                boolean videoMode = DeviceProfiles.hasInternalTouchInput();
                ModeSwitch noun;

                // Any override suppresses the hint: a device type saved in prefs, a mode override,
                // a suppressed switch, or RuntimeFlags not both enabled and active.
                if (multi1 || playMode != null || update || multi2) {
                    noun = null;
                } else if (videoType.touchEnabled) {
                    noun = ModeSwitch.ToTv;
                } else if (videoType != FeatureFlags.Tv || !videoMode) {
                    noun = null;
                } else {
                    noun = ModeSwitch.ToTouch;
                }

                return noun != null ? new ModeAdvisor.RequestRateWindow(noun) : obj;
            case 9:

                // The selecting flag is cleared before the refresh, so the dialog is redrawn in
                // its non-selecting state.
                CastManager.selecting = false;

                CastManager.refreshDialog();
                return Unit.INSTANCE;
            case 10:
                File parentDir = (App.appContext == null ? (peer = App.appContext) : (peer = App.appContext)).getCacheDir();
                File epgDir = new File(parentDir, "epg");
                // Creates the epg folder, with any missing parents, under the app cache directory
                // the first time it is needed.
                if (!epgDir.exists()) {
                    epgDir.mkdirs();
                }
                return epgDir;
            case 11:
                // Throws NullPointerException here if the application context has not been set
                // yet.
                App.appContext.getClass();

                // Only an exact AppStd instance, not a subclass, runs the time zone check, and its
                // result is inverted; every other context returns true.
                if (AppStd.class.equals(App.appContext.getClass())) {
                    TimeZoneConfig config = TimeZoneConfig.INSTANCE;

                    app = App.appContext;
                    int[] codes = app.getCodes();
                    config.getClass();

                    return !TimeZoneConfig.isSupported(app, codes);
                }

                return flag;
            case 12:
                // Derives from the shared lazily built client via newBuilder, so the underlying
                // OkHttp resources are shared, with only a 5 second connect and 10 second read
                // timeout changed.
                return ((OkHttpClient) HttpUtils.lazyClient.getValue()).newBuilder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
            case 13:
                HashMap<String, String> zones = new HashMap<>();
                Iterator<String> zoneIds = ZoneId.getAvailableZoneIds().iterator();
                while (zoneIds.hasNext()) {
                    String zoneId = zoneIds.next();
                    String zoneName = zoneId;

                    int slash = StringUtils.indexOf(zoneId, '/', 0, 6);
                    // Only ids with a slash that are not under Etc/ or SystemV/ are kept, so
                    // region aliases without a city part are skipped.
                    if (slash >= 0 && !StringChecks.startsWith(zoneName, "Etc/", false) && !StringChecks.startsWith(zoneName, "SystemV/", false)) {

                        // Keys are the lowercased text after the slash with underscores as spaces,
                        // so America/New_York maps "new york" to that id; a later id whose key
                        // repeats an earlier one replaces it.
                        zones.put(zoneName.substring(slash + 1).replace('_', ' ').toLowerCase(Locale.ROOT), zoneId);
                    }
                }

                return zones;

            case 14:
                SettingsDefaults2.pending.set(null);
                return Unit.INSTANCE;
            case 15:
                return (1098);
            case 16:
                return new IntResult(92);
            case 17:

                return ScreenType.Archive.factory.invoke();
            case 18:

                return ScreenType.VOD.factory.invoke();
            case 19:

                CopyOnWriteArrayList queue = PlaybackListeners.listeners;
                // Each invocation registers another listener; nothing here checks for one already
                // present.
                PlaybackListeners.addListener(new ActivityTrackingListener());
                return Unit.INSTANCE;
            case 20:
                return (1248);
            case 21:
                return (App.appContext == null ? (peer = App.appContext) : (peer = App.appContext)).getString(R.string.menu_tv_guide);

            case 22:
                return (1080);
            case 23:
                return Unit.INSTANCE;
            case 24:

                SleepingRunnable reader = new SleepingRunnable();
                // Each call starts a new thread and returns at once, without waiting for the
                // runnable.
                new Thread(reader).start();
                return Unit.INSTANCE;
            case 25:
                return new SparseArray<>();
            case 26:

                return (true);
            case 27:
                ActivityManager manager = (ActivityManager) (App.appContext == null ? (peer = App.appContext) : (peer = App.appContext)).getSystemService("activity");
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                manager.getMemoryInfo(info);

                // getLargeMemoryClass is in megabytes; multiplying by a long converts to bytes
                // without int overflow.
                long largeHeap = manager.getLargeMemoryClass() * 1048576L;
                // Example: a 512 MB large class and 2 GiB of RAM give min(144 MiB, about 170.7
                // MiB, 128 MiB) = 128 MiB, halved to 64 MiB on a low-RAM device.
                long limitBytes = Math.min(144 * 1048576L, Math.min(largeHeap / 3, info.totalMem / 16));

                return manager.isLowRamDevice() ? limitBytes / 2 : limitBytes;
            case 28:
                return (App.appContext == null ? (peer = App.appContext) : (peer = App.appContext)).getString(R.string.pla_sec_playback);

            default:
                return RuntimeFlags.status();
        }
    }
}
