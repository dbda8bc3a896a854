/*
 * Startup work on the App, selected by kind. Kind 0 compares the running package name with the
 * expected one. Kind 1 is the main startup sequence: it sends account events, runs a series of
 * checks that can restart, reset or stop AppState2, schedules delayed jobs with fixed or random
 * delays, removes active accounts whose provider is unavailable, saves a version label and ends
 * with a ChangeEvent(12) broadcast. Every other kind clears the image loader's memory cache. Kind
 * 1 is what schedules kind 0, 2500 ms later.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import coil.memory.MemoryCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.AppStd;

public final class StartupTask2 implements Function0 {
    public final int kind;
    public final App app;

    public StartupTask2(App application, int i) {
        this.kind = i;
        this.app = application;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                App app = this.app;
                Context context = App.appContext;
                // When the running package name differs from the one the app expects, the app is
                // restarted through AppGlobals.restart.
                if (!ObjectUtils.equal((context == null ? null : context).getPackageName(), app.expectedPackageName())) {
                    Logger5 logger = AppGlobals.logger;
                    AppGlobals.restart();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                App app = this.app;
                boolean isFirst = true;
                // Only the first visible account sends the Analytics event, a single-entry map
                // carrying its type, but every visible account sends an ErrorReporter event. For
                // example, two accounts produce one Analytics event and two ErrorReporter events.
                for (Account2 account : AccountManager.visibleAccounts) {
                    if (isFirst) {
                        CopyOnWriteArrayList<AnalyticsTracker> trackers = Analytics.trackers;
                        Analytics.sendEvent(KeyStrings.getString(0), Collections.singletonMap(ValueStrings.get(0), account.type));
                        isFirst = false;
                    }
                    ErrorReporter.sendEvent(StringDecoder22.decode(1), ErrorStringDecoder.decodeString(1), account.type);
                }
                AppState2.post(AppState2.instance, new StartupAction(13, app));
                Logger5 logger = AppGlobals.logger;
                // Flag value 2 in ApplicationInfo.flags is FLAG_DEBUGGABLE. If a debugger is
                // attached or the app is debuggable, it restarts, and the signature check is not
                // run.
                if (Debug.isDebuggerConnected() || (((ApplicationInfo) AppGlobals.appInfo.getValue()).flags & 2) != 0) {
                    AppGlobals.restart();
                } else {
                    TimeZoneConfig config = TimeZoneConfig.INSTANCE;
                    int[] values = app.expectedSignatures();
                    config.getClass();

                    if (!TimeZoneConfig.isSupported(app, values)) {
                        // 2097152 is bit 21. Listeners are notified only when the bit was not
                        // already set, so repeated failures do not repeat the event. AppState2 is
                        // reset either way.
                        int i = ConfigFlags.mask | 2097152;
                        if (i != ConfigFlags.mask) {
                            ConfigFlags.mask = i;
                            CopyOnWriteArrayList listeners = PlaybackListeners.listeners;
                            PlaybackListeners.notifyEvent(new ChangeEvent(0));
                        }
                        AppState2.reset(AppState2.instance);
                    }
                }

                Logger5 logger1 = Clock.handler;
                Clock.schedule(Integer.valueOf(2500).longValue(), new StartupTask2(app, 0));
                // The check uses the last decimal digit of the version code; for example, version
                // 1234 needs 4 to be in the allowed set.
                if (!app.allowedVersionDigits().contains(AppUtils.getVersionCode() % 10)) {
                    CharTableDecoder3.decode(3);
                    // Bit 12 (4096) follows the same pattern: listeners are notified only on the
                    // first set, and AppState2 is stopped every time.
                    int i = ConfigFlags.mask | 4096;
                    if (i != ConfigFlags.mask) {
                        ConfigFlags.mask = i;
                        CopyOnWriteArrayList listeners = PlaybackListeners.listeners;
                        PlaybackListeners.notifyEvent(new ChangeEvent(0));
                    }
                    AppState2.stop();
                }
                App appRef = App.appContext;
                App current = appRef == null ? null : appRef;
                // The application class must be exactly AppStd. Because equals is used rather than
                // isAssignableFrom, a subclass also fails.
                if (!AppStd.class.equals(current.getClass())) {
                    CharTableDecoder3.decode(3);
                    // Bit 13 (8192) follows the same set-once notify pattern, followed by a stop.
                    int i = ConfigFlags.mask | 8192;
                    if (i != ConfigFlags.mask) {
                        ConfigFlags.mask = i;
                        CopyOnWriteArrayList listeners = PlaybackListeners.listeners;
                        PlaybackListeners.notifyEvent(new ChangeEvent(0));
                    }
                    AppState2.stop();
                }
                Clock.schedule((long) StringBuilderUtils.scale(5, 1000.0), new StartupCheckTask(app, 0));
                // The delay is random, with 10 seconds as its lower bound and scale(120, 1000.0)
                // as its upper bound.
                Clock.schedule(StringUtils2.randomBetween(10L * 1000, (long) StringBuilderUtils.scale(120, 1000.0)), new SdfFactory(app));
                AccountManager manager = AccountManager.INSTANCE;
                SharedPreferences preferences = PreferencesHelper.get(app);
                ArrayList<Account2> list = new ArrayList<>();
                // Accounts to drop are gathered first and removed in a second pass, after the loop
                // over AccountManager.accounts has finished. Inactive accounts are never removed.
                for (Account2 account : AccountManager.accounts) {
                    if (account.active) {
                        StreamProvider provider = account.provider;
                        if (provider == null) {
                            provider = null;
                        }
                        if (!provider.isAvailable()) {
                            list.add(account);
                        }
                    }
                }
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object o = list.get(i);
                    i++;
                    Account2 account = (Account2) o;
                    manager.removeAccount(account, preferences);
                }

                ActionDispatcher dispatcher = TmdbLookup.httpClient;
                Logger5 logger2 = Clock.handler;
                Clock.post(new ProviderFactory(13));
                Clock.post(new ObfuscatedTask(14, app));
                new ScreenOnReceiver((app.tracker != null ? app.tracker : null)).register(app);
                AppState2 instance = AppState2.instance;
                instance.getClass();
                AppSettings settings = AppState2.settings;
                String s = StringPoolC.decode(1);
                String s2 = app.versionLabel();
                settings.getClass();
                AppSettings.savePref(s, s2);
                // The launcher entry is set up only when enabled. Its follow-up config task is
                // scheduled 2 s later only when there are visible accounts.
                if (LauncherEntryConfig.enabled) {
                    Logger5 logger3 = ChannelParser2.parser;
                    MapCache<String, CacheKeyInfo> cache = CacheKeyInfo.cache;
                    LauncherEntryConfig.init(ChannelParser2.defaultConfig);
                    AccountManager accountManager = AccountManager.INSTANCE;
                    if (AccountManager.hasVisibleAccounts()) {
                        Clock.schedule((long) (2.0 * 1000), new ConfigValueSupplier(23));
                    }
                }
                Clock.schedule(StringUtils2.randomBetween(StringUtils2.toMillis(1), StringUtils2.toMillis(10)), new SyncTask(app, 0));
                MapCache<String, CacheKeyInfo> cache2 = CacheKeyInfo.cache;
                Clock.schedule((long) (2.0 * 1000), new TaskDispatcher(13, app));
                // The delay is toMillis(33) plus a random extra in the range from 0 up to, but not
                // including, toMillis(14), since Math.random returns values in [0, 1).
                Long v = StringUtils2.toMillis(33) + (long) (Math.random() * StringUtils2.toMillis(14));
                LazyTask lazyTask = new LazyTask(15);
                instance.getClass();
                AppState2.postDelayed(v, lazyTask);
                AppState2.postDelayed(StringUtils2.randomBetween(
                        StringUtils2.toMillis(25),
                        StringUtils2.toMillis(80)), new PeriodicTask(17));
                // The player startup task is scheduled 30 s later only when PlayerFlags reports it
                // enabled.
                if (PlayerFlags.isEnabled()) {
                    Clock.schedule((long) (30.0 * 1000), new PlayerStartupTask(13, app));
                }
                CopyOnWriteArrayList listeners2 = PlaybackListeners.listeners;
                // ChangeEvent(12) is sent last, after all delayed work has been scheduled but
                // before any of it has run.
                PlaybackListeners.notifyEvent(new ChangeEvent(12));
                return Unit.INSTANCE;
            }
            // Any exception from the image loader is caught and logged, so a failure to clear the
            // cache never reaches the caller.
            default: {
                App app2 = this.app;

                try {
                    MemoryCache cache3 = ImageLoaderHolder.get(app2).getMemoryCache();
                    if (cache3 != null) {
                        cache3.clear();
                    }
                } catch (Exception e1) {
                    Logger5 logger4 = Clock.handler;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
