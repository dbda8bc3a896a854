/*
 * Finishes the start of a stream once PlayerActivity.startStream has had a player open its URL;
 * startStream builds one of these and invokes it right after openUrl returns. It sets the player's
 * volume and layout. When the session was newly prepared, it records the start in the event log
 * and the watch history. On the archive path it may hand the stream to MainHandlerPoster or post a
 * seek. Every path then has the backend run a SemaphoreTask for the session and refreshes the HUD
 * 200 ms later. The constructor only stores its arguments, and all other state it reads lives on
 * the PlayerActivity and its PlayerState.
 */
package studio.daldefen.ottnavigator;

import unnamed.Channel;
import unnamed.Clock;
import unnamed.MediaTrack2;

import unnamed.Function0;

import kotlin.Unit;

import android.os.Handler;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

import unnamed.AppState2;
import unnamed.Channel2;
import unnamed.ChannelGroup;
import unnamed.EventLog;
import unnamed.PlayerState;
import unnamed.RetryController;
import unnamed.TimedValue;
import unnamed.AbstractPlayer;
import unnamed.WatchHistory;
import unnamed.SemaphoreTask;

public final class PlaybackStart implements Function0 {
    public final AbstractPlayer player;
    public final PlayerActivity activity;
    public final int mode;
    /**
     * startStream passes the result of PlayerState.prepare here, so logging and watch history
     * happen only when prepare reported a newly prepared session.
     */
    public final boolean userInitiated;
    public final Channel2 channel;
    public final MediaTrack2 stream;
    public final long seekPosition;
    /**
     * startStream passes its pendingSeek here. It is positive only when the seek was kept back
     * from PlayerState.prepare and has to be applied after the load instead.
     */
    public final long delay;

    public PlaybackStart(AbstractPlayer player, PlayerActivity activity, int mode, boolean userInitiated, Channel2 channel,
            MediaTrack2 stream, long seekPosition, long delay) {
        this.player = player;
        this.activity = activity;
        this.mode = mode;
        this.userInitiated = userInitiated;
        this.channel = channel;
        this.stream = stream;
        this.seekPosition = seekPosition;
        this.delay = delay;
    }

    @Override
    public final Object invoke() {
        AppState2 backend = AppState2.instance;
        PlayerActivity activity = this.activity;
        WeakReference noReference = null;
        Channel2 current = activity.playerState.channel;
        // The volume is looked up for the channel currently held by the session and set on the
        // player before its layout is applied.
        int volume = RetryController.volumeOf(current);
        AbstractPlayer player = this.player;
        player.volume = volume;
        player.applyLayout();
        int mode = this.mode;
        boolean userInitiated = this.userInitiated;
        Channel2 channel = this.channel;
        done: {
            // Mode 1 is the archive path. Any other mode takes the live branch, and only when the
            // session was newly prepared. Both look up the group in the same way: the breadcrumb's
            // group when it resolves, else the channel's own group. Archive starts are recorded
            // with kind 8 and the stream, live starts with kind 4 and no stream.
            if (mode == 1) {
                MediaTrack2 streamInfo = this.stream;
                if (userInitiated) {
                    EventLog.archiveStarted();
                    Bread breadCrumb = activity.playerState.bread;
                    ChannelGroup group;
                    if (breadCrumb == null || (group = breadCrumb.lookup()) == null) {
                        group = channel.group;
                    }
                    WatchHistory.record(channel, group, streamInfo, 8);
                }
                // If the session was not newly prepared, the archive path goes on only when the
                // session's resumeMode is 1. Otherwise it leaves the block, and only the
                // SemaphoreTask and the HUD refresh below run.
                if (!userInitiated) {
                    if (activity.playerState.resumeMode != 1) {
                        break done;
                    }
                }
                long seek = this.seekPosition;
                // When a stream exists, no seek target was given and bit 1 of the session flags is
                // clear, the stream and player go to MainHandlerPoster on the backend, and the
                // seek below is skipped.
                if (streamInfo != null && seek == 0L) {
                    if ((activity.playerState.flags & 1) != 1) {
                        AppState2.execute(backend, new MainHandlerPoster(streamInfo, player));
                        break done;
                    }
                }
                if (this.delay > 0L) {
                    // postDelay is -1, so the seek task goes to the main handler with a plain
                    // post. The task seeks to seekPosition; delay only decides whether a seek is
                    // posted at all.
                    long postDelay = Integer.valueOf(-1).longValue();
                    Runnable seekTask = () -> player.seekTo(seek);
                    if (postDelay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(seekTask);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(seekTask, postDelay);
                    }
                }
            } else if (userInitiated) {
                EventLog.liveStarted();
                Bread breadCrumb = activity.playerState.bread;
                ChannelGroup group;
                if (breadCrumb == null || (group = breadCrumb.lookup()) == null) {
                    group = channel.group;
                }
                WatchHistory.record(channel, group, null, 4);
                // A live start leaves the new channel in the activity's switch queue with its time
                // set to 0.
                TimedValue lastSwitch = activity.switchQueue;
                lastSwitch.value = channel;
                lastSwitch.time = 0L;
            }
        }
        PlayerState session = activity.playerState;
        // This is reached on every path, including those that left the labelled block early.
        AppState2.execute(backend, new SemaphoreTask(session, -1L));
        long hudDelay = Integer.valueOf(200).longValue();
        PlayerHud playerHud = activity.hud;
        // The delayed task holds the HUD only through a weak reference. If the HUD was never bound
        // or has been collected by the time the task runs, the task does nothing.
        WeakReference hudReference = playerHud != null ? new WeakReference<>(playerHud) : noReference;
        Runnable showHud = () -> {
            PlayerHud shownHud = hudReference != null ? (PlayerHud) hudReference.get() : null;
            if (shownHud != null) {
                shownHud.update();
                // A start by the user also restarts the HUD's visibility window.
                if (userInitiated) {
                    activity.markUserActivity(true);
                }
            }
        };
        if (hudDelay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(showHud);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(showHud, hudDelay);
        }
        return Unit.INSTANCE;
    }
}
