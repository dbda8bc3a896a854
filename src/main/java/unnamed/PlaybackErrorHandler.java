/*
 * Reacts to playback failures of one PlayerState. showError builds an error dialog with the
 * channel name and message, then adds actions: another media source when the channel has one,
 * retry, reload, codec switch, stopping background audio, and close. Each action object receives
 * this handler. postReload and postAction hide the player overlay and post a LiveReloadTask or
 * PlaybackTask to the handler obtained from Clock.handler. For those two methods, the flags
 * argument decides which values come from the session and which are passed in. updateCounter
 * adjusts the activity's channel-switch counter.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class PlaybackErrorHandler {
    public final PlayerState session;
    /**
     * Read once in the constructor, so later changes to the setting do not reach an existing
     * handler.
     */
    public final int retryDelay;

    public PlaybackErrorHandler(PlayerState session) {
        this.session = session;
        this.retryDelay = (int) Settings2.retryDelaySetting.get(true);
    }

    /**
     * Null increments the counter by one; any other value replaces it, e.g. 0 resets it.
     */
    public final void updateCounter(Integer specificCount) {
        PlayerState s = session;
        if (specificCount != null) {
            s.activity.channelSwitchCount = specificCount.intValue();
        } else {
            s.activity.channelSwitchCount++;
        }
    }

    public final void showError(String message) {
        Context context;
        PlayerState s = session;

        DialogBuilder builder = new DialogBuilder(14, null, ((context = App.appContext) == null ? null : context).getString(R.string.error_occurred), false);
        DialogBuilder.addText(builder, s.channel.displayName(), null, 2);
        DialogBuilder.addText(builder, message, null, 2);
        // Body lines, channel name then message, are joined with a newline.
        builder.separator = "\n";

        Channel2 channel = s.channel;
        // The source-switch item is added only when the group map is non-empty and has a group for
        // this channel.
        if (!ChannelGroups.groups.keyToGroup.isEmpty() && ChannelGroups.groups.keyToGroup.get(channel) != null) {
            Context context2 = App.appContext;
            DialogBuilder.addItem(builder, (context2 == null ? null : context2).getString(R.string.select_another_media_source), null, null, false, false, null, 398, null, null, null, null, false, null, null, false, null, null, null, new ErrorDialogAction(23, this), 524222);
        }

        Context context3 = App.appContext;
        String retryText = (context3 == null ? null : context3).getString(R.string.retry);
        String title = s.channel.displayName();
        long timeout = (long) CutoutModeReader.scaled(15, 1000.0);
        // Only the retry item gets the channel name as second text and a Timeout2, whose length is
        // scaled(15, 1000.0).
        DialogBuilder.addItem(builder, retryText, title, null, false, false, null, 2103, null, null, null, null, false, null, new Timeout2(timeout), false, null, null, null, new RetryHandler(29, this), 507836);

        DialogBuilder.addItem(builder, App.appContext.getString(R.string.load_btn_reload), null, null, false, false, null, 471, null, null, null, null, false, null, null, false, null, null, null, new PageTask(28, this), 524222);

        Context context4 = App.appContext;
        String playSwitchCodec = (context4 == null ? null : context4).getString(R.string.play_switch_codec);

        Context context5 = App.appContext;
        String detailedText = (context5 == null ? null : context5).getString(R.string.play_switch_codec_details);

        // Label is built as "<codec label> (<details>)".
        DialogBuilder.addItem(builder, TextJoin.concat(playSwitchCodec, " (", detailedText, ")"), null, null, false, false, null, 1040, null, null, null, null, false, null, null, false, null, null, null, new TaskLambda(22, this), 524222);

        DialogBuilder.addItem(builder, App.appContext.getString(R.string.background_audio_stop), null, null, false, false, null, 1635, null, null, null, null, false, null, null, false, null, null, null, new DispatchingAction2(24, this), 524222);

        DialogBuilder.addItem(builder, App.appContext.getString(R.string.btn_close), null, null, false, false, null, 1633, null, null, null, null, false, null, null, false, null, null, null, new LambdaDispatcher(18, this), 524222);

        builder.show(s.activity);
    }

    /**
     * The 1 bit replaces newChannel with the session's channel and the 2 bit replaces newBread
     * with the session's bread; the 4 bit adds 8 to the reload flags. For example, flags 5 gives
     * the session channel, the passed bread and reload flags 15.
     */
    public static void postReload(PlaybackErrorHandler handler, Channel2 newChannel, Bread newBread, int flags) {
        PlayerState s = handler.session;
        if ((flags & 1) != 0) {
            newChannel = s.channel;
        }
        if ((flags & 2) != 0) {
            newBread = s.bread;
        }
        PlayerLayerOverlayView overlay = s.activity.overlayView;
        PlayerLayerOverlayView localOverlay = overlay;
        if (overlay == null) {
            localOverlay = null;
        }
        // The overlay is hidden at once, before the posted task runs.
        localOverlay.hide(null);

        Logger5 clockHandler = Clock.handler;
        int reloadFlags = 7 | ((flags & 4) != 0 ? 8 : 0);
        // The delay is -1, which is not positive, so the task is posted to run as soon as the
        // handler reaches it.
        long delay = Integer.valueOf(-1).longValue();
        LiveReloadTask reloadTask = new LiveReloadTask(handler, newChannel, newBread, reloadFlags);

        if (delay <= 0) {
            ((Handler) Clock.handler.getValue()).post(reloadTask);
        } else {
            ((Handler) Clock.handler.getValue()).postDelayed(reloadTask, delay);
        }
    }

    /**
     * Always reuses the session's current channel and bread; of the flags, only the 16 bit is
     * read, and it asks the task to clean the cache.
     */
    public static void postAction(PlaybackErrorHandler handler, MediaTrack2 track, long targetPosition, int flags) {
        PlayerState s = handler.session;
        Channel2 currentChannel = s.channel;
        Bread currentBread = s.bread;
        boolean shouldCleanCache = (flags & 16) != 0;
        PlayerLayerOverlayView overlay = s.activity.overlayView;
        PlayerLayerOverlayView localOverlay = overlay;
        if (overlay == null) {
            localOverlay = null;
        }
        localOverlay.hide(null);

        Logger5 clockHandler = Clock.handler;
        // Like postReload, a value of -1 sends the task through post rather than postDelayed.
        long warmupBuffer = Integer.valueOf(-1).longValue();
        PlaybackTask playbackTask = new PlaybackTask(handler, currentChannel, track, currentBread, targetPosition, shouldCleanCache);

        if (warmupBuffer <= 0) {
            ((Handler) Clock.handler.getValue()).post(playbackTask);
        } else {
            ((Handler) Clock.handler.getValue()).postDelayed(playbackTask, warmupBuffer);
        }
    }
}
