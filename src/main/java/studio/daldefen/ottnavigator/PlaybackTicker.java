/*
 * Drives the playback screen from one self-rescheduling tick. Each run refreshes the controller
 * and overlay state. Only while the player is ready and playing, it also counts played ticks,
 * recomputes the display-mode snapshot, refreshes the quality text, and periodically saves
 * progress and fires events. It then applies the sleep timer, updates the clock text, and creates
 * or cancels the SubtitleUpdater depending on whether playData has a subtitle source. All state
 * lives on the shared VodPlayPresenter, and the ticker reposts itself on presenter.wakeLock after
 * every run except when the sleep timer finishes the activity.
 */
package studio.daldefen.ottnavigator;

import android.os.Handler;
import android.widget.TextView;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.PlayerHud;

import unnamed.AppState2;
import unnamed.Clock;
import unnamed.ChapterNode;
import unnamed.ErrorReporter;
import unnamed.EventNames;
import unnamed.ExoPlayerWrapper;
import unnamed.ItemController;
import unnamed.MediaSourceBuilder;
import unnamed.Pair3;
import unnamed.PlaybackListeners;
import unnamed.Settings2;
import unnamed.StreamFormatInfo;
import unnamed.SubtitleSource;
import unnamed.SwitchLambda;
import unnamed.TimeFormatUtils;
import unnamed.TrackUtils;
import unnamed.TreeIndex;
import unnamed.UiHandler;
import kotlin.Unit;
import unnamed.DisplayModeSwitcher;

/**
 * Runs once a second: refreshes the on-screen info, saves watch progress, applies the sleep
 * timer and starts or stops the subtitle updater.
 */
public final class PlaybackTicker implements Runnable {
    public final VodPlayPresenter presenter;
    /**
     * Counts every run, playing or not; the HUD view's full refresh fires when it is a multiple of
     * 30.
     */
    public int loopCount;
    /**
     * Counts only runs where the player is ready and playing, so it tracks seconds of actual
     * playback; pauses and buffering do not bring the 60-tick saves closer.
     */
    public int playedTicks;

    public PlaybackTicker(VodPlayPresenter vodPlayPresenter) {
        this.presenter = vodPlayPresenter;
    }

