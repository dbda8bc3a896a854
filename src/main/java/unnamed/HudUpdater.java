/*
 * Drives a player screen's periodic refresh: run() reposts itself on the activity's UI handler
 * every 333 ms until the activity finishes, and each pass calls update(), which also calls
 * syncState(true) while a player exists. The shared tickCount paces slower jobs by modulo, such as
 * display-mode snapshots every fourth tick and live-window and panel checks every third. Each pass
 * applies a seek that has waited a second, advances the channel debouncer, shows or hides the HUD
 * by idle time, pin flag and mirror, updates the clock, pause and recording markers, and
 * recomputes the HUD's edge margins. Every time comparison uses System.currentTimeMillis() plus
 * Clock.offset.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.QuickSwitchState;
import studio.daldefen.ottnavigator.recording.Session;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.views.PulseRingDrawable;

public final class HudUpdater implements Runnable {
    /**
     * Incremented once per run() before update(), so the first pass sees 1; modulo tests on it set
     * how often slower work repeats.
     */
    public long tickCount;
    /**
     * Last time, in the Clock.offset time base, that syncState handed a past-end archive to
     * AppState2; it limits those hand-offs to one per 20000 ms.
     */
    public long lastSwitchCheckMs;
    public final PlayerState session;
    public final PlayerActivity activity;
    /**
     * HUD idle limit, read once at construction from the hudTimeout setting in seconds, e.g. 5
     * becomes 5000 ms; later setting changes do not reach it, unlike the quick-switch timeout in
     * update(), which rereads the setting each tick.
     */
    public final long timeoutMs = (int) Settings.hudTimeout.get(true) * 1000L;

    /**
     * Side margin for a pinned HUD when HudLayoutConfig.useSideMargins is on; update() reads its
     * getValue() as a Number.
     */
    public final Logger5 horizontalMargin = new Logger5(new PlayerTask(5, this));

    /**
     * Top or bottom margin for edge modes whose last character is neither '2' nor '3'.
     */
    public final Logger5 defaultMargin = new Logger5(new TaskLambda(26, this));

    /**
     * Margin for edge modes ending in '2', top or bottom.
     */
    public final Logger5 margin2 = new Logger5(new DispatchingAction2(28, this));

    /**
     * Bottom margin for the edgeb3 mode.
     */
    public final Logger5 margin3 = new Logger5(new LambdaDispatcher(22, this));

    public HudUpdater(PlayerState session, PlayerActivity activity) {
        this.session = session;
        this.activity = activity;
    }

    /**
     * When allowSwitch is set and playback has run past the media end while paused or ready, hands
     * the switch to AppState2 and returns early, skipping the HUD and pending-request work for
     * this call.
     */
    public final void syncState(boolean allowSwitch) {
        PlayerState session = this.session;
        MediaTrack2 media = session.archive;

        // Only an unreleased archive session is checked; live channels go straight to the HUD work
        // below.
        if (allowSwitch && !session.released && media != null && session.isArchive()) {
            AbstractPlayer player = this.activity.player;
            if (player.hasPlayer() && (player.isPaused() || player.getState() == PlayStatus.Ready)) {
                long offsetMs = this.session.offset;
                // Stream position plus session offset gives the absolute archive position, e.g.
                // 3,500,000 + 100,000 against a 3,590,000 ms duration counts as past the end.
                if (this.activity.player.getPosition() + offsetMs > media.info.getDurationMillis()) {
                    Logger5 clockLogger = Clock.logger;
                    // The 20000 ms gap keeps the hand-off from repeating on every 333 ms tick
                    // while the position stays past the end; inside the gap the method falls
                    // through to the HUD work.
                    if ((lastSwitchCheckMs + 20000L) < (System.currentTimeMillis() + Clock.offset)) {
                        lastSwitchCheckMs = System.currentTimeMillis() + Clock.offset;
                        AppState2.execute(AppState2.instance, new ArgTask(media, this, 18));
                        return;
                    }
                }
            }
        }

        this.activity.hud.update();

        PlayerState state = this.session;
        PendingRequest pendingRequest = state.pendingRequest;
        PlayerActivity activity = this.activity;
        PendingRequestRunnable runnable = activity.pendingRequestRunnable;
        // The runnable is created and posted only once per pending request; while it exists, later
        // ticks leave it alone.
        if (pendingRequest != null) {
            if (runnable == null) {
                activity.pendingRequestRunnable = new PendingRequestRunnable(state, activity);
                ((UiHandler) activity.uiHandler.getValue()).post(activity.pendingRequestRunnable);
            }
        } else if (runnable != null) {
            ((UiHandler) activity.uiHandler.getValue()).cancel(runnable);
            // Once the request is gone, the posted runnable is cancelled, the field cleared so a
            // new request can post again, and subtitles are cleared from the overlay.
            activity.pendingRequestRunnable = null;
            ((PlayerSurfaceHolder) state.holder.getValue()).getOverlayContainer().clearSubtitles();
        }
    }

    // Runs on every tick of run(): applies pending seeks and keeps the HUD and overlays in sync.
    public final void update() {
        // Serves both as the flag looked up in activity.flags and, times 1000, as the one-second
        // seeking window below.
        Number hudFlag = 1;

        SeekSteps pendingSeek = this.activity.seekState;
        if (pendingSeek != null) {
            // A pending seek waits until its timestamp is over 1000 ms old; until then later ticks
            // leave it untouched.
            long dueAtMs = pendingSeek.timestampMs + 1000L;
            Logger5 clockLogger = Clock.logger;
            if (dueAtMs < System.currentTimeMillis() + Clock.offset) {
                if (this.session.isArchive()) {
                    PlayerActivity activity = this.activity;
                    long offsetMs = this.session.offset;
                    long positionMs = activity.player.getPosition() + offsetMs;
                    // Archive seeks are absolute: current position plus session offset plus the
                    // computed step.
                    activity.seekBy(TimeoutUtils.computeTimeoutMillis(pendingSeek) + positionMs);
                } else if (this.session.hasTimeshift()) {
                    long bufferedMs = this.activity.player.getPosition();
                    LiveWindow durationInfo = this.session.liveWindow;
                    long limitMs = durationInfo != null ? durationInfo.durationMs : 1L;
                    // Timeshift seeks are clamped to the live window, e.g. position 50,000 plus a
                    // step of -60,000 becomes 0; without a window the upper bound is 1 ms.
                    long target = kotlin.ranges.RangesKt.coerceIn(TimeoutUtils.computeTimeoutMillis(pendingSeek) + bufferedMs, 0L, limitMs);
                    this.activity.seekTo(target);
                }

                // Cleared after either branch, so a seek on a session with neither archive nor
                // timeshift is dropped.
                this.activity.setSeekState(null);
            }
        }

        AbstractPlayer player = this.activity.player;
        long tick = this.tickCount;
        PlayerState playerState = player.playerState;
        // Every fourth tick, about every 1.33 s, while playing, the display-mode snapshot is
        // refreshed from video size, frame rate and channel id.
        if (player.getState() == PlayStatus.Ready && !player.isPaused() && (tick % 4L) == 0L) {
            List<Integer> modes = DisplayModeSwitcher.preferredModeIds;
            playerState.modeSnapshot = DisplayModeSwitcher.getOrCreateSnapshot(playerState.activity, playerState.modeSnapshot, player.videoWidth,
                    player.videoHeight, player.getFrameRate(), playerState.channel.id);
        }

        if (this.session.hasChannel()) {
            PlayerActivity activity = this.activity;
            Debouncer debouncer = activity.channelDebouncer;
            Channel2 channel = this.session.channel;
            boolean playing = activity.player.getState() == PlayStatus.Ready && !this.activity.player.isPaused();

            // Each playing tick adds 333 ms, the run() interval, to the debouncer; once the
            // still-pending channel reaches thresholdMs its action fires and pendingValue is
            // cleared so it does not fire again.
            if (playing) {
                if (ObjectUtils.equal(debouncer.pendingValue, channel)
                        && (debouncer.elapsedMs += 333L) >= debouncer.thresholdMs) {
                    debouncer.pendingValue = null;
                    debouncer.action.invoke(channel);
                }
            }
        }

        // When the session reports this tick as due, the tick number goes to a SemaphoreTask run
        // through AppState2.
        if (this.session.isDue(this.tickCount)) {
            Semaphore semaphore = ActionHelper.semaphore;
            PlayerState session = this.session;
            long dueTick = this.tickCount;
            AppState2.execute(AppState2.instance, new SemaphoreTask(session, dueTick));
        }

        // Every third tick, roughly once a second, for unmarked channels, the player's live window
        // replaces the stored one; a visible HUD is refreshed when a window first appears or its
        // duration changes.
        if (this.session.hasChannel() && !this.session.channel.isMarked && (this.tickCount % 3L) == 0L) {
            LiveWindow current = this.activity.player.getLiveWindow();
            PlayerState session = this.session;
            LiveWindow previous = session.liveWindow;
            boolean changed = previous == null && current != null
                    || (previous != null && current != null && previous.durationMs != current.durationMs);

            session.liveWindow = current;
            if (changed) {
                if (this.activity.hud.getShown()) {
                    this.activity.hud.refresh();
                }
            }
        }

        View markerInPause = this.activity.overlayView.getMarkerInPause$tv();
        int markerVisibility = View.GONE;
        // The pause marker shows only when the player is ready and paused; any other state hides
        // it.
        if (this.session.activity.player.getState() == PlayStatus.Ready) {
            if (this.session.activity.player.isPaused()) {
                markerVisibility = View.VISIBLE;
            }
        }
        markerInPause.setVisibility(markerVisibility);

        ChannelInfoQuickSwitchView quickSwitch = this.activity.quickSwitchView;
        // A group is requested only while no request is outstanding; setting lastRequestedGroup
        // below blocks repeat posts on later ticks.
        if (quickSwitch.playerState != null && quickSwitch.lastRequestedGroup == null) {
            ChannelGroup group = quickSwitch.currentGroup();
            if (group != null) {
                QuickSwitchState switchState = quickSwitch.cachedState;
                // A group equal to the cached switch state's group is not built again.
                if (group.equals(switchState != null ? switchState.group : null)) {
                    group = null;
                }
                if (group != null && !ObjectUtils.equal(quickSwitch.lastRequestedGroup, group)) {
                    quickSwitch.lastRequestedGroup = group;
                    Clock.post(new SwitchedAction(quickSwitch, group, 2));
                }
            }
        }

        if (!quickSwitch.isShown()) {
            quickSwitch.setVisibility(View.GONE);
        } else {
            Logger5 clockLogger = Clock.logger;
            long shownAtMs = quickSwitch.shownAt;
            // The quick-switch view times out after the longer of hudTimeout in ms and
            // switchTimeout, e.g. max(5 × 1000, 3000) = 5000 ms after shownAt; on expiry it is
            // hidden, its pending switch dropped and the cached state's expiresAt zeroed.
            if (Math.max((long) NumberUtils.multiply((int) Settings.hudTimeout.get(true), 1000.0),
                    Integer.valueOf((int) Settings.switchTimeout.get(true)).longValue())
                    + shownAtMs < System.currentTimeMillis() + Clock.offset) {
                quickSwitch.hide(true);
                quickSwitch.pendingSwitch = null;
                QuickSwitchState switchState = quickSwitch.cachedState;
                if (switchState != null) {
                    switchState.expiresAt = 0L;
                }
            }
        }

        boolean overlayAllowed = Settings.overlayEnabled.getBoolean(true) || PlatformFlags.isEnabled();
        // The HUD counts as pinned only when the overlay is allowed and the activity flags contain
        // hudFlag.
        boolean hudPinned = overlayAllowed && this.activity.flags.contains(hudFlag);

        if (this.activity.player.hasPlayer()) {
            // syncState may return before its HUD update when it hands off an archive that has
            // played past its end.
            this.syncState(true);
            Logger5 clockLogger = Clock.logger;
            long nowMs = System.currentTimeMillis() + Clock.offset;
            PlayerActivity activity = this.activity;
            boolean idle = (nowMs - activity.lastInteractionTime) > this.timeoutMs;
            boolean ready = activity.player.getState() == PlayStatus.Ready;
            boolean paused = this.activity.player.isPaused();
            boolean mirrored = this.activity.hud.getMirror() != null;

            // With a mirror the HUD is always hidden; otherwise it hides only when idle, shown,
            // ready, playing and not pinned.
            if (!mirrored) {
                if (idle) {
                    if (this.activity.hud.getShown() && !paused && ready && !hudPinned) {
                        this.activity.hud.hide();
                    }
                }
            } else {
                this.activity.hud.hide();
            }

            // Recent interaction or a pin brings an unmirrored HUD back.
            if (!mirrored && (!idle || hudPinned)) {
                if (!this.activity.hud.getShown()) {
                    this.activity.hud.show();
                }
            }

            PlayerLayerOverlayView overlay = this.activity.overlayView;
            if (overlay.clockView.getVisibility() == View.VISIBLE) {
                // The clock setting picks formatTime; otherwise hour and minute are formatted in
                // 12- or 24-hour form per TimeFormatUtils.use12HourClock.
                overlay.clockView.setText(Settings.clock.getBoolean(true)
                        ? TimeFormatUtils.formatTime(System.currentTimeMillis() + Clock.offset)
                        : TimeFormatUtils.formatHourMinute(System.currentTimeMillis() + Clock.offset, TimeFormatUtils.use12HourClock));
            }

            // An error type always hides the overlay HUD, a non-ready player switches it to the
            // State type and hides it, a type shown less than 2000 ms ago is hidden, and otherwise
            // the marker controller updates.
            if (overlay.hudType == HudMode.Error) {
                overlay.hideHud();
            } else {
                if (overlay.session.activity.player.getState() != PlayStatus.Ready) {
                    overlay.setHudType(HudMode.State);
                    overlay.hideHud();
                } else if ((overlay.lastHudShownMs + 2000L) > (System.currentTimeMillis() + Clock.offset) && overlay.hudType != null) {
                    overlay.hideHud();
                } else {
                    overlay.markerController.update();
                }
            }

            View progressContainer = overlay.progressContainer;
            // The progress bar appears only for archive sessions while the overlay is visible.
            boolean progressVisible = overlay.overlayVisible && overlay.session.isArchive();
            progressContainer.setVisibility(progressVisible ? View.VISIBLE : View.GONE);

            MapCache<String, Session> sessions = RecordingManager.sessions;
            boolean recording;
            // The recording store is queried only when the recording manager holds sessions; with
            // none, recording is false.
            if (RecordingManager.sessions.size != 0) {
                Object storeLock = RecordingStore.lock;
                recording = !RecordingStore.getActiveRecordings().isEmpty();
            } else {
                recording = false;
            }

            // When the recording marker is about to turn visible, its pulse drawable's start time
            // is reset and the drawable invalidated before it shows.
            if (recording && overlay.markerView.getVisibility() != View.VISIBLE) {
                View markerView = overlay.markerView;
                ImageView imageView = markerView instanceof ImageView ? ((ImageView) markerView) : null;
                Drawable drawable = imageView != null ? imageView.getDrawable() : null;
                PulseRingDrawable pulse = drawable instanceof PulseRingDrawable ? ((PulseRingDrawable) drawable) : null;

                if (pulse != null) {
                    pulse.startTime = 0L;
                    pulse.invalidateSelf();
                }
            }

            overlay.markerView.setVisibility((recording ? View.VISIBLE : View.GONE));
        } else {
            // Without a player the HUD is shown unless mirrored.
            if (this.activity.hud.getMirror() == null) {
                this.activity.hud.show();
            }
        }

        if (this.activity.overlayView.getHudType() == HudMode.Seeking) {
            Logger5 clockLogger = Clock.logger;
            // hudFlag × 1000 gives a 1000 ms window; within it after a seeking HUD request, the
            // HUD is hidden unless seeking is still in progress.
            if (this.activity.overlayView.getHudRequestedAt() + (long) (hudFlag.doubleValue() * 1000.0)
                    >= System.currentTimeMillis() + Clock.offset) {
                if (!this.activity.overlayView.getHudInfo().getSeekingCurrently()) {
                    this.activity.hud.hide();
                }
            }
        }

        // Margins are recomputed only while the overlay is allowed and the panel is not ready.
        if (overlayAllowed && !this.activity.playerController.panel.isReady()) {
            boolean pinned = this.activity.flags.contains(hudFlag);
            View hudView = this.activity.hud;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) hudView.getLayoutParams();
            // Snapshot of the four margins taken before the changes and compared at the end, so
            // requestLayout runs only on a real change.
            List before = Arrays.asList(layoutParams.topMargin, layoutParams.bottomMargin, layoutParams.leftMargin, layoutParams.rightMargin);
            int sideMargin = (pinned && HudLayoutConfig.useSideMargins) ? ((Number) this.horizontalMargin.getValue()).intValue() : 0;

            View directionView = this.activity.hud;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; the side margin goes on the right
            // for left-to-right layouts and on the left for right-to-left.
            boolean rtl = directionView.getLayoutDirection() == 1;

            layoutParams.rightMargin = rtl ? 0 : sideMargin;
            layoutParams.leftMargin = !rtl ? 0 : sideMargin;

            View resetView = this.activity.hud;
            FrameLayout.LayoutParams resetParams = (FrameLayout.LayoutParams) resetView.getLayoutParams();
            // Top and bottom start at zero on each pass; the edge modes below may set one of them
            // again.
            resetParams.topMargin = 0;
            resetParams.bottomMargin = 0;

            String edgeMode = Settings.edgeMode.getString(true);
            if (edgeMode != null) {
                switch (edgeMode) {
                    case "edget":
                    case "edget2": {
                        View topView = this.activity.hud;
                        FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) topView.getLayoutParams();
                        // Top edge modes get a margin only when the HUD is shown and pinned; a
                        // mode ending in '2' uses margin2, otherwise defaultMargin.
                        if (!this.activity.hud.getShown()) {
                            topParams.topMargin = 0;
                        } else if (!pinned) {
                            topParams.topMargin = 0;
                        } else if (topParams.topMargin <= 0) {
                            Logger5 margin = StringAffixes.endsWith(edgeMode, "2", false) ? this.margin2 : this.defaultMargin;
                            topParams.topMargin = ((Number) margin.getValue()).intValue();
                        }
                        break;
                    }
                    case "edgeb":
                    case "edgeb2":
                    case "edgeb3": {
                        View bottomView = this.activity.hud;
                        FrameLayout.LayoutParams bottomParams = (FrameLayout.LayoutParams) bottomView.getLayoutParams();
                        if (!this.activity.hud.getShown()) {
                            bottomParams.bottomMargin = 0;
                        } else if (!hudPinned || bottomParams.bottomMargin <= 0) {
                            if (!pinned) {
                                bottomParams.bottomMargin = 0;
                            } else {
                                // The mode's last character picks the bottom margin: '2' gives
                                // margin2, '3' gives margin3, anything else defaultMargin, e.g.
                                // edgeb3 gets margin3.
                                char last = StringBuilders.lastChar(edgeMode);
                                bottomParams.bottomMargin = last != '2'
                                        ? last != '3' ? ((Number) this.defaultMargin.getValue()).intValue()
                                        : ((Number) this.margin3.getValue()).intValue()
                                        : ((Number) this.margin2.getValue()).intValue();
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            if (!before.equals(Arrays.asList(layoutParams.topMargin, layoutParams.bottomMargin, layoutParams.leftMargin, layoutParams.rightMargin))) {
                View layoutView = this.activity.hud;
                layoutView.requestLayout();
            }
        }

        // The HUD ticks when shown, or when hidden but mirrored.
        if (!this.activity.hud.getShown()) {
            if (this.activity.hud.getMirror() != null) {
                this.activity.hud.tick(this.tickCount);
            }
        } else {
            this.activity.hud.tick(this.tickCount);
        }

        PlayerPanel panel = this.activity.playerController.panel;
        // Every third tick a ready panel's timer, if any, is cancelled.
        if ((this.tickCount % 3L) == 0L) {
            if (panel.isReady()) {
                PlayerTrackView timer = panel.timer;
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    @Override
    public final void run() {
        PlayerActivity activity = this.activity;
        // The counter is bumped before any work, so every modulo check in this pass sees the new
        // value.
        long tick = this.tickCount += 1L;

        try {
            // Every 180th tick, about 60 s at 333 ms, an interstitial is shown if InterstitialGate
            // reports a reward ready.
            if ((tick % 180L) == 0L && InterstitialGate.isRewardReady()) {
                AdController tracker = AdShowGate.tracker;
                AdShowGate.show(AdType.Interstitial, activity);
            }

            this.update();
        } catch (Exception e) {
            Logger5 clockLogger = Clock.logger;
            Clock.logError(e, null);
        }

        // Rescheduling stops once the activity is finishing, which ends the loop.
        if (!activity.isFinishing()) {
            ((UiHandler) activity.uiHandler.getValue()).postDelayed(this, 333L);
        }
    }
}
