/*
 * Handles a playback error for the presenter. It picks a source type from the exception and counts
 * repeated failures of the same url in resumeState, then either re-prepares the player directly or
 * takes the fallback path. The fallback first tries tryNextSource. If that fails, it shows an
 * error message and posts up to three delayed reloads; after that it shows the controls. After a
 * direct re-prepare, an item with a cached count above 30 gets a DelayedSeekRetryTask posted to
 * seek back into it.
 */
package studio.daldefen.ottnavigator;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Semaphore;

import unnamed.ActionHelper;
import unnamed.ArrayUtils;
import unnamed.CacheManager;
import unnamed.ChapterNode;
import unnamed.Checks;
import unnamed.Clock;
import unnamed.CodedException;
import unnamed.CollectionUtils;
import unnamed.ListSorter;
import unnamed.Logger5;
import unnamed.MediaStream;
import unnamed.NetworkException;
import unnamed.ObjectUtils;
import unnamed.Pair3;
import unnamed.PlaylistException;
import unnamed.StringTable;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.UiHelper;

public final class PlaybackErrorTask implements Runnable {
    public final VodPlayPresenter presenter;
    public final Exception error;
    public final WeakReference viewRef;
    /**
     * Used only as the start position handed to tryNextSource.
     */
    public final long startPosition;

    public PlaybackErrorTask(WeakReference weakReference, Exception exc, VodPlayPresenter vodPlayPresenter, long startPosition) {
        this.viewRef = weakReference;
        this.error = exc;
        this.presenter = vodPlayPresenter;
        this.startPosition = startPosition;
    }

