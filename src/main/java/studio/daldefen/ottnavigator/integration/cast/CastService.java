/*
 * Runs while a send-to-TV session is live. Registry change notifications and start intents both
 * lead to updateState, which reads DeviceRegistry.playback, holds a partial wake lock and a
 * high-performance Wi-Fi lock, and pushes state and metadata into the media session. It also
 * reposts the notification under id 3237. onStartCommand promotes the service to the foreground
 * before it handles the stop, pause and resume actions sent by the notification buttons. Transport
 * controls from the media session go through MediaSessionCallback.
 */
package studio.daldefen.ottnavigator.integration.cast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

import unnamed.ChannelRecord;
import unnamed.Clock;
import unnamed.Comparisons;
import unnamed.StringUtils;

/**
 * Foreground service that keeps a send-to-TV session alive and mirrors DeviceRegistry.playback
 * into a notification and a media session. It stops itself once no controller or session is
 * active.
 */
public final class CastService extends Service {

    // region section: class properties
    public static final int defaultFlags;
    /**
     * Created once per active period and not reference-counted, so the single release on teardown
     * fully frees it.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Stays null when the system returns no WifiManager.
     */
    public WifiManager.WifiLock wifiLock;
    /**
     * Set only after startForeground succeeds. It gates the one-time promotion in onStartCommand
     * and the notification refresh in updateState.
     */
    public boolean isForeground;
    /**
     * Null when creation failed in onCreate; every use checks for that.
     */
    public MediaSessionCompat mediaSession;
    /**
     * The controller the media session was last set up for. It is compared with
     * DeviceRegistry.playback so remote volume is configured once per controller.
     */
    public PlaybackController currentSession;
    /**
     * Registered with DeviceRegistry in onCreate and removed in onDestroy. Each registry
     * notification re-runs updateState.
     */
    public final Function0<Unit> listener;

    static {
        defaultFlags = 0;
    }

    {
        listener = () -> {
            updateState();
            return Unit.INSTANCE;
        };
    }
    // endregion

    // region section: overridden methods
    @Override
    public final IBinder onBind(Intent intent) { return null; }

    @Override
    public final void onCreate() {
        super.onCreate();
        // addIfAbsent keeps this listener from being registered twice.
        DeviceRegistry.listeners.addIfAbsent(listener);

        MediaSessionCompat mediaSession = null;
        // A failure is swallowed and leaves mediaSession null. The service then runs with a plain
        // notification, without MediaStyle or session updates.
        try {
            final MediaSessionCompat ses = new MediaSessionCompat(this, "ottnav-send-to-tv", null, null);
            ses.setCallback(new MediaSessionCallback(), null);
            mediaSession = ses;
        } catch (Exception ignore) {}

        this.mediaSession = mediaSession;
    }

