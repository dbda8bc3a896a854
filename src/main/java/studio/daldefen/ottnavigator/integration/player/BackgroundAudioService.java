/*
 * Foreground service that keeps the active player's audio going without a visible activity,
 * mirroring its state into a media-style notification and a MediaSessionCompat. onCreate installs
 * updateState as PlaybackController.stateListener. From then on, every notifyListener call, every
 * screen on/off broadcast and a repeating 5-second task all funnel into updateState. updateState
 * stops the service once no player is active, and holds wake and Wi-Fi locks only while playing
 * with the screen off. It rebuilds session state and the notification only when a summary string
 * changes. Notification buttons come back as intent actions through onStartCommand, and session
 * buttons through SessionCallback; both act on PlaybackController.activeHook.
 */
package studio.daldefen.ottnavigator.integration.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

import unnamed.Clock;
import unnamed.Errors;
import unnamed.Logger5;
import unnamed.SystemServices;

public final class BackgroundAudioService extends Service {
    /**
     * True only after startForeground succeeded; read by ActivityPlaybackHook and by updateState
     * before posting notifications. Volatile so other threads see writes.
     */
    public static volatile boolean isForeground;
    /**
     * True from onCreate or onStartCommand until updateState stops the service or onDestroy runs.
     * PlaybackController.start uses it to choose between starting the service and just notifying
     * it.
     */
    public static volatile boolean isRunning;
    /**
     * Main-looper handler that runs periodicTask; onDestroy clears all its callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MediaSessionCompat session;
    /**
     * Summary string of what was last published; null at creation, so the first updateState with
     * an active player always publishes.
     */
    public String lastState;
    /**
     * Each lock is non-null only while held; releaseLocks nulls both.
     */
    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;

    public BackgroundAudioService() {
        super();
    }

    /**
     * Falls back to a placeholder titled with the app name if the player is null, its trackInfo
     * throws or returns null, or the result is itself marked placeholder. The exception is
     * swallowed so a failing player still gets a notification.
     */
    public static TrackInfo getTrackInfo(PlayerControl playbackHook) {
        String appName = App.appContext.appName();
        TrackInfo trackInfo1 = null;
        if (playbackHook != null) {
            try {
                trackInfo1 = playbackHook.trackInfo();
            } catch (Exception e) {
                Logger5 logger = Clock.log;
            }
        }
        TrackInfo trackInfo = trackInfo1;
        return (trackInfo == null || trackInfo.placeholder) ? new TrackInfo(appName, null, true, null) : trackInfo;
    }

    /**
     * On API 26 and later, creates the low-importance "background_audio" channel the first time it
     * is missing, since a notification posted to an unknown channel is not shown there.
     */
    public final Notification buildNotification(final PlayerControl playbackHook, final TrackInfo trackInfo, final boolean playing) {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                nm.getNotificationChannel("background_audio") == null) {
            NotificationChannel channel = new NotificationChannel(
                    "background_audio",
                    App.appContext.getString(R.string.background_audio_channel),
                    NotificationManager.IMPORTANCE_LOW
            );
            nm.createNotificationChannel(channel);
        }

        // FLAG_IMMUTABLE exists only from API 23, so older versions add nothing.
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new intent.
        int immutable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.FLAG_IMMUTABLE : 0;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | immutable;