    @Override
    public final void run() {
        // Everything up to the subtitle handling sits in one try, so a throwing step skips the
        // rest of this run but not the rescheduling at the end.
        try {
            presenter.controller.refreshState();
            VodPlayPresenter.maybeShowNextEpisodePrompt(presenter);
            VodPortraitPanel uiManager = presenter.activity.uiManager;
            loopCount++;
            ItemController overlayHelper = uiManager.overlayHelper;
            // Overlay work runs only while the panel is visible, and the HUD refresh runs on every
            // 30th run, for example runs 30, 60 and 90.
            if (overlayHelper != null && uiManager.isPanelVisible()) {
                overlayHelper.update();
                if (loopCount % 30 == 0) {
                    PlayerHud hudView = overlayHelper.hudView;
                    if (hudView != null) {
                        hudView.refresh();
                        Unit unit = Unit.INSTANCE;
                    }
                }
            }

            ExoPlayerWrapper exoPlayer = presenter.player;
            // 3 is the player's ready state
            if (exoPlayer != null && exoPlayer.getPlaybackState() == 3 && exoPlayer != null && exoPlayer.isPlaying()) {
                playedTicks++;
                presenter.pendingRewind++;

                List<Integer> list = DisplayModeSwitcher.preferredModeIds;
                // Recomputed on every played tick from the display size, the video frame rate and
                // the current item's path (an empty path when no item is set); the result is
                // stored back and passed in on the next call.
                presenter.stateListener = DisplayModeSwitcher.getOrCreateSnapshot(presenter.activity, presenter.stateListener, presenter.displayWidth, presenter.displayHeight, MediaSourceBuilder.getFrameRate(exoPlayer != null ? exoPlayer.getVideoFormat() : null), presenter.playData.currentItem != null ? presenter.playData.currentItem.getPath() : "");
                // The quality text is rebuilt on the first played tick and then on every 60th, for
                // example ticks 1, 60 and 120.
                if (playedTicks % 60 == 0 || playedTicks == 1) {
                    Format videoFormat = ((exoPlayer != null) ? exoPlayer.getVideoFormat() : null);
                    Pair3 pair3 = new Pair3(presenter.videoWidth, presenter.videoHeight);
                    Format audioFormat;
                    Integer bitrate = (exoPlayer != null && (audioFormat = exoPlayer.getAudioFormat()) != null) ? audioFormat.bitrate : null;
                    // Uses the video format's bitrate only when it is positive; with no format, or
                    // with a zero or negative bitrate, it falls back to
                    // MediaSourceBuilder.cachedDuration.
                    Integer videoBitrate = (videoFormat == null) ? MediaSourceBuilder.cachedDuration : (videoFormat.bitrate > 0 ? Integer.valueOf(videoFormat.bitrate) : null);
                    if (videoBitrate == null) videoBitrate = MediaSourceBuilder.cachedDuration;
                    double frameRate = MediaSourceBuilder.getFrameRate(videoFormat);
                    // Frame rates of 1.0 or less are passed on as unknown (null).
                    Double fps = frameRate > 1.0d ? Double.valueOf(frameRate) : null;

                    // track types: 1 audio, 2 video, 3 text
                    Integer audioTrackCount = Integer.valueOf(TrackUtils.getTracks(presenter.player, presenter.trackSelector, 1).size());
                    Integer videoTrackCount = Integer.valueOf(TrackUtils.getTracks(presenter.player, presenter.trackSelector, 2).size());
                    Integer textTrackCount = Integer.valueOf(TrackUtils.getTracks(presenter.player, presenter.trackSelector, 3).size());
                    StreamFormatInfo streamFormatInfo = new StreamFormatInfo(pair3, videoBitrate, fps, bitrate, audioTrackCount, videoTrackCount, textTrackCount, 896);
                    VodPlayPresenter.PlayerViews playerViews = presenter.views;
                    if (playerViews == null) {
                        playerViews = null;
                    }
                    // Shows an empty string once the presenter is stopped, instead of describing
                    // the stream.
                    playerViews.qualityText.setText(presenter.stopped ? "" : streamFormatInfo.describe(presenter.activity));
                }
                if (playedTicks % 60 == 0) {
                    ChapterNode chapterNode = presenter.playData.currentItem;
                    if (!(chapterNode == null || presenter.lastFinishedItem == chapterNode)) {
                        // Progress is saved every 60 played ticks, only past 30 s, and never for
                        // lastFinishedItem. For example, 95,400 ms becomes 95 s.
                        int playbackPosition = (int) (presenter.getPlaybackPosition() / 1000L);
                        if (playbackPosition >= 30) {
                            AppState2.instance.getClass();
                            TreeIndex treeIndex = AppState2.treeIndex;
                            treeIndex.saveProgress(chapterNode, playbackPosition, presenter.playData.duration, 0, false, false);
                        }
                    }

                    // Also every 60 played ticks, whether or not progress was saved, listeners get
                    // a SwitchLambda(22, presenter) and an event is sent.
                    PlaybackListeners.notifyEvent(new SwitchLambda(22, presenter));
                    String eventName = EventNames.of(1);
                    ErrorReporter.sendEvent(eventName);
                }
            }

            Integer sleepTimerMinutes = presenter.sleepTimerMinutes;
            // A per-presenter sleepTimerMinutes overrides the Settings2.autoStop value; a value of
            // 0 or less disables the timer.
            int sleepMinutes = sleepTimerMinutes != null ? sleepTimerMinutes : (int) Settings2.autoStop.getValue(true);
            if (sleepMinutes > 0) {
                // The deadline counts from the last user interaction and is compared with the
                // current time plus Clock.offset; for example, 90 minutes gives 5,400,000 ms. The
                // long factor keeps large minute values from overflowing int. Returning here skips
                // the repost, so the ticker stops along with the activity.
                if (sleepMinutes * 60000L + presenter.lastUserInteraction < System.currentTimeMillis() + Clock.offset) {
                    presenter.activity.finish();
                    return;
                }
            }
            VodPlayPresenter.PlayerViews playerViews = presenter.views;
            VodPlayPresenter.PlayerViews timeViews = playerViews == null ? null : playerViews;
            // 0 is View.VISIBLE, so the clock text is rewritten only while the clock is shown.
            if (timeViews.clockView.getVisibility() == 0) {
                TextView textView = timeViews.clockView;
                // When the use12HourClock setting is on, the text comes from formatTime; otherwise
                // formatHourMinute is given the TimeFormatUtils.use12HourClock flag.
                if (Settings2.use12HourClock.getValue(true)) {
                    String time = TimeFormatUtils.formatTime(System.currentTimeMillis() + Clock.offset);
                    textView.setText(time);
                } else {
                    String formatHourMinute = TimeFormatUtils.formatHourMinute(System.currentTimeMillis() + Clock.offset, TimeFormatUtils.use12HourClock);
                    textView.setText(formatHourMinute);
                }
            }
            VodPlayPresenter.trySelectColdTrack(presenter);
            SubtitleSource subtitleSource = presenter.playData.subtitleSource;
            SubtitleUpdater updater = presenter.subtitleUpdater;
            // The presenter.subtitleUpdater field keeps a second updater from starting. Because
            // the updater reposts itself, the ticker creates one only when a source exists and
            // none is running.
            if (subtitleSource != null) {
                if (updater == null) {
                    SubtitleUpdater newUpdater = new SubtitleUpdater(presenter);
                    presenter.subtitleUpdater = newUpdater;
                    Handler handler = presenter.wakeLock;
                    if (handler == null) {
                        handler = null;
                    }
                    handler.post(newUpdater);
                }
            } else if (updater != null) {
                // When the source is gone, the running updater is cancelled and both the stored
                // cues and the on-screen subtitles are cleared.
                UiHandler uiHandler = presenter.wakeLock;
                (uiHandler == null ? null : uiHandler).cancel(updater);
                presenter.subtitleUpdater = null;
                presenter.subtitleCues = null;
                VodPlayPresenter.PlayerViews subtitleViews = presenter.views;
                (subtitleViews == null ? null : subtitleViews).subtitleView.setCues(new ArrayList<>());
            }
        } catch (Exception e) {
            Clock.log(e, null);
        }

        // The repost comes after the try/catch, so an exception in this run does not end the
        // cycle.
        UiHandler nextHandler = presenter.wakeLock;
        if (nextHandler == null) nextHandler = null;
        nextHandler.postDelayed(this, 1000L);
    }
}