    @Override
    public final void onDestroy() {
        DeviceRegistry.listeners.remove(listener);

        // Release errors are ignored so teardown still goes on to the media session.
        try {
            if (wakeLock != null)
                wakeLock.release();
            if (wifiLock != null)
                wifiLock.release();
        } catch (Exception ignore) {}
        wakeLock = null;
        wifiLock = null;

        final MediaSessionCompat mediaSession = this.mediaSession;
        if (mediaSession != null) {
            // The session is deactivated before release so controllers stop showing it.
            mediaSession.setActive(false);
            mediaSession.release();
        }
        this.mediaSession = null;

        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Promotion happens once and before any action is handled. If startForeground throws,
        // isForeground stays false, and updateState then posts no notification.
        if (!isForeground) {
            final Notification notification = buildNotification(DeviceRegistry.playback);
            try {
                // From API 29 the media-playback foreground type is passed explicitly. Older
                // versions use the two-argument form.
                if (Build.VERSION.SDK_INT >= 29)
                    startForeground(3237, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                else
                    startForeground(3237, notification);
                isForeground = true;
            } catch (Exception ignore) {}
        }

        final PlaybackController controller = DeviceRegistry.playback;

        // A null intent or a missing action goes straight to updateState, and unknown actions are
        // ignored.
        final String act = (intent != null) ? intent.getAction() : null;
        if (act != null)
            switch (act) {
                case "stop":
                    if (controller != null)
                        controller.stop();
                    break;
                case "pause":
                    if (controller != null)
                        controller.pause();
                    break;
                case "resume":
                    if (controller != null)
                        controller.resume();
                    break;
            }

        // Runs after every start command and re-reads the registry, so the service either
        // refreshes or shuts down.
        updateState();
        // The system does not restart the service after killing it.
        return Service.START_NOT_STICKY;
    }
    // endregion

    // region section: class methods
    public final Notification buildNotification(PlaybackController controller) {
        final NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On API 26 and up the channel is created on first use and reused afterwards. It must
        // exist before a notification is posted to it.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = notificationManager.getNotificationChannel("send_to_tv");
            if (channel == null) {
                final String title = ((App.appContext == null) ? null :
                        App.appContext).getString(R.string.send_to_tv);
                channel = new NotificationChannel("send_to_tv", title,
                        NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Each lookup tolerates a null controller, so this also builds a notification before any
        // session exists.
        final Renderer renderer = (controller == null) ? null : controller.renderer;
        final String rendererName = (renderer == null) ? null : renderer.friendlyName;
        final String rendererStr = (rendererName == null) ? "" : rendererName;
        final PlaybackState state = (controller == null) ? null : controller.state;
        // Paused picks send_to_tv_paused and Starting picks send_to_tv_sending. Playing, any other
        // state, or no state picks send_to_tv_playing. Each string is formatted with the renderer
        // name, or an empty string when it is unknown. For example, a Paused controller on a
        // renderer named Kitchen gives the paused string filled in with Kitchen.
        final String title;
        if (state == null)
            title = String.format(((App.appContext == null) ? null :
                    App.appContext).getString(R.string.send_to_tv_playing), rendererStr);
        else
            title = String.format(((App.appContext == null) ? null :
                    App.appContext).getString(
                    (state == PlaybackState.Paused) ? R.string.send_to_tv_paused :
                            ((state == PlaybackState.Starting) ? R.string.send_to_tv_sending :
                                    R.string.send_to_tv_playing)), rendererStr);
        final ChannelRecord mediaInfo = (controller == null) ? null : controller.mediaInfo;
        final String name = (mediaInfo == null) ? null : mediaInfo.name;
        // The channel name is shown unless it is missing or blank or the record is locked. In
        // those cases the generic send_to_tv label is used.
        final String text = (name == null) ? ((App.appContext == null) ? null :
                App.appContext).getString(R.string.send_to_tv) : ((mediaInfo.locked ||
                StringUtils.isBlank(name)) ? ((App.appContext == null) ? null :
                App.appContext).getString(R.string.send_to_tv) : name);

        // From API 23 the pending intents are immutable. FLAG_UPDATE_CURRENT lets a rebuilt
        // notification replace the extras of an existing pending intent.
        final int defFlags = ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) ? 0 :
                PendingIntent.FLAG_IMMUTABLE) | PendingIntent.FLAG_UPDATE_CURRENT;
        final PendingIntent contentIntent;
        {
            // Tapping the notification opens the app's launcher activity. With no launch intent,
            // the notification has no content intent.
            final Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            contentIntent = (intent == null) ? null : PendingIntent.getActivity(this, 0, intent,
                    defFlags);
        }

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "send_to_tv");
        builder.setSmallIcon(R.drawable.ic_cast_notification);
        // The media name becomes the notification title and the status line its body.
        builder.setContentTitle(text);
        builder.setContentText(title);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setShowWhen(false);
        builder.setCategory("transport");
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setContentIntent(contentIntent);
        // The compact view shows action 0. That is pause or resume when one of them was added, and
        // stop otherwise.
        if (mediaSession != null) {
            final MediaStyle style = new MediaStyle();
            style.setMediaSession(mediaSession.getSessionToken());
            style.setShowActionsInCompactView(0);
            builder.setStyle(style);
        }
        // At most one of pause or resume is added, matching the current state, and stop is always
        // added last. Request codes 1, 2 and 3 keep the three service pending intents apart.
        if (state == PlaybackState.Playing) {
            final String actionTitle = ((App.appContext == null) ? null :
                    App.appContext).getString(R.string.send_to_tv_pause);
            final int action = 2;
            final PendingIntent pendingIntent = PendingIntent.getService(this, action,
                    new Intent(this, CastService.class).setAction("pause"),
                    defFlags);
            builder.addAction(0, actionTitle, pendingIntent);
        } else if (state == PlaybackState.Paused) {
            final String actionTitle = ((App.appContext == null) ? null :
                    App.appContext).getString(R.string.send_to_tv_resume);
            final int action = 1;
            final PendingIntent pendingIntent = PendingIntent.getService(this, action,
                    new Intent(this, CastService.class).setAction("resume"),
                    defFlags);
            builder.addAction(0, actionTitle, pendingIntent);
        }

        final String actionTitle = ((App.appContext == null) ? null :
                App.appContext).getString(R.string.send_to_tv_stop);
        final int action = 3;
        final PendingIntent pendingIntent = PendingIntent.getService(this, action,
                new Intent(this, CastService.class).setAction("stop"),
                defFlags);
        builder.addAction(0, actionTitle, pendingIntent);

        return builder.build();
    }