        PendingIntent contentIntent = null;
        // Without a launch intent, tapping the notification body does nothing.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent != null) {
            contentIntent = PendingIntent.getActivity(this, 0, launchIntent, flags);
        }

        final boolean hasSkip = playbackHook != null && playbackHook.hasSkipControls();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "background_audio");
        builder.setSmallIcon(R.drawable.ic_headphones_notification);
        builder.setContentTitle(trackInfo.title);
        builder.setContentText(trackInfo.artist);
        builder.setLargeIcon(trackInfo.art);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setShowWhen(false);
        builder.setCategory("transport");
        // Visibility 1 is public, so the full title and artist show on the lock screen.
        builder.setVisibility(1);
        builder.setContentIntent(contentIntent);

        // Each action gets its own action string and request code (1 to 5), so the PendingIntents
        // stay distinct. Order with skip controls: prev, play/pause, next, stop; without:
        // play/pause, stop.
        if (hasSkip) {
            builder.addAction(R.drawable.ic_prev_notification,
                    App.appContext.getString(R.string.cfg_play_action_prev),
                    createActionPendingIntent(this, flags, "prev", 1));
        }
        if (playing) {
            builder.addAction(R.drawable.ic_pause_notification,
                    App.appContext.getString(R.string.background_audio_pause),
                    createActionPendingIntent(this, flags, "pause", 2));
        } else {
            builder.addAction(R.drawable.ic_play_notification,
                    App.appContext.getString(R.string.background_audio_play),
                    createActionPendingIntent(this, flags, "play", 3));
        }
        if (hasSkip) {
            builder.addAction(R.drawable.ic_next_notification,
                    App.appContext.getString(R.string.cfg_play_action_next),
                    createActionPendingIntent(this, flags, "next", 4));
        }
        builder.addAction(R.drawable.ic_stop_notification,
                App.appContext.getString(R.string.background_audio_stop),
                createActionPendingIntent(this, flags, "stop", 5));

        MediaStyle mediaStyle = new MediaStyle();
        // Compact indexes follow the order the actions were added. With skip, 0, 1, 2 are prev,
        // play/pause, next; without skip, index 0 is play/pause.
        if (hasSkip) {
            mediaStyle.setShowActionsInCompactView(0, 1, 2);
        } else {
            mediaStyle.setShowActionsInCompactView(0);
        }
        // Linking the session token ties the notification to the media session; it is skipped when
        // session creation failed in onCreate.
        if (session != null) {
            mediaStyle.setMediaSession(session.getSessionToken());
        }
        builder.setStyle(mediaStyle);

        return builder.build();
    }

    /**
     * The action string becomes the intent action that the switch in onStartCommand dispatches on.
     */
    public static final PendingIntent createActionPendingIntent(BackgroundAudioService service, int flags, String action, int requestCode) {
        Intent intent = new Intent(service, BackgroundAudioService.class).setAction(action);
        return PendingIntent.getService(service, requestCode, intent, flags);
    }

    public final void updateState() {
        final PlayerControl playbackHook;
        final boolean playing;
        // Calls arriving after the service has stopped, such as a late timer tick or a broadcast,
        // return here.
        if (!isRunning) return;
        playbackHook = PlaybackController.activeHook;
        // No active player means background playback ended: release locks, remove the foreground
        // notification, clear both flags and stop the service.
        if (playbackHook == null) {
            Logger5 logger = Clock.log;
            releaseLocks();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE);
            } else {
                //noinspection deprecation
                stopForeground(true);
            }
            isForeground = false;
            isRunning = false;
            stopSelf();
            return;
        }
        // A player faded to zero volume counts as paused for locks, notification and session, even
        // if it is still running.
        playing = playbackHook.isPlaying() && !PlaybackController.fadedOut;

        // Locks are held only while audible playback continues with the screen off, or while
        // wakeRequested forces isScreenOff. Any other state releases them on every call.
        if (PlaybackController.isScreenOff() && playing) {
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ottnav:background-audio");
                // Not reference counted, so the single release in releaseLocks frees it.
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire();
            }
            if (wifiLock == null) {
                Object wifiService = getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // The Wi-Fi service is looked up on the application context and may be absent;
                // then no Wi-Fi lock is taken.
                WifiManager wm = wifiService instanceof WifiManager ? (WifiManager) wifiService : null;
                wifiLock = wm == null ? null : wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "ottnav:background-audio");
                if (wifiLock != null) {
                    wifiLock.setReferenceCounted(false);
                    wifiLock.acquire();
                }
            }
        } else {
            releaseLocks();
        }

        TrackInfo trackInfo = getTrackInfo(playbackHook);

        // Example: "Song|Artist|true|false|12345". Art enters by identity hash, so a new Bitmap
        // object counts as a change. An unchanged string returns early, so the 5-second tick
        // republishes nothing.
        final String state = trackInfo.title + '|' + trackInfo.artist + '|'
                + playing + '|' + playbackHook.hasSkipControls() + '|'
                + (trackInfo.art == null ? null : System.identityHashCode(trackInfo.art));
        if (state.equals(lastState)) return;
        lastState = state;

        final MediaSessionCompat session = this.session;
        if (session != null) {
            // Play, pause, play/pause and stop are always offered; skip actions only when the
            // player has skip controls.
            long mainActions = PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY
                    | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP;
            if (playbackHook.hasSkipControls()) {
                mainActions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
            }

            List<PlaybackStateCompat.CustomAction> customActions = new ArrayList<>();
            final String stopName = App.appContext.getString(R.string.background_audio_stop);
            if (TextUtils.isEmpty("stop")) {
                Errors.fail("You must specify an action to build a CustomAction");
                return;
            }
            if (TextUtils.isEmpty(stopName)) {
                Errors.fail("You must specify a name to build a CustomAction");
                return;
            }
            // Stop is also exposed as a custom action; SessionCallback.onCustomAction handles the
            // "stop" name.
            customActions.add(new PlaybackStateCompat.CustomAction.Builder("stop", stopName, R.drawable.ic_stop_notification).build());

            final int pbState;
            if (playing) pbState = PlaybackStateCompat.STATE_PLAYING;
            else pbState = PlaybackStateCompat.STATE_PAUSED;

            // Position is unknown because this service does not track it. Speed is 1 while playing
            // and 0 while paused, stamped with elapsedRealtime.
            PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                    .setState(pbState, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
                            playing ? 1.0f : 0.0f, SystemClock.elapsedRealtime())
                    .setActions(mainActions)
                    .setActiveQueueItemId(MediaSessionCompat.QueueItem.UNKNOWN_ID);
            for (PlaybackStateCompat.CustomAction customAction : customActions) {
                stateBuilder.addCustomAction(customAction);
            }
            session.setPlaybackState(stateBuilder.build());

            // Artist and art are optional: a placeholder TrackInfo has neither, so only the title
            // is set.
            MediaMetadataCompat.Builder metaBuilder = new MediaMetadataCompat.Builder();
            metaBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, trackInfo.title);
            if (trackInfo.artist != null) {
                metaBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, trackInfo.artist);
            }
            if (trackInfo.art != null) {
                metaBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, trackInfo.art);
            }
            session.setMetadata(metaBuilder.build());
            // An active session is what lets media buttons reach SessionCallback.
            session.setActive(true);
        }

        // Reposts only after startForeground succeeded, using the same id, so this replaces the
        // foreground notification instead of adding a second one.
        if (isForeground) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.notify(2976,
                    buildNotification(playbackHook, trackInfo, playing));
        }
    }

    /**
     * Release failures are ignored; both fields are nulled anyway, so the next screen-off pass
     * acquires fresh locks.
     */
    public final void releaseLocks() {
        try {
            if (wakeLock != null) wakeLock.release();
            if (wifiLock != null) wifiLock.release();
        } catch (Exception ignored) {
        }
        wakeLock = null;
        wifiLock = null;
    }

    /**
     * Registered in onCreate for screen on and off, so locks follow the screen at once instead of
     * waiting for the next tick.
     */
    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateState();
        }
    };

    /**
     * Reposts itself every 5000 ms; it stops only when onDestroy removes all handler callbacks.
     */
    public final Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            updateState();
            handler.postDelayed(this, 5000L);
        }
    };

    @Override
    public final IBinder onBind(Intent intent) {
        // Started-only service: binding is not supported.
        return null;
    }

    /**
     * If session creation throws, session stays null; notifications then carry no session token
     * and updateState skips session state.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        isRunning = true;
        try {
            session = new MediaSessionCompat(this, "ottnav-player", null, null);
            session.setCallback(new SessionCallback(), null);
        } catch (Exception e) {
            Logger5 logger = Clock.log;
            session = null;
        }
        // From here on, every PlaybackController.notifyListener call runs updateState.
        PlaybackController.stateListener = this::updateState;

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        SystemServices.registerReceiver(this, screenReceiver, filter);

        handler.postDelayed(periodicTask, 5000L);
    }

    /**
     * Timer, receiver and listener are detached before the session is released, so no late
     * updateState touches a released session. A failing unregister is ignored.
     */
    @Override
    public final void onDestroy() {
        isRunning = false;
        isForeground = false;
        handler.removeCallbacksAndMessages(null);
        try {
            unregisterReceiver(screenReceiver);
        } catch (Exception ignored) {
        }
        if (PlaybackController.stateListener != null) {
            PlaybackController.stateListener = null;
        }
        releaseLocks();
        if (session != null) {
            session.setActive(false);
            session.release();
        }
        session = null;
        super.onDestroy();
    }

    /**
     * Promotes the service to foreground on the first start command, using the active player's
     * info. From Android 10 the media-playback service type is passed. If startForeground throws,
     * isForeground stays false and updateState never posts notifications.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        isRunning = true;

        if (!isForeground) {
            PlayerControl playbackHook = PlaybackController.activeHook;
            TrackInfo trackInfo = getTrackInfo(playbackHook);
            Notification notification = buildNotification(playbackHook, trackInfo,
                    playbackHook != null && playbackHook.isPlaying());
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForeground(2976, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                } else {
                    startForeground(2976, notification);
                }
                isForeground = true;
            } catch (Exception e) {
                Logger5 logger = Clock.log;
            }
        }

        // The intent can be null; then no action runs and the call only refreshes state.
        String action = intent == null ? null : intent.getAction();
        if (action != null) {
            switch (action) {
                case "play":
                    PlaybackController.resume();
                    break;
                // Clears resumeOnFocus so that regaining audio focus does not restart a player the
                // user paused.
                case "pause": {
                    PlayerControl playbackHook = PlaybackController.activeHook;
                    if (playbackHook == null) break;
                    PlaybackController.resumeOnFocus = false;
                    if (playbackHook.isPlaying()) {
                        playbackHook.pause();
                    }
                    PlaybackController.notifyListener();
                    break;
                }
                case "next":
                    PlaybackController.skip(true);
                    break;
                case "prev":
                    PlaybackController.skip(false);
                    break;
                // Only closes the player; the service stops itself in updateState once activeHook
                // is null.
                case "stop": {
                    PlayerControl playbackHook = PlaybackController.activeHook;
                    if (playbackHook != null) {
                        playbackHook.close();
                    }
                    break;
                }
            }
        }

        updateState();
        // Not sticky: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}