    @Override
    public final void run() {
        Exception exc = this.error;
        VodPlayPresenter vodPlayPresenter = this.presenter;
        try {
            WeakReference weakReference = this.viewRef;
            if (weakReference != null) {
                View view = (View) weakReference.get();
                // With a null reference the check is skipped; a collected or detached view ends
                // the task with the error unhandled.
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            // Guess the stream type from the error; without one the error is shown and playback retried
            String sourceType = "?";
            boolean fallback = true;
            // A PlaylistException whose message starts with EXTM3U selects the ts type and the
            // direct path.
            if ((exc instanceof PlaylistException)) {
                String message = exc.getMessage();
                if (message != null && StringUtils.startsWith(message, "EXTM3U", false)) {
                    fallback = false;
                    sourceType = "ts";
                }
            }
            // Checked only when the playlist test did not match; a network message starting with
            // either of the two table strings selects the hls type.
            if (fallback && exc instanceof NetworkException) {
                Semaphore semaphore = ActionHelper.semaphore;
                String message2 = exc.getMessage();
                if (message2 != null && (StringUtils.startsWith(message2, StringTable.decodeString(4), true) || StringUtils.startsWith(message2, StringTable.decodeString(3), false))) {
                    fallback = false;
                    sourceType = "hls";
                }
            }
            // Built before the path is chosen, so the direct reload and the delayed retries use
            // the same type. On the fallback path that type is "?", unless a second failure
            // switched a matched error over.
            PlayerSourceAction sourceAction = new PlayerSourceAction(vodPlayPresenter, sourceType);
            if (!fallback) {
                // Counting happens only when resumeState already holds the current url; a null or
                // different resumeState is left unchanged here.
                Pair3<String, Integer> resumeState = vodPlayPresenter.resumeState;
                String first = resumeState != null ? (String) resumeState.first : null;
                VodIntentState vodIntentState = vodPlayPresenter.playData;
                if (vodIntentState == null) {
                    vodIntentState = null;
                }
                if (ObjectUtils.equal(first, vodIntentState.url)) {
                    String url = vodPlayPresenter.playData.url;
                    Pair3<String, Integer> resumeState2 = vodPlayPresenter.resumeState;
                    // Example: resumeState (U, 0) becomes (U, 1) and the player is re-prepared
                    // directly; (U, 1) becomes (U, 2) and the error goes to the fallback path.
                    // Only a count of exactly 2 switches it.
                    int attempts = resumeState2 != null ? ((Number) resumeState2.second).intValue() + 1 : 1;
                    vodPlayPresenter.resumeState = new Pair3<>(url, attempts);
                    // The same url failing a second time goes the fallback way
                    if (attempts == 2) {
                        fallback = true;
                    }
                }
            }
            if (fallback) {
                MediaStream mediaStream = vodPlayPresenter.playData.currentEpisode;
                // A true result means another source took over, so nothing more is done.
                if (mediaStream != null && VodPlayPresenter.tryNextSource(vodPlayPresenter, mediaStream.url, startPosition)) {
                    return;
                }
            }
            if (fallback) {
                Context context = App.appContext;
                // The message lines are the localized external-player text, then the error
                // message, plus its code for a CodedException, all joined with newlines.
                ArrayList mutable = Checks.toMutableList(new String[]{(context == null ? null : context).getString(R.string.error_this_video_requires_external_player)});
                if (exc instanceof CodedException) {
                    ListSorter.addAll(mutable, ArrayUtils.nonNullList(new String[]{StringUtils2.nullToEmpty(exc.getMessage()), String.valueOf(((CodedException) exc).code)}));
                } else {
                    mutable.add(StringUtils2.nullToEmpty(exc.getMessage()));
                }
                UiHelper.showMessageNoDuration(UiHelper.instance, vodPlayPresenter.activity, CollectionUtils.joinToString(mutable, "\n", null, null, null, 62));
                // retryCount lives on the presenter and is not reset in this task, so it carries
                // across errors. Counts 1 to 3 post a reload, and the fourth error shows the
                // controls instead.
                vodPlayPresenter.retryCount++;
                if (vodPlayPresenter.retryCount <= 3) {
                    Logger5 logger5 = Clock.mainHandler;
                    // This evaluates to 2000 ms, so the postDelayed branch is the one taken.
                    long delay = (long) (Integer.valueOf(2).doubleValue() * 1000.0);
                    DelayedSourceAction delayedAction = new DelayedSourceAction(vodPlayPresenter, sourceAction);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(delayedAction);
                        return;
                    }
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(delayedAction, delay);
                    return;
                }
                ChannelSettings channelSettings2 = vodPlayPresenter.controller;
                if (channelSettings2 == null) {
                    channelSettings2 = null;
                }
                VodPlayPresenter.PlayerViews views = vodPlayPresenter.views;
                // The controls are shown, with the touch mode read from the holder view.
                channelSettings2.showControls(true, (views == null ? null : views).holder.isInTouchMode());
                return;
            }
            // Direct path: the player is re-prepared with the ts or hls type chosen above.
            sourceAction.invoke();
            VodIntentState vodIntentState2 = vodPlayPresenter.playData;
            ChapterNode chapterNode = vodIntentState2.currentItem;
            if (chapterNode != null) {
                // Above 30, the seek time is stamped as the current time plus Clock.offset, and
                // lastKnownPosition is set. Example: count 31 gives 30000 ms.
                int count = CacheManager.INSTANCE.getCount(chapterNode);
                if (count > 30) {
                    Logger5 logger5 = Clock.mainHandler;
                    vodPlayPresenter.lastSeekTime = System.currentTimeMillis() + Clock.offset;
                    vodPlayPresenter.lastKnownPosition = (count - 1) * 1000L;
                    // The delay is -1, so the seek task is posted at once and the postDelayed call
                    // is never reached.
                    long seekDelay = Integer.valueOf(-1).longValue();
                    DelayedSeekRetryTask seekTask = new DelayedSeekRetryTask(vodPlayPresenter, count);
                    if (seekDelay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(seekTask);
                        return;
                    }
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(seekTask, seekDelay);
                }
            }
        } catch (Exception e) {
            // Any failure during handling is logged, and no further reload or message follows.
            Logger5 logger52 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
