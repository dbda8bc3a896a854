/*
 * Runs scheduled recordings as a foreground service. Each start command and each 30-second tick
 * walk the recording store, start a named thread for every due entry, and register that thread as
 * a session in RecordingManager's session cache. Live entries may start up to ten minutes early
 * and are marked missed once their end has passed. Archive entries are held back per provider by
 * its connection limit, and a cast session from the same provider counts against that limit. The
 * service stops itself once no session runs and no start falls inside the keep-alive window;
 * onDestroy undoes everything onCreate registered.
 */
package studio.daldefen.ottnavigator.recording;

import unnamed.Clock;
import unnamed.Logger5;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.AppState;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DeviceRegistry;
import studio.daldefen.ottnavigator.integration.cast.PlaybackController;

import unnamed.ChannelRecord;
import unnamed.AppState2;
import unnamed.ArchiveSource;
import unnamed.Channel2;
import unnamed.ChannelRepository;
import unnamed.CollectionUtils;
import unnamed.LiveSource;
import unnamed.MissedRecordingUpdater2;
import unnamed.ObjectUtils;
import unnamed.SeekSource;
import unnamed.Account2;
import unnamed.MapCache;
import unnamed.AccountManager;
import unnamed.MultiCaseFunction;
import unnamed.StreamProvider;
import unnamed.RecordingLabel;
import unnamed.TaskRunner;
import unnamed.ServiceListener;
import unnamed.TaskRunnable2;
import unnamed.SyncRunnable;

import kotlin.text.StringsKt;

/**
 * Foreground service that starts scheduled recordings and keeps the device awake while they run.
 * Any start failure stops the service.
 */
public final class RecordingService extends Service {

    /**
     * One id is used by both startForeground and the later notify in refresh, so each update
     * replaces the single foreground notification.
     */
    private static final int NOTIFICATION_ID = 2028;
    /**
     * Set in onCreate, and cleared in onDestroy, on a failed start and on self-stop, each time
     * only while it still points at this object.
     */
    public static volatile RecordingService instance;
    /** When the screen went off while the service ran, 0 while it is on (and once the service ends). */
    public static volatile long screenOffAt;
    /**
     * tickTask and the work ServiceLauncher posts both run on this main-looper handler, and
     * onDestroy clears every pending message on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True only after startForeground succeeded; refresh re-posts the notification only while it
     * holds, and checkStopCondition resets it.
     */
    public boolean foreground;
    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;
    /**
     * Set before the sync thread starts; while it is true, syncWithStorage starts no further sync.
     */
    public volatile boolean syncing;
    /**
     * Wall-clock time the last sync started; a new sync needs more than 60000 ms since then.
     */
    public long lastSyncTime;

    /**
     * Reuses a running service by posting work to its main handler; a new foreground start is
     * requested only when no instance exists, and an exception from that request is swallowed.
     */
    public static final class ServiceLauncher {
        public static void start(Context context) {
            // The volatile field is read once into a local, so a concurrent clear cannot turn the
            // check and the use into a null dereference.
            RecordingService svc1 = instance;
            if (svc1 != null) {
                svc1.handler.post(new TaskRunnable2(14, svc1));
                return;
            }

            Intent intent = new Intent(context, RecordingService.class);
            try {
                ContextCompat.startForegroundService(context, intent);
            } catch (Exception ignored) {
                Logger5 log = Clock.mainHandler;
            }
        }
    }

