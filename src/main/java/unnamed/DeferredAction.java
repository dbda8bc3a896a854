/*
 * A single Function0 that runs one of several deferred UI or network actions chosen by kind,
 * holding up to four untyped arguments in the activity and data fields. Each constructor fixes how
 * its arguments map onto those fields, and invoke casts them back according to kind, so a field's
 * meaning depends entirely on the kind value. Kinds 0 through 6 have explicit cases and any other
 * value falls to the default branch. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.media.MediaRouter;

import java.util.List;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.Renderer;

public final class DeferredAction implements Function0 {
    /**
     * Holds whatever the chosen kind needs in this slot: an Activity, ActionContext,
     * ChannelLookup, HelloRequestBuilder or a List of chapters.
     */
    public final Object activity;
    public final Object data1;
    public final Object data2;
    public final Object data3;
    /**
     * Selects the branch in invoke; it must agree with the order in which the constructor stored
     * the arguments, or the casts there fail.
     */
    public final int kind;

    public DeferredAction(int kind, Activity activity, Object data1, Object data2, Object data3) {
        this.kind = kind;
        this.data1 = data1;
        this.activity = activity;
        this.data2 = data2;
        this.data3 = data3;
    }

    /**
     * Stores arguments by position, shifted one field relative to the names: data1 goes into
     * activity, data2 into data1, and so on.
     */
    public DeferredAction(Object data1, Object data2, Object data3, Object data4, int kind) {
        this.kind = kind;
        this.activity = data1;
        this.data1 = data2;
        this.data2 = data3;
        this.data3 = data4;
    }

    /**
     * Fixes kind to 2: invoke writes key into inputState and then runs onSubmit.
     */
    public DeferredAction(Function0 onSubmit, CacheKeyInfo inputState, Activity activity, String key) {
        this.kind = 2;
        this.data1 = inputState;
        this.data2 = key;
        this.activity = activity;
        this.data3 = onSubmit;
    }

    /**
     * Fixes kind to 5; channel goes into data2 and the callback into data1, matching the casts in
     * case 5.
     */
    public DeferredAction(Channel2 channel, ChannelLookup lookup, RequestCallback callback, Function0 action) {
        this.kind = 5;
        this.data2 = channel;
        this.activity = lookup;
        this.data1 = callback;
        this.data3 = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChannelHideMenu.showChannelHideMenu((Activity) this.activity, (ChannelGroup) this.data1, (Channel2) this.data2, null, (Function0) this.data3, 8);
                return Unit.INSTANCE;
            case 1:
                ((ActionContext) this.activity).items.add((DialogConfig) this.data1);
                DialogRenderer.render((ActionContext) this.activity, (DialogConfig) this.data2, null, (DialogBuilder) this.data3, 20);
                return Unit.INSTANCE;
            case 2:
                CacheKeyInfo inputState = (CacheKeyInfo) this.data1;
                String text = (String) this.data2;
                Activity callbackActivity = (Activity) this.activity;
                Function0 onSubmit = (Function0) this.data3;
                inputState.setKey(text);
                // The helper this ran through is lost; the callback runs here.
                onSubmit.invoke();
                return Unit.INSTANCE;
            case 3:
                ChannelRecord channel = (ChannelRecord) this.data1;
                Activity context = (Activity) this.activity;
                MediaRouter.RouteInfo selectedRoute = (MediaRouter.RouteInfo) this.data2;
                Renderer mediaTracks = (Renderer) this.data3;
                CastRequest mediaInfo = null;
                try {
                    mediaInfo = CastHelper.buildCastRequest(channel);
                } catch (Exception e) {
                    // continues with no media info when it cannot be resolved
                }
                // delay is always -1 here, so the delay <= 0 test holds and the task is posted
                // without delay on the main handler.
                long delay = Integer.valueOf(-1).longValue();
                // mediaInfo is still null when building the request threw.
                CastSendTask launchTask = new CastSendTask(context, mediaInfo, selectedRoute, mediaTracks);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(launchTask);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(launchTask, delay);
                }
                return Unit.INSTANCE;
            case 4:
                TransformState params = (TransformState) this.data1;
                Function22 onSuccess = (Function22) this.data2;
                kotlin.jvm.functions.Function1 onFailure = (kotlin.jvm.functions.Function1) this.data3;
                HelloRequestBuilder helloRequestBuilder = (HelloRequestBuilder) this.activity;
                helloRequestBuilder.sendRequest(params, onSuccess, onFailure);
                return Unit.INSTANCE;
            case 5:
                Channel2 channel2 = (Channel2) this.data2;
                ChannelLookup channelsList = (ChannelLookup) this.activity;
                RequestCallback callback = (RequestCallback) this.data1;
                Function0 itemId = (Function0) this.data3;
                // Looks up the channel's current program using the lookup's expiry; the result
                // goes to the callback at once, even when it is only a placeholder.
                MediaTrack2 track = ChannelRepository.getCurrentProgram(AppState2.repository, channel2, false, channelsList.expiryMillisFor(channel2), 2);
                callback.invoke(track);
                // For a placeholder, a retry is scheduled 500 ms later through DispatchRunnable
                // keyed by the channel id, with DeferredAction3 carrying the same channel,
                // callback and lookup.
                if (track.isPlaceholder()) {
                    String channelId = channel2.id;
                    DeferredAction3 deferredAction3 = new DeferredAction3(channel2, itemId, callback, channelsList, 7);
                    DispatchRunnable dispatchRunnable = new DispatchRunnable(itemId, deferredAction3, channelId);
                    Clock.handler.getValue().postDelayed(dispatchRunnable, 500L);
                }
                return Unit.INSTANCE;
            case 6:
                ChapterNode node = (ChapterNode) this.data1;
                Activity activity = (Activity) this.activity;
                UiCallback menuParams = (UiCallback) this.data2;
                String title = (String) this.data3;
                // Queues the removal work as a background task, then shows a confirmation message
                // with the given title.
                Clock.postKillOrKeyEvent(new BackgroundTask(node, activity, menuParams, 18));
                ChannelUiUtil.showActionMessage(activity, menuParams, title, R.string.vod_menu_done_continue_removed);
                return Unit.INSTANCE;
            default:
                // Default branch: activity holds the chapters; each is marked hidden before
                // invokeFn runs, then a status menu is shown whose callback receives the same
                // chapters and invokeFn.
                List chapters = (List) this.activity;
                for (ChapterNode chapter : (List<ChapterNode>) chapters) {
                    AppState2.hiddenState.setHidden(chapter, true);
                }
                PlayerTask invokeFn = (PlayerTask) this.data1;
                invokeFn.invoke();
                ChannelHideMenu.showHideStatusMenu((FragmentActivity) this.data2, (String) this.data3, true, null, new TaskInvoker2(chapters, invokeFn, 16));
                return Unit.INSTANCE;
        }
    }
}
