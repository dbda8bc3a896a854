/*
 * Runs one of two jobs, chosen by the opcode given at construction. Opcode 0 performs start-up
 * work in a fixed order: debug and analytics setup, an optional user-agent suffix, a submitted
 * task, closing the app's storage, cast setup, and then one or two playback events. Any other
 * opcode returns a new Coil memory cache for the app. The opcode-0 branch returns Unit, so callers
 * get either Unit or a MemoryCache as an Object.
 */
package unnamed;

import kotlin.Unit;

import coil.memory.MemoryCache;

import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;

public final class AppInitializer2 implements Function0 {
    public final int opcode;
    public final App app;

    /**
     * opcode 0 runs start-up work (10 ms into the stores' start, DispatchTask2 kind 0). Any other
     * value builds the image memory cache (App.newImageLoader).
     */
    public AppInitializer2(App app, int i) {
        this.opcode = i;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        int i = this.opcode;

        App app = this.app;
        switch (i) {
            case 0:
                int defaultHash = 0;
                DebugFlags.setup(false, null);
                String cachedUid = AppUtils.getCachedUid();
                CopyOnWriteArrayList<AnalyticsTracker> trackers = Analytics.listeners;
                Analytics.register(cachedUid);
                if (AppFlags.enabled) {
                    // A null cached uid falls back to hash 0, so the suffix is then "0".
                    int hash = cachedUid != null ? cachedUid.hashCode() : defaultHash;
                    Preconditions2.checkRadix(36);
                    // The mask keeps the low 32 bits as an unsigned value, so a negative hash
                    // never gives a minus sign. For example, hash -1 becomes 4294967295 before it
                    // is written in base 36.
                    HttpUtils.userAgentExtra = Long.toString(hash & 4294967295L, 36);
                }
                // The task is handed to the executor and may run after the rest of this method.
                AppState2.submit(AppState2.executor, new StartupTask2(app, 2));
                Storage storage = app.storage;
                if (storage != null) {
                    storage.close();
                }
                CastHelper.initCastSession(app);
                Settings2<Integer> go = SettingsDefaults2.goDefaults;
                int interval = go.getInt();
                Logger5 clockLogger = Clock.logger;
                // The stored setting is scaled by 1000 and compared as milliseconds, plus the
                // jitter value, against the current time shifted by Clock.offset. Event 10 fires
                // only while that sum is not earlier than the adjusted current time.
                if (interval * 1000L + (long) CutoutModeReader.jitter(10, 1000.0) >= System.currentTimeMillis() + Clock.offset) {
                    CopyOnWriteArrayList<PlaybackListeners.PlaybackListener> listeners = PlaybackListeners.listeners;
                    PlaybackListeners.notifyEvent(new ChangeEvent(10));
                }
                // Event 12 fires on every opcode-0 run, whether or not event 10 fired.
                PlaybackListeners.notifyEvent(new ChangeEvent(12));
                return Unit.INSTANCE;
            default:
                MemoryCache.Builder builder = new MemoryCache.Builder(app);
                // Caps the cache at a quarter of the memory Coil takes as available to the app.
                builder.maxSizePercent(0.25d);
                return builder.build();
        }
    }
}