    /**
     * Binding is not supported; a null binder means clients cannot bind.
     */
    @Override public final IBinder onBind(Intent intent) { return null; }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        AppState a = AppState.instance;
        // The flag is set before initialize() runs, so initialization is attempted once even if
        // initialize() throws.
        if (!a.initialized) {
            a.initialized = true;
            a.initReason = -5;
            a.initialize();
        }
        RecordingStore.changeCallbacks.add(scheduleListener);
        // The first tick comes 30 s after creation; tickTask then reposts itself.
        handler.postDelayed(tickTask, 30_000);
        // If registration fails, screenOffAt simply stays 0 for this service's lifetime.
        try {
            ScreenStateReceiver receiver = screenReceiver;
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            registerReceiver(receiver, filter);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        // The identity check keeps a newer instance from being cleared by an older one being
        // destroyed.
        if (instance == this) instance = null;
        // A null token removes all callbacks, including tickTask, so no refresh runs after
        // destruction.
        handler.removeCallbacksAndMessages(null);
        RecordingStore.changeCallbacks.remove(scheduleListener);
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception ignored) {}
        // Reset so a stale screen-off time is not read after the service ends.
        screenOffAt = 0L;
        releaseLocks();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The notification is built first because startForeground requires one.
        Notification notification = buildNotification();
        boolean success = false;
        try {
            // From API 29 the overload that also passes a foreground service type is used.
            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(NOTIFICATION_ID, notification,
                        /*foregroundServiceType=*/ 2);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
            foreground = true;
            success = true;
        } catch (Exception e) {
            Logger5 log = Clock.mainHandler;
        }
        // When the foreground start failed, the service clears itself and stops, and
        // START_NOT_STICKY keeps the system from restarting it.
        if (!success) {
            if (instance == this) instance = null;
            stopSelf();
            return START_NOT_STICKY;
        }