    /**
     * Called from the registry listener and after each start command. It either tears the service
     * down or brings the locks, media session and notification in line with the current
     * controller.
     */
    public final void updateState() {
        final PlaybackController controller = DeviceRegistry.playback;
        // No controller, or any state other than Starting, Playing or Paused, ends the service.
        if ((controller == null) || !(controller.state == PlaybackState.Starting
                || controller.state == PlaybackState.Playing || controller.state == PlaybackState.Paused)) {
            try {
                if (wakeLock != null)
                    wakeLock.release();
                if (wifiLock != null)
                    wifiLock.release();
            } catch (Exception ignore) {}
            wakeLock = null;
            wifiLock = null;

            // Both branches drop the notification together with the foreground state.
            if (Build.VERSION.SDK_INT >= 24)
                stopForeground(STOP_FOREGROUND_REMOVE);
            else
                stopForeground(true);
            isForeground = false;
            stopSelf();
            return;
        }

        // The locks are created lazily on the first active update and kept until teardown.
        if (wakeLock == null) {
            final PowerManager.WakeLock lock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK, "ottnav:send-to-tv");
            lock.setReferenceCounted(false);
            lock.acquire();
            wakeLock = lock;
        }
        if (wifiLock == null) {
            final WifiManager.WifiLock lock;
            final Object systemService = getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiManager manager = (systemService instanceof WifiManager) ? ((WifiManager) systemService) : null;
            if (manager != null)
                lock = manager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF,
                        "ottnav:send-to-tv");
            else
                lock = null;

            if (lock != null) {
                lock.setReferenceCounted(false);
                lock.acquire();
            }
            wifiLock = lock;
        }

        final MediaSessionCompat mediaSession = this.mediaSession;
        if (mediaSession != null) {

            // The posted task captures this controller. A negative controller volume is passed as
            // 0 for the initial value.
            if (!Comparisons.areEqual(currentSession, controller)) {
                currentSession = controller;
                // remote volume is only offered when the renderer supports it
                if ((controller.renderer.renderingControl != null)
                        && (controller.renderer.renderingControl.getAction("SetVolume") != null))
                    Clock.post(() -> {
                        mediaSession.setPlaybackToRemote(new RemoteVolumeProvider(controller, Math.max(controller.volume, 0)));
                        return Unit.INSTANCE;
                    });
            }

            final boolean shouldBePlaying = controller.state == PlaybackState.Playing;

            {
                // Only Starting can reach the default branch, because other states returned
                // earlier. Starting is reported as buffering.
                final int state;
                switch (controller.state) {
                    case Playing:
                        state = PlaybackStateCompat.STATE_PLAYING;
                        break;
                    case Paused:
                        state = PlaybackStateCompat.STATE_PAUSED;
                        break;
                    default:
                        state = PlaybackStateCompat.STATE_BUFFERING;
                }

                final String actVal = "stop";
                final String title = ((App.appContext == null) ? null :
                        App.appContext).getString(R.string.send_to_tv_stop);
                final int icon = R.drawable.ic_stop_notification;
                final PlaybackStateCompat.CustomAction action = new PlaybackStateCompat.CustomAction.Builder(actVal, title, icon).build();

                // A position of -1 marks it unknown, and speed is 1 only while playing, else 0.
                // The custom action name "stop" is the one MediaSessionCallback.onCustomAction
                // checks for.
                final PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder()
                        .setState(state, -1, shouldBePlaying ? 1F : 0F, SystemClock.elapsedRealtime())
                        .setActions(PlaybackStateCompat.ACTION_STOP |
                                PlaybackStateCompat.ACTION_PLAY |
                                PlaybackStateCompat.ACTION_PAUSE |
                                PlaybackStateCompat.ACTION_PLAY_PAUSE)
                        .addCustomAction(action)
                        .build();
                mediaSession.setPlaybackState(playbackState);
            }

            {
                final MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                final ChannelRecord mediaInfo = controller.mediaInfo;
                final String name = (mediaInfo == null) ? null : mediaInfo.name;
                // Uses the same fallback as the notification: a locked, blank or missing name
                // becomes the send_to_tv label. The renderer name is used as the artist.
                String title = (name == null) ? ((App.appContext == null) ? null :
                        App.appContext).getString(R.string.send_to_tv) : ((mediaInfo.locked ||
                        StringUtils.isBlank(name)) ? ((App.appContext == null) ? null :
                        App.appContext).getString(R.string.send_to_tv) : name);
                builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, title);
                builder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, controller.renderer.friendlyName);
                final MediaMetadataCompat metadata = builder.build();
                mediaSession.setMetadata(metadata);
            }

            mediaSession.setActive(true);
        }

        // Reusing id 3237 replaces the notification given to startForeground. The refresh is
        // skipped when promotion failed.
        if (isForeground) {
            final NotificationManager notificationManager =
                    (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(3237, buildNotification(controller));
        }
    }
    // endregion

}
