/*
 * Packs many small deferred actions into one Function0. The int kind chosen at construction picks
 * a branch of invoke, and payload is the object that branch casts and acts on. Most branches
 * return Unit, but kind 1 returns a computed height, kind 8 a CatalogType and kind 12 a Boolean,
 * so a caller must know which kind it built. Some branches move work to the main thread by posting
 * a Runnable to Clock.mainHandler, and others write AppCache records, one of them under
 * UpdateState.LOCK. Any kind outside 0 to 13 falls to the default branch, which expects a Channel2
 * payload.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.os.BaseBundle;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ActionTask2 implements Function0 {
    /**
     * Selects the invoke branch and must match the payload's type, because each branch casts
     * payload without a check and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public ActionTask2(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Builds the recent-channels update with the channel as payload; kind 14 is handled by the
     * default branch.
     */
    public ActionTask2(Channel2 channel, RecentChannels recentChannels) {
        this.kind = 14;
        this.payload = channel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DialogController dialogController = (DialogController) this.payload;
                // Set before dismiss, so the flag already reads true while dismiss runs and while
                // anything it triggers runs.
                dialogController.closing = true;
                ActiveDialog dialog = dialogController.dialog;
                dialog.dismiss();
                return Unit.INSTANCE;
            case 1:
                ShowDescriptionView showDescriptionView = (ShowDescriptionView) this.payload;
                ShowDescriptionView.Companion.getClass();
                // Returns 0.5625 (9/16) of the width left after padding_normal on both sides,
                // truncated to int; for example, width 1000 and padding 16 give (1000 - 32) *
                // 0.5625 = 544.5, so 544.
                return Integer.valueOf((int) ((showDescriptionView.getMeasuredWidth() - (showDescriptionView.getResources().getDimension(R.dimen.padding_normal) * 2.0f)) * 0.5625d));
            case 2:
                ((MediaPlayer) this.payload).play();
                return Unit.INSTANCE;
            case 3: {
                UiTaskHost uiTaskHost = (UiTaskHost) this.payload;
                Logger5 handlerLazy = Clock.mainHandler;
                // The delay is fixed at -1, so the post branch runs and the update task is queued
                // on the main looper at once instead of running on the calling thread.
                long delay = Integer.valueOf(-1).longValue();
                UiTaskHost.UpdateTask updateTask = new UiTaskHost.UpdateTask(uiTaskHost);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(updateTask);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(updateTask, delay);
                }
                return Unit.INSTANCE;
            }
            case 4:
                PortalSession portalSession = (PortalSession) this.payload;
                // Fetches text from the portal with a two-entry map whose keys and values come
                // from the encoded string tables.
                String fetchText = PortalSession.fetchText(portalSession, MapUtils.mapOf(new Pair3(EncodedStrings.decodeString(1), StringDecoder37.decode(0)), new Pair3(PackedStrings.decode(4), XorStringTableB7.decode(3))), false, false, null, false, 62);
                String text = StringUtils2.nonBlankOrNull(fetchText);
                // Each step can yield null: a blank reply, JSON that does not parse, or a missing
                // object. Any null ends the branch quietly and parseExpiry is not called.
                if (text != null) {
                    JSONObject json = StringUtils2.parseJson(fetchText);
                    if (json != null) {
                        JSONObject g2 = StringUtils2.optObject(json, ChunkedStringLookup.lookup(3));
                        if (g2 != null) {
                            portalSession.parseExpiry(g2);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                StudioActivity studioActivity = (StudioActivity) this.payload;
                // The studio main menu closed: the step's own name is lost; the views are laid out again.
                studioActivity.refreshIfVisible();
                return Unit.INSTANCE;
            case 6:
                UiHelper.instance.getClass();
                UiHelper.showProviderInfo((Activity) this.payload, "Help with provider template");
                return Unit.INSTANCE;
            case 7: {
                ExoPlayerView exoPlayerView = (ExoPlayerView) this.payload;
                Logger5 handlerLazy = Clock.mainHandler;
                // Same main-handler step as kind 3: with delay -1 the StartRunnable for the player
                // view is posted without delay.
                long delay = Integer.valueOf(-1).longValue();
                StartRunnable startRunnable = new StartRunnable(exoPlayerView);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(startRunnable);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(startRunnable, delay);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) this.payload;
                List<kotlin.Pair<String, Integer>> list = SortableCatalogScreen.SORT_OPTIONS;
                CatalogType.Companion companion = CatalogType.Companion;
                BaseBundle baseBundle = sortableCatalogScreen.getArguments();
                // Scope is null when the fragment has no arguments; a null scope equals no key, so
                // the result falls back to Movies.
                String scope = baseBundle != null ? baseBundle.getString("scope") : null;
                companion.getClass();
                CatalogType found = null;
                // Linear search of CatalogType.ALL; if keys repeat, the first matching entry wins.
                Iterator iterator = CatalogType.ALL.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (((CatalogType) next).key.equals(scope)) {
                        found = (CatalogType) next;
                        break;
                    }
                }
                return found == null ? CatalogType.Movies : found;
            }
            case 9:
                VodHomeFragment vodHomeFragment = (VodHomeFragment) this.payload;
                // Rebuilds only while the fragment is attached, has a view and has finished
                // loading data, so a call that arrives late changes nothing.
                if (vodHomeFragment.isAdded() && vodHomeFragment.getView() != null && vodHomeFragment.dataLoaded) {
                    vodHomeFragment.rebuildRows(false);
                }
                return Unit.INSTANCE;
            case 10:
                // The watch-state cache (version and serialize) is saved when it is still the live one.
                EntryCache2 channelUpdater = (EntryCache2) this.payload;
                synchronized (UpdateState.LOCK) {
                    // Returns without writing when another cache has become current or when this
                    // version was already saved, so repeated calls for one version write once.
                    if (UpdateState.current != channelUpdater || channelUpdater.version == UpdateState.lastStamp) {
                        return Unit.INSTANCE;
                    }
                    // The stamp is recorded before the write, all inside LOCK, so a concurrent
                    // call for the same version sees it and skips.
                    UpdateState.lastStamp = channelUpdater.version;
                    AppCache.channelState.put(new CacheRecord(null, null, new CacheBlob(channelUpdater.serialize()), 7));
                }
                return Unit.INSTANCE;
            case 11:
                UiCallback uiCallback = (UiCallback) this.payload;
                AppState2.INSTANCE.getClass();
                // The player-menu dispatch always runs first and the optional primary action
                // second; a null action leaves only the dispatch.
                AppState2.controller.dispatch(new PlayerMenuFunction(19));
                kotlin.jvm.functions.Function0<Unit> primaryAction = uiCallback.primaryAction;
                if (primaryAction != null) {
                    primaryAction.invoke();
                }
                return Unit.INSTANCE;
            case 12: {
                VodPlayPresenter vodPlayPresenter = (VodPlayPresenter) this.payload;
                Logger5 handlerLazy = Clock.mainHandler;
                // Records the interaction time as the system clock shifted by Clock.offset.
                vodPlayPresenter.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
                boolean result = false;
                // True only when the presenter is stopped and CastManager reports a stopped
                // session, which is then reset; every other case returns false and leaves the cast
                // state as it is.
                if (vodPlayPresenter.stopped) {
                    WeakReference sessionRef = CastManager.callbackRef;
                    if (CastManager.hasStoppedSession()) {
                        CastManager.reset();
                        result = true;
                    }
                }
                return Boolean.valueOf(result);
            }
            case 13:
                ((VodPlayMenu) this.payload).showAudioSubsMenu(3, true);
                return Unit.INSTANCE;
            default:
                Channel2 channel = (Channel2) this.payload;
                // The new list puts this channel first, then each stored entry that is not the
                // same channel, cut to 50. For example, 50 stored entries with one match give 1 +
                // 49 = 50, and with no match the 51 entries lose the last one.
                Collection collection = Collections.singletonList(channel);
                Iterable iterable = RecentChannels.items();
                ArrayList others = new ArrayList();
                // An entry counts as the same channel only when id, providerId, number and url all
                // agree; a difference in any one keeps the stored entry.
                for (Object item : iterable) {
                    Channel2 other = (Channel2) item;
                    // skip entries that describe the same channel
                    if (Equality.areEqual(other.id, channel.id) && other.providerId == channel.providerId && other.number == channel.number && Equality.areEqual(other.url, channel.url)) {
                        continue;
                    }
                    others.add(item);
                }
                List recent = CollectionUtils.take(CollectionUtils.plus(collection, others), 50);
                // The trimmed list becomes the stored recent channels through a cache record that
                // wraps an EpgsWriter.
                AppCache.recentChannels.put(new CacheRecord(null, null, new EpgsWriter(recent), 7));
                return Unit.INSTANCE;
        }
    }
}