        // This action comes from the notification's Stop button. RECORDING entries are collected
        // first and only then stopped, so no stop runs while the store's list is being iterated.
        if (ObjectUtils.equal(intent != null ? intent.getAction() : null, "stop_all")) {
            List<Recording> recordings = new ArrayList<>();
            for (Recording r : RecordingStore.getRecordings()) {
                if (r.state == Recording.State.RECORDING) recordings.add(r);
            }
            for (Recording r : recordings) {
                RecordingManager.stopRecording(r.id);
            }
        }
        // Runs after every successful start, stop_all included, so the notification and the stop
        // check follow at once.
        refresh();
        return START_NOT_STICKY;
    }

    /**
     * Example of the archive throttle: with a limit of 2, one session selected by the filter and a
     * cast playing a channel of the same provider, 1 + 1 >= 2 and the entry waits for a later
     * pass. Any selected session that is not live blocks the entry outright, before the limit is
     * even checked.
     */
    public final void refresh() {
        MapCache<String, Session> cache = RecordingManager.sessions;
        long now = System.currentTimeMillis();

        // Start any scheduled recordings whose time has come.
        for (Recording entry : RecordingStore.getRecordings()) {
            if (entry.state != Recording.State.SCHEDULED) continue;
            if (cache.get(entry.id) != null) continue; // already running

            // Example: with now at 12:00, a live entry starting 12:05 starts now, while one
            // starting 12:15 waits.
            if (entry.type == Recording.Type.Live && entry.startMs > now + (10 * 60 * 1000L)) continue; // too early (>10min before a live start)
            if (entry.type == Recording.Type.Live && entry.endMs <= now) { // live recording already ended
                // Marks the entry missed with the current time and moves on, so no thread is
                // started for it.
                RecordingStore.updateAndFind(new MissedRecordingUpdater2(now), entry.id);
                continue;
            }

            // Archive recordings are limited by the number of streams the provider allows.
            Channel2 channel = ChannelRepository.getChannel(AppState2.channelList, entry.channelId);
            // An unknown channel yields -1, which also disables the cast check below.
            int providerId = channel != null ? channel.providerId : -1;
            if (entry.type == Recording.Type.Archive) {
                List<Session> active = cache.filterValues(new MultiCaseFunction(providerId, 1));
                boolean hasPending = false;
                for (Session a : active) {
                    if (!a.live) {
                        hasPending = true;
                        break;
                    }
                }
                if (hasPending) continue;

                AccountManager registry = AccountManager.INSTANCE;
                Account2 providerInfo = AccountManager.findAccountById(providerId, true);
                StreamProvider p = providerInfo != null ? providerInfo.provider : null;
                // Falls back to a limit of one stream when there is no account or no provider.
                int limit = p != null ? p.getConnectionLimit() : 1;

                int total = active.size();
                // A cast session playing from the same provider takes one stream as well.
                int casting = 0;
                if (providerId >= 0 && CastManager.isActiveSession()) {
                    PlaybackController session = DeviceRegistry.playback;
                    if (session != null) {
                        ChannelRecord media = session.mediaInfo;
                        SeekSource source = media != null ? media.type : null;
                        Channel2 cast = source instanceof LiveSource ? ((LiveSource) source).channel
                                : source instanceof ArchiveSource ? ((ArchiveSource) source).channel : null;
                        if (cast != null && cast.providerId == providerId) {
                            casting = 1;
                        }
                    }
                }

                if (casting + total >= limit) continue;
            }

            // The thread is named "rec-" plus the first 8 characters of the id, e.g.
            // "abcdef123456" becomes "rec-abcdef12".
            Thread thread = new Thread(new TaskRunner(13, entry), "rec-" + StringsKt.take(entry.id, 8));
            // The session is cached before the thread starts, so later passes see the entry as
            // running and skip it.
            cache.put(entry.id, new Session(providerId, /*live=*/ entry.type != Recording.Type.Archive, thread));
            thread.start();
        }

        // Hands the recording locations to a background sync, at most once a minute.
        syncWithStorage();

        // Stop service when nothing scheduled and not actively recording.
        if (checkStopCondition()) return;

        // Keep Wifi awake while recordings or background jobs are running.
        updateLocks(RecordingManager.sessions.size != 0);

        // Reposts under the same id only while in the foreground state, so the shown text tracks
        // the active recordings.
        if (foreground) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                    .notify(NOTIFICATION_ID, buildNotification());
        }
    }

    /**
     * Collects the distinct storage paths of the active recordings and starts a sync thread with
     * them. Example: with the last sync at 100000 ms, a call at 160000 is skipped because the gap
     * is not over 60000, while one at 160001 runs.
     */
    private void syncWithStorage() {
        List<Recording> all = RecordingStore.getActiveRecordings();
        ArrayList<String> folders = new ArrayList<>();
        for (Object o : all) {
            Recording r = (Recording) o;
            String str = r.storagePath;
            if (str != null) folders.add(str);
        }
        Set<String> sources = CollectionUtils.toSet(folders);

        long time = System.currentTimeMillis();
        if (((Collection) sources).isEmpty() || syncing || (time - lastSyncTime) <= 60_000L) return;

        // Both fields are set before the thread starts, so the next refresh cannot start a second
        // sync.
        syncing = true;
        lastSyncTime = time;

        new Thread(new SyncRunnable(sources, this, 8)).start();
    }

    /**
     * The wake lock is created and acquired on the first call and then held until releaseLocks.
     * The Wi-Fi lock follows the active flag: it is released and dropped when active is false and
     * acquired when active is true.
     */
    private void updateLocks(boolean active) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            PowerManager.WakeLock lock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ottnav:recording");
            // Without reference counting, one release frees the lock however many times it was
            // acquired.
            lock.setReferenceCounted(false);
            lock.acquire();
            wakeLock = lock;
        }

        if (!active) {
            if (wifiLock != null) {
                try {
                    if (wifiLock.isHeld()) wifiLock.release();
                } catch (Exception ignored) {
                }
            }
            wifiLock = null;
        } else if (wifiLock == null) {
            WifiManager.WifiLock acquired = null;
            try {
                // Uses the low-latency mode from API 34 and the high-performance mode below that.
                int wifiMode = Build.VERSION.SDK_INT >= 34 ? WifiManager.WIFI_MODE_FULL_LOW_LATENCY : WifiManager.WIFI_MODE_FULL_HIGH_PERF;
                Object service = getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiManager wm = service instanceof WifiManager ? (WifiManager) service : null;
                if (wm != null) {
                    WifiManager.WifiLock lock = wm.createWifiLock(wifiMode, "ottnav:recording");
                    if (lock != null) {
                        lock.setReferenceCounted(false);
                        lock.acquire();
                        acquired = lock;
                    }
                }
            } catch (Exception ignored) {
            }
            // Stays null when creation failed, so the next refresh with active sessions tries
            // again.
            wifiLock = acquired;
        }
    }

    /**
     * Called from onDestroy and checkStopCondition. The fields are nulled even when a release
     * throws, so the next updateLocks creates fresh locks.
     */
    public final void releaseLocks() {
        try {
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
            if (wifiLock != null && wifiLock.isHeld()) wifiLock.release();
        } catch (Exception ignored) {
        }
        wakeLock = null;
        wifiLock = null;
    }

    /** Stops the service when it has nothing to do; returns whether it was stopped. */
    private boolean checkStopCondition() {
        // Example: with the alarm set, the window is 10 min, so a start 8 min away keeps the
        // service alive while one 15 min away lets it stop. Without the alarm the window is 2 h.
        long now = System.currentTimeMillis();
        Long nextStart = RecordingManager.getEarliestScheduledStart();
        MapCache<String, Session> cache = RecordingManager.sessions;
        // Order matters: running tasks, then the next scheduled start keep the service alive.
        if (cache.size != 0) return false; // Something is actively recording

        if (nextStart != null && nextStart - now < keepAliveWindow()) return false;

        Logger5 log = Clock.mainHandler;
        releaseLocks();
        // From API N the flag constant is used, and below it the boolean overload; both remove the
        // notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        foreground = false;
        if (instance == this) instance = null;
        stopSelf();
        RecScheduler.reschedule();
        return true;
    }

    private long keepAliveWindow() {
        return RecScheduler.isAlarmSet()
                ? 10L * 60 * 1000L
                : 2L * 60 * 60 * 1000L;
    }

    /**
     * Creates the low-importance "recordings" channel once on API O and later, then builds the
     * ongoing notification from the active recordings.
     */
    public final Notification buildNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (nm.getNotificationChannel("recordings") == null) {
                Context context2 = App.appContext;
                String str = context2.getString(R.string.recordings);
                nm.createNotificationChannel(new NotificationChannel("recordings", str, NotificationManager.IMPORTANCE_LOW));
            }
        }
        List<Recording> running = RecordingStore.getActiveRecordings();
        String title;
        // Zero entries means the service is waiting inside the keep-alive window; more than one
        // entry adds the count to the title.
        if (running.size() == 0) {
            Context context4 = App.appContext;
            title = context4.getString(R.string.recording_scheduled_soon);
        } else if (running.size() == 1) {
            Context context5 = App.appContext;
            title = context5.getString(R.string.recording_in_progress);
        } else {
            Context context6 = App.appContext;
            String str2 = context6.getString(R.string.recording_in_progress);
            title = str2 + ": " + running.size();
        }
        // The titles of the running recordings make the body.
        String body = CollectionUtils.joinToString(running, ", ", null, null, new RecordingLabel(3), 30);

        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent, and
        // FLAG_IMMUTABLE is added from API M on.
        int piFlags = PendingIntent.FLAG_UPDATE_CURRENT | (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // Null when the package has no launch intent; tapping the notification then opens nothing.
        PendingIntent content = launch != null
                ? PendingIntent.getActivity(this, 0, launch, piFlags) : null;
        // Request code 1 keeps this PendingIntent apart from the content intent's code 0.
        PendingIntent stopAll = PendingIntent.getService(this, 1,
                new Intent(this, RecordingService.class).setAction("stop_all"), piFlags);

        NotificationCompat.Builder b = new NotificationCompat.Builder(this, "recordings");
        b.setSmallIcon(R.drawable.ic_rec_notification);
        b.setContentTitle(title);
        b.setContentText(body);
        b.setOngoing(true);
        b.setOnlyAlertOnce(true);
        b.setCategory("service");
        b.setContentIntent(content);
        // The Stop action is shown only while something is recording.
        if (!running.isEmpty()) {
            Context context7 = App.appContext;
            b.addAction(0, context7.getString(R.string.recording_stop), stopAll);
        }
        return b.build();
    }

    /**
     * Receives screen on/off events while the service runs.
     */
    private static final class ScreenStateReceiver extends BroadcastReceiver {
        /**
         * A screen-off event stores the current time, and any other action, screen-on included,
         * resets the value to 0.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // RecordingManager reads when the screen went off to tell a sleeping device from a
            // broken stream.
            screenOffAt = Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) ? System.currentTimeMillis() : 0L;
        }
    }

    /**
     * Listener registered with the recording store while the service runs.
     */
    public final ServiceListener scheduleListener = new ServiceListener(27, this);

    /**
     * Re-runs the refresh every 30 seconds.
     */
    public final Runnable tickTask = new Runnable() {
        // The repost happens even when refresh stopped the service, because stopSelf does not
        // destroy it synchronously; onDestroy's handler clear then drops the pending tick.
        @Override public void run() {
            refresh();
            handler.postDelayed(this, 30_000L);
        }
    };

    private final ScreenStateReceiver screenReceiver = new ScreenStateReceiver();
}
